/*
 * A single suspend-lambda class that serves eight coroutine bodies, chosen by index, each calling
 * either activate or deactivate on the same Dispatchable. invoke makes a fresh copy through
 * create, carrying over index and target, then runs that copy's body once with Unit. create is how
 * the coroutine machinery gets a new instance per start instead of reusing this one.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendLambdaDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final Dispatchable target;

    public SuspendLambdaDispatcher(Dispatchable dispatchable, Continuation completion, int index) {
        // Arity 2 matches the two-argument invoke that takes a scope and a continuation.
        super(2, completion);
        this.index = index;
        this.target = dispatchable;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.index;
        Continuation instance;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        // Each branch does the same thing, and the index matters only inside invokeSuspend.
        switch (caseIndex) {
            case 0:
                instance = create(scope, completion);
                ((SuspendLambdaDispatcher) instance).invokeSuspend(unit);
                return unit;
            case 1:
                instance = create(scope, completion);
                ((SuspendLambdaDispatcher) instance).invokeSuspend(unit);
                return unit;
            case 2:
                instance = create(scope, completion);
                ((SuspendLambdaDispatcher) instance).invokeSuspend(unit);
                return unit;
            case 3:
                instance = create(scope, completion);
                ((SuspendLambdaDispatcher) instance).invokeSuspend(unit);
                return unit;
            case 4:
                instance = create(scope, completion);
                ((SuspendLambdaDispatcher) instance).invokeSuspend(unit);
                return unit;
            case 5:
                instance = create(scope, completion);
                ((SuspendLambdaDispatcher) instance).invokeSuspend(unit);
                return unit;
            case 6:
                instance = create(scope, completion);
                ((SuspendLambdaDispatcher) instance).invokeSuspend(unit);
                return unit;
            default:
                instance = create(scope, completion);
                ((SuspendLambdaDispatcher) instance).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object p2, Continuation completion) {
        // Only index and target carry into the copy, along with the new completion.
        int caseIndex = this.index;
        Dispatchable dispatchable = this.target;
        switch (caseIndex) {
            case 0:
                return new SuspendLambdaDispatcher(dispatchable, completion, 0);
            case 1:
                return new SuspendLambdaDispatcher(dispatchable, completion, 1);
            case 2:
                return new SuspendLambdaDispatcher(dispatchable, completion, 2);
            case 3:
                return new SuspendLambdaDispatcher(dispatchable, completion, 3);
            case 4:
                return new SuspendLambdaDispatcher(dispatchable, completion, 4);
            case 5:
                return new SuspendLambdaDispatcher(dispatchable, completion, 5);
            case 6:
                return new SuspendLambdaDispatcher(dispatchable, completion, 6);
            default:
                // Any index outside 0..6 becomes 7, which invokeSuspend's default branch also
                // handles by deactivating.
                return new SuspendLambdaDispatcher(dispatchable, completion, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        int caseIndex = this.index;
        Unit unit = Unit.INSTANCE;
        Dispatchable dispatchable = this.target;
        // Indices 0, 3 and 6 activate; 1, 2, 4, 5 and any other value deactivate. For example,
        // index 4 deactivates, and index 9 becomes 7 in a copy and deactivates too.
        switch (caseIndex) {
            case 0:
                // throwOnFailure rethrows if the resumed result carries a failure, so a failed
                // resumption never reaches activate or deactivate.
                ResultKt.throwOnFailure(p1);
                dispatchable.activate();
                return unit;
            case 1:
                ResultKt.throwOnFailure(p1);
                dispatchable.deactivate();
                return unit;
            case 2:
                ResultKt.throwOnFailure(p1);
                dispatchable.deactivate();
                return unit;
            case 3:
                ResultKt.throwOnFailure(p1);
                dispatchable.activate();
                return unit;
            case 4:
                ResultKt.throwOnFailure(p1);
                dispatchable.deactivate();
                return unit;
            case 5:
                ResultKt.throwOnFailure(p1);
                dispatchable.deactivate();
                return unit;
            case 6:
                ResultKt.throwOnFailure(p1);
                dispatchable.activate();
                return unit;
            default:
                ResultKt.throwOnFailure(p1);
                dispatchable.deactivate();
                return unit;
        }
    }
}
