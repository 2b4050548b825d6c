/*
 * Pairs a zp5 dispatcher and an Executor with a tn1 callback that is held only weakly, so this
 * object does not keep the callback alive.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeakCallbackRegistration {
    public final zp5 dispatcher;
    public final WeakReference callbackRef;
    public final Executor executor;

    public WeakCallbackRegistration(zp5 dispatcher, tn1 callback, Executor executor) {
        this.dispatcher = dispatcher;
        this.callbackRef = new WeakReference<>(callback);
        this.executor = executor;
    }
}
