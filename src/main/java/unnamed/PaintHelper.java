/*
 * Bridges long color values and int blend modes onto an Android Paint, converting them through
 * dw.a0 and xr.M in both directions.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHelper {

    public static final PaintHelper INSTANCE = new PaintHelper();

    public final void setPaintColor(Paint paint, long color) {
        paint.setColor(dw.a0(color));
    }

    public final long getPaintColorLong(Paint paint) {
        // read for its side effect of initializing p51
        int ignored = p51.h;
        // An Android color long keeps its color space id in the low six bits, which the 0x3f mask
        // extracts.
        long colorLong = paint.getColorLong();
        long colorSpaceId = 0x3fL & colorLong;
        // Ids 0 to 15 come back unchanged. Id 16 comes back as 17, with all the higher color bits
        // kept.
        if (colorSpaceId < 16L) {
            return colorLong;
        }
        // color space ids from 16 on are shifted up by one
        return colorLong & ~0x3fL | colorSpaceId + 1L;
    }

    public final void setPaintBlendMode(Paint paint, int blendMode) {
        paint.setBlendMode(xr.M(blendMode));
    }
}
