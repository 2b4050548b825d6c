/*
 * A HandlerBase that declines every failure: shouldHandle returns false for any cause, and
 * construction only forwards the continuation and context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class IgnoringFailureHandler extends HandlerBase {
    @Override // unnamed.HandlerBase
    public final boolean shouldHandle(Throwable cause) {
        return false;
    }

    public IgnoringFailureHandler(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
