/*
 * Single-method callback that receives a view and its insets and returns a WindowInsetsData
 * result.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
