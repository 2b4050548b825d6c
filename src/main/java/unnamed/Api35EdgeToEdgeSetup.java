/*
 * Edge to edge from API 35, where every window is edge to edge and the bar colours are ignored
 * (androidx activity's EdgeToEdgeApi35): only the contrast and the bar icons' appearance are set.
 */
package unnamed;

import android.app.UiModeManager;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

public class Api35EdgeToEdgeSetup extends Api30EdgeToEdgeSetup {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == UiModeManager.MODE_NIGHT_AUTO);
        setAppearance(window, view, statusBarIsDark, navigationBarIsDark);
    }
}
