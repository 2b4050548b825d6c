/*
 * The app's copy of androidx core's WindowInsetsControllerCompat implementations, with the two
 * calls MainActivity makes: kind 1 drives the window's WindowInsetsController (API 30 and up),
 * kind 0 the decor view's system UI flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public class InsetsControllerImpl {
    protected final Window window;
    protected final SoftwareKeyboardControllerCompat keyboard;
    public final int kind;

    public InsetsControllerImpl(Window window, SoftwareKeyboardControllerCompat keyboard, int kind) {
        this.window = window;
        this.keyboard = keyboard;
        this.kind = kind;
    }

    /** Hides the status and navigation bars. */
    public void hideSystemBars() {
        if (kind == 1) {
            window.getInsetsController().hide(WindowInsets.Type.systemBars());
        } else {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, 0);
        }
    }

    /** Hidden bars come back for a while on a swipe from the screen's edge. */
    public void enableSwipeToShowBars() {
        if (kind == 1) {
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    private void setSystemUiFlag(int set, int unset) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() | set) & ~unset);
    }
}
