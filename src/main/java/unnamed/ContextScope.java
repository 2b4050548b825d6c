/*
 * Coroutine scope that wraps a FlowSource and returns the fixed context supplied at construction.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ContextScope implements CoroutineScope {
    public final FlowSource delegate;

    public final Constraints coroutineContext;

    public ContextScope(FlowSource flowSource, Constraints coroutineContext) {
        // A null context is refused at construction, so getCoroutineContext never returns null.
        if (coroutineContext == null) {
            throw new NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.CoroutineContext");
        }
        this.delegate = flowSource;
        this.coroutineContext = coroutineContext;
    }

    @Override // unnamed.CoroutineScope2
    public final Constraints getCoroutineContext() {
        return this.coroutineContext;
    }
}
