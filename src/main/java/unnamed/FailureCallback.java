/*
 * Callback handed a Throwable together with a CoroutineContext; the handler may itself throw.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface FailureCallback extends BaseCallback {
    void onFailure(CoroutineContext coroutineContext, Throwable th) throws Throwable;
}
