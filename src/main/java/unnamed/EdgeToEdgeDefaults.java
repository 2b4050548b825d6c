/*
 * Defaults of the app's edge-to-edge setup (its minified copy of androidx activity's EdgeToEdge):
 * the navigation bar scrims and the setup for this SDK, made once and shared.
 */
package unnamed;

import android.graphics.Color;

public final class EdgeToEdgeDefaults {
    /** Scrim behind a light navigation bar: white at 90% opacity. */
    public static final int lightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    /** Scrim behind a dark navigation bar: #1b1b1b at 50% opacity. */
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    /** The setup chosen by SDK level on first use. */
    public static BaseEdgeToEdgeSetup setup;
}
