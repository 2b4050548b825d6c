/*
 * Coroutine failure callback that first runs a shared error handler for its scope, then passes the
 * failure to the handler stored in the scope's context, or rethrows it when there is none.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorRelay extends ContextElement implements FailureCallback {

    public final ScopeHolder scope;
    public final ScopeContext scopeContext;

    public CoroutineErrorRelay(ScopeHolder scope, ScopeContext scopeContext) {
        // DEFAULT_CONTEXT is this element's key and also the key looked up in onFailure.
        super(ColorHelper.DEFAULT_CONTEXT);
        this.scope = scope;
        this.scopeContext = scopeContext;
    }

    @Override
    public final void onFailure(CoroutineContext context, Throwable exception) throws Throwable {
        ErrorHandling.handleError(exception, new ErrorHandlerAction(16, this.scope, this.scopeContext));
        FailureCallback handler = (FailureCallback) this.scopeContext.context.get(ColorHelper.DEFAULT_CONTEXT);
        if (handler != null) {
            handler.onFailure(context, exception);
        } else {
            // With no handler under that key, the exception escapes to the caller after
            // handleError has already run.
            throw exception;
        }
    }
}
