/*
 * The style of one system bar (androidx activity's SystemBarStyle.auto): its scrim over light and
 * over dark content, and how to tell from the resources whether the content is dark.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.res.Resources;
import android.graphics.Color;

import kotlin.jvm.functions.Function1;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    /** UiModeManager.MODE_NIGHT_AUTO: the bar follows the system's dark mode. */
    public final int nightMode = UiModeManager.MODE_NIGHT_AUTO;
    public final Function1<Resources, Boolean> detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }

    /** With the system's automatic mode the bar is transparent and the system keeps its contrast. */
    public int getScrimWithEnforcedContrast(boolean isDark) {
        return nightMode == UiModeManager.MODE_NIGHT_AUTO ? Color.TRANSPARENT : getScrim(isDark);
    }
}
