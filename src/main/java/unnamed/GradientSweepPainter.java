/*
 * Paints a horizontal linear gradient sweep across a draw scope. The gradient's colors are as0.f,
 * then highlightColor, then as0.f again. It spans one canvas width and slides from fully left of
 * the canvas to fully right as progress goes from 0 to 1. The shader is wrapped with tint and
 * handed to the scope's draw call.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class GradientSweepPainter implements Function1 {
    public final float progress;
    public final long highlightColor;
    public final long tint;

    public GradientSweepPainter(float progress, long highlightColor, long tint) {
        this.progress = progress;
        this.highlightColor = highlightColor;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj) {
        g10 drawScope = (g10) obj;
        drawScope.getClass();
        // The size is packed like offsets, so its high 32 bits hold the width as float bits.
        float canvasWidth = Float.intBitsToFloat((int) (drawScope.R.d() >> 32));
        // The start is progress * 2w - w. For a width of 100: progress 0 gives -100, 0.5 gives 0
        // and 1 gives 100. The band covers the canvas fully only at 0.5.
        float startX = (this.progress * canvasWidth * 2.0f) + -canvasWidth;

        as0[] listOfStops = {
            new as0(as0.f),
            new as0(this.highlightColor),
            new as0(as0.f)
        };

        List colorStops = wr0.U(listOfStops);

        // Offsets pack x into the high 32 bits and y into the low 32 bits.
        long startPosition = ((long) Float.floatToRawIntBits(startX) << 32) | (((long) Float.floatToRawIntBits(0.0f)) & 0xFFFFFFFFL);
        // The end is always one width past the start, at the same y of 0.
        long endPosition = ((long) Float.floatToRawIntBits(startX + canvasWidth) << 32) | (((long) Float.floatToRawIntBits(0.0f)) & 0xFFFFFFFFL);

        oa0 shaderPaint = new oa0(this.tint, new j84(colorStops, null, startPosition, endPosition, 0), 0);
        return drawScope.a(new f10(0, shaderPaint));
    }
}
