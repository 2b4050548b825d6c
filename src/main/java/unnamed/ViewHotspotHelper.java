/*
 * Passes a hotspot position straight to the view's drawableHotspotChanged.
 */
package unnamed;

import android.view.View;

public abstract class ViewHotspotHelper {
    public static void notifyHotspotChanged(View view, float f, float f2) {
        view.drawableHotspotChanged(f, f2);
    }
}
