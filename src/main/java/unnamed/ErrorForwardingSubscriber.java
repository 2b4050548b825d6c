/*
 * Passes an error to the pending deferred as a failure result, if one is set. reset clears both
 * fields, so later errors are dropped and the held references are released.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class ErrorForwardingSubscriber extends CancelHandler {
    public Function1 onFinish;
    public Canvas2 deferred;

    @Override
    public final void onError(Throwable th) {
        Canvas2 target = this.deferred;
        if (target != null) {
            target.resume(ResultKt.createFailure(th));
        }
    }

    @Override
    public final void reset() {
        this.onFinish = null;
        this.deferred = null;
    }
}
