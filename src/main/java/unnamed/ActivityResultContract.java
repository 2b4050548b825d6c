/*
 * Abstract base that builds an Intent from an input and maps a returned intent and result code to
 * output; by default it offers no synchronous result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object input);

    // Turns the returned intent and result code into the contract's output.
    public abstract Object c(Intent intent, int resultCode);

    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return null;
    }
}
