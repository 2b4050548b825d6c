/*
 * Draws the wrapped content, then a rounded rectangle over it in one of three ways chosen from the
 * stored fields: a filled shape, a shape clipped to an inset area, or a stroked outline with a
 * shrunk corner radius. All settings are fixed at construction, and the function always returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShadowedRectDrawer implements Function1 {
    public final boolean fillArea;
    public final BrushPaint brush;
    public final long cornerRadius;
    public final float halfStroke;
    public final float strokeWidth;
    public final long topLeft;
    public final long borderSize;
    public final StrokeStyle borderStroke;

    public ShadowedRectDrawer(boolean z, ColorBrushPaint shape, long j, float f, float f2, long j2, long j3, StrokeStyle style) {
        this.fillArea = z;
        this.brush = shape;
        this.cornerRadius = j;
        this.halfStroke = f;
        this.strokeWidth = f2;
        this.topLeft = j2;
        this.borderSize = j3;
        this.borderStroke = style;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawer cacheDrawScope = (ContentDrawer) obj;
        cacheDrawScope.drawContent();
        CanvasScope canvasScope = cacheDrawScope.canvasScope;
        boolean z = this.fillArea;
        BrushPaint brushPaint = this.brush;
        long j = this.cornerRadius;
        if (z) {
            DrawOps.drawRoundRect(cacheDrawScope, brushPaint, 0, 0, j, null, 246);
        } else {
            // The corner radius is packed, and its high 32 bits hold a float; comparing that float
            // with halfStroke chooses between clipping and stroking.
            float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
            float f = this.halfStroke;
            if (intBitsToFloat < f) {
                float intBitsToFloat2 = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32));
                float f2 = this.strokeWidth;
                // The clip is inset by strokeWidth on every side, so a 100 by 50 canvas with
                // strokeWidth 2 clips to the area from 2,2 to 98,48.
                float f3 = intBitsToFloat2 - f2;
                float intBitsToFloat3 = Float.intBitsToFloat((int) (canvasScope.getSize() & 4294967295L)) - f2;
                Client client = canvasScope.client;
                long r = client.getSize();
                // The saved size goes to restoreCanvas in the finally block, so the canvas state
                // is restored even if drawing throws.
                client.getCanvas().save();
                try {
                    ((ClipTransform) client.transform).clipRect(f2, f2, f3, intBitsToFloat3, 0);
                    DrawOps.drawRoundRect(cacheDrawScope, brushPaint, 0, 0, j, null, 246);
                } finally {
                    BuilderUtil.restoreCanvas(client, r);
                }
            } else {
                DrawOps.drawRoundRect(cacheDrawScope, brushPaint, this.topLeft, this.borderSize, Helpers.shrinkRadius(f, j), this.borderStroke, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
