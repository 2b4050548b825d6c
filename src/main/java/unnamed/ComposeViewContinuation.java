package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final AndroidComposeView view;

    public ComposeViewContinuation(AndroidComposeView androidComposeView, Continuation3 continuation) {
        super(continuation);
        this.view = androidComposeView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.view.I(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
