/*
 * The shared default dispatcher (kotlinx.coroutines' Dispatchers.Default).
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherRegistry {

    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
}
