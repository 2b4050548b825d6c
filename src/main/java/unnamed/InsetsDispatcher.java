/*
 * Forwards the insets to the view's dispatchApplyWindowInsets and returns whatever insets that
 * call returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsDispatcher {
    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        int level = WindowDefaults.level;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
