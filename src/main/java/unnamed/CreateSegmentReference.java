/*
 * A two-argument function object that builds a SemaphoreSegment from a numeric id and the previous
 * segment, and carries the owner class, name and JVM signature of createSegment for reflection.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CreateSegmentReference extends FunctionReferenceImpl implements Function2 {
    public static final CreateSegmentReference CREATE_SEGMENT = new CreateSegmentReference(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object id, Object previous) {
        // Any Number is accepted and narrowed to long.
        long longValue = ((Number) id).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
        int ignored = SemaphoreKt.a;
        return new SemaphoreSegment(longValue, previousSegment, 0);
    }

    public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
