/*
 * Contract for registering a Callback, either directly or to be run on a given Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CallbackRegistrar {
    void addListener(final Callback callback);
    
    void addListenerWithExecutor(final Executor executor, final Callback callback);
}
