/*
 * Edge to edge from API 30 (androidx activity's EdgeToEdgeApi30): the window draws into every
 * display cutout.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class Api30EdgeToEdgeSetup extends Api29EdgeToEdgeSetup {
    @Override
    public void adjustLayout(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
