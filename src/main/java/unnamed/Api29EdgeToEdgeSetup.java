/*
 * Edge to edge on API 29 (androidx activity's EdgeToEdgeApi29): with the system's automatic dark
 * mode the bars stay transparent and the system keeps the navigation bar readable.
 */
package unnamed;

import android.app.UiModeManager;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

public class Api29EdgeToEdgeSetup extends BaseEdgeToEdgeSetup {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrimWithEnforcedContrast(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsDark));
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == UiModeManager.MODE_NIGHT_AUTO);
        setAppearance(window, view, statusBarIsDark, navigationBarIsDark);
    }
}
