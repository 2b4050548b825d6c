/*
 * Continuation object for a suspending call on an AndroidComposeView. invokeSuspend stores the
 * result, sets the sign bit of label and calls view.I again with null and this continuation.
 * result and label are its only mutable state.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComposeViewContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AndroidComposeView view;

    public ComposeViewContinuation(AndroidComposeView androidComposeView, Continuation continuation) {
        super(continuation);
        this.view = androidComposeView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.view.I(null, this);
    }
}
