/*
 * Combines a source flow and a second action into one action. It hands both, together with a
 * CombineStep wrapping the handler, to AppUiUtils.runWithLayout. It passes on suspension and
 * otherwise completes with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ParallelFlow implements Action {
    public final SourceFlow first;
    public final Action second;
    public final CombineHandler handler;

    public ParallelFlow(SourceFlow sourceFlow, Action action, CombineHandler combineHandler) {
        this.first = sourceFlow;
        this.second = action;
        this.handler = combineHandler;
    }

    @Override
    public final Object invoke(SuspendAction suspendAction, Continuation continuation2) {
        // The order in the array is fixed: the source flow comes first, then the second action.
        Action[] actionArr = {this.first, this.second};
        Object result = AppUiUtils.runWithLayout(continuation2, suspendAction, new CombineStep((Object) this.handler, (Continuation) null, 3), actionArr);
        // The suspended marker must be returned unchanged so the caller's coroutine suspends
        // instead of treating it as a result.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
