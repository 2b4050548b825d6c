/*
 * Singleton scope provider whose context is always the empty coroutine context, so it carries no
 * job or dispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyCoroutineScope implements CoroutineScopeProvider {
    public static final EmptyCoroutineScope INSTANCE = new EmptyCoroutineScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
