/*
 * Groups a window with its host EventBus and SystemBarsController so they can be passed around as
 * one value.
 */
package unnamed;

import android.view.Window;

public final class WindowHolder {
    public final EventBus host;
    public final Window window;
    public final SystemBarsController controller;

    public WindowHolder(EventBus host, Window window, SystemBarsController controller) {
        this.host = host;
        this.window = window;
        this.controller = controller;
    }
}
