/*
 * Exposes the platform scroll friction, ln 0.78 / ln 0.9 (about 2.358) and that value minus one.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ql1 {
    public static final float a = ViewConfiguration.getScrollFriction();
    public static final double b = Math.log(0.78) / Math.log(0.9);
    public static final double c = ql1.b - 1.0;
}
