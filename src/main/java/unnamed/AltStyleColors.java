/*
 * The category track's shadow under the alternative style (UiLocals.LocalAltStyle): its colour and its offset
 * (a DpOffset's packed value, dp). Written from CatalogPickers' calls.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class AltStyleColors {
    public static final long borderColor = ColorKt.Color(0x33000000);
    public static final long borderAccentColor = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(6.0F) & 0xffffffffL;

    private AltStyleColors() {
    }
}
