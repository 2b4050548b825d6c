/*
 * Creates a Handler on the given Looper through Handler.createAsync, whose messages are
 * asynchronous.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
