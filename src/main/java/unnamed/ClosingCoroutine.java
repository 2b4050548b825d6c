/*
 * Wraps a one-shot suspend body whose only work is to check its resume result and call
 * onRestoreAllUsers on the shared clock. invoke builds a fresh copy through create, bound to the
 * caller's continuation. It then runs that copy's body at once with Unit, so the call finishes
 * synchronously. Every caseIndex takes the same path.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that runs [clock] once; [caseIndex] only selects which copy is created.
 */
public final class ClosingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Clock2 clock;

    public ClosingCoroutine(int caseIndex, Continuation completion, Clock2 clock) {
        super(2, completion);
        // The 2 matches the two parameters that invoke receives.
        this.caseIndex = caseIndex;
        this.clock = clock;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) completion;
        switch (caseIndex) {
            case 0:
                ((ClosingCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ClosingCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ClosingCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies share the clock and keep caseIndex. The value argument is ignored, so the scope
        // passed to invoke never reaches the body.
        switch (this.caseIndex) {
            case 0:
                return new ClosingCoroutine(0, completion, this.clock);
            case 1:
                return new ClosingCoroutine(1, completion, this.clock);
            default:
                return new ClosingCoroutine(2, completion, this.clock);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Clock2 clock = this.clock;
        switch (caseIndex) {
            case 0:
                // The resume result is checked before the clock is touched, so a failed result
                // stops the body before onRestoreAllUsers runs.
                ResultKt.throwOnFailure(result);
                clock.onRestoreAllUsers();
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                clock.onRestoreAllUsers();
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                clock.onRestoreAllUsers();
                return unit;
        }
    }
}
