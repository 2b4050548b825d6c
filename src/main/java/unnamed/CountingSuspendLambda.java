/*
 * Suspend lambda that maps an integer to whether it is positive. invoke builds a fresh instance
 * through create, which stores the argument, then runs invokeSuspend on it with Unit, so the
 * answer comes back without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CountingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int argument;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        return ((CountingSuspendLambda) create(intValue, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CountingSuspendLambda countingSuspendLambda = new CountingSuspendLambda(2, continuation);
        countingSuspendLambda.argument = ((Number) obj).intValue();
        return countingSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int value = this.argument;
        // A failed resume result is rethrown before the test; e.g. 3 gives true, while 0 and -5
        // give false.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(value > 0);
    }

    public CountingSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
