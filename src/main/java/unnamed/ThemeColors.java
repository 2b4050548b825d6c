/*
 * The catalog pickers' theme values (CatalogPickers' calls): the track's and the
 * text's colours from the kiosk's palette, the chips' label type and sizes (dp), and the track's shadow, whose
 * calls name it a border: its radius (dp), colour and offset (a DpOffset's packed value, dp).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ThemeColors {
    public static final long labelFontSize = TextUnitKt.getSp(15);
    public static final long labelLineHeight = TextUnitKt.getSp(20);
    public static final long labelLetterSpacing = TextUnitKt.getSp(0);
    public static final float cornerRadius = 28.0F;
    public static final float rowHeight = 56.0F;
    public static final float chipHeight = 44.0F;
    public static final float borderWidth = 12.0F;
    public static final long borderColor = ColorKt.Color(0x1A000000);
    public static final long borderAccentColor = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(2.0F) & 0xffffffffL;

    private ThemeColors() {
    }

    /** The track's and the dropdown's background: the palette's second surface. */
    public static long containerColor(Composer composer) {
        return ((ColorPalette) composer.consume(AppTheme.defaultShapes)).surface2;
    }

    public static long contentColor(Composer composer) {
        return ((ColorPalette) composer.consume(AppTheme.defaultShapes)).text;
    }
}
