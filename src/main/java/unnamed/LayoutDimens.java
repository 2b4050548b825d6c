/*
 * Gathers fixed layout constants, set once in the static initializer: header and bar heights, icon
 * sizes, three text sizes in sp, a zero offset and a dim color.
 */
package unnamed;

public abstract class LayoutDimens {
    public static final float headerHeight;
    public static final long smallTextSize;
    public static final long largeTextSize;
    public static final long mediumTextSize;
    public static final float iconSize;
    public static final long zeroOffset;
    public static final long dimColor;
    public static final float bottomBarHeight;
    public static final float smallIconSize;

    static {
        headerHeight = 52.0F;
        // The text sizes go through TextUnits.sp and are stored as long units, not as raw floats.
        smallTextSize = TextUnits.sp(14);
        largeTextSize = TextUnits.sp(18);
        mediumTextSize = TextUnits.sp(16);
        float baseUnit = BaseDimens.unit;
        iconSize = 25.0F;
        // x and y of a zero offset packed into one long
        zeroOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        dimColor = ColorValues.fromArgb(637534208);
        bottomBarHeight = 24.0F;
        smallIconSize = 12.0F;
    }
}
