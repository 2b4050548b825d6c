/*
 * Function-reference singleton for createSegment, taking two arguments. invoke reads a segment id
 * from a Number and takes the previous SemaphoreSegment, then returns a new SemaphoreSegment built
 * from both and 0.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SemaphoreSegmentFactory extends FunctionReference implements Function2 {

    public static final SemaphoreSegmentFactory INSTANCE = new SemaphoreSegmentFactory(2, SemaphoreSegmentKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object o, Object obj) {
        return new SemaphoreSegment(((Number) o).longValue(), (SemaphoreSegment) obj, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

}
