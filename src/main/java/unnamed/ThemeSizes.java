/*
 * Fixed UI sizing and colour constants, each computed once when the class is initialised. The
 * float fields are plain numbers. The long fields hold packed values: one pair of floats, two
 * Compose colours and two sp text units.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class ThemeSizes {
    public static final float iconSize;
    public static final float iconInset;
    public static final float strokeWidth;
    public static final long labelColor;
    public static final float smallIconSize;
    public static final long zeroTwoSize;
    public static final float spacingSmall;
    public static final float borderWidth;
    public static final float spacingMedium;
    public static final float spacingDense;
    public static final float buttonHeight;
    public static final float tileHeight;
    public static final float textSize;
    public static final float lineSpacing;
    public static final float spacingTiny;
    public static final float spacingMicro;
    public static final long elevationLow;
    public static final long dividerColor;
    public static final long elevationMid;
    public static final float iconSmall;

    static {
        // Puts the raw bits of 0.0f in the high 32 bits and those of 2.0f in the low 32 bits. The
        // mask keeps the low half from sign-extending into the high half.
        zeroTwoSize = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(2.0f) & 0xffffffffL);
        // ColorKt.Color turns an ARGB number into Compose's packed colour long.
        dividerColor = ColorKt.Color(436207616);
        iconSize = 11.5f;
        iconInset = 6.5f;
        strokeWidth = 1.2f;
        labelColor = ColorKt.Color(4291282892L);
        smallIconSize = 32.0f;
        spacingSmall = 9.0f;
        borderWidth = 1.5f;
        spacingMedium = 10.5f;
        spacingDense = 7.5f;
        buttonHeight = 40.0f;
        tileHeight = 56.0f;
        textSize = 12.150001f;
        lineSpacing = 1.9499999f;
        spacingTiny = 8.5f;
        spacingMicro = 9.5f;
        // getSp returns a packed sp TextUnit, so both of these fields are text-unit values rather
        // than plain floats.
        elevationLow = TextUnitKt.getSp(16);
        iconSmall = 20.0f;
        elevationMid = TextUnitKt.getSp(12);
    }
}
