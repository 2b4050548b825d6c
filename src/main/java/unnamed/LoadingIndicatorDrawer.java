/*
 * A draw callback with two styles chosen by kind. The AnimatedValue constructor sets kind 0, which
 * draws three dots with one highlighted. The other constructor sets kind 1, which draws a faded
 * ring with a progress arc over it. phase is the base color passed to Colors.withAlpha and
 * drawArc. progress is read on every draw, so each frame reflects its current value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingIndicatorDrawer implements Function1 {
    public final int kind;
    public final long phase;
    public final ObservableValue progress;

    public LoadingIndicatorDrawer(long phase, ObservableValue progress) {
        this.kind = 1;
        this.phase = phase;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ObservableValue progress = this.progress;
        switch (kind) {
            case 0: {
                // Three dots across the width; the highlighted one follows the progress value.
                DrawingScope drawScope = (DrawingScope) obj;
                // Example: progress 1.0 gives 2.5, which truncates to 2, so dot 2 is highlighted;
                // progress 0.5 gives 1.25, so dot 1. For non-negative progress, % 3 keeps the
                // index in 0..2.
                int activeDot = (int) (((Number) progress.getValue()).floatValue() * 2.5F) % 3;
                // The size packs width in the high 32 bits and height in the low 32 bits. Radius
                // is half the height, and the width left after three diameters is split into two
                // gaps. Example: width 100 and height 20 give radius 10, gap 20, and centers at x
                // = 10, 50 and 90.
                float radius = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 2.0F;
                float gap = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 6.0F * radius) / 2.0F;
                for (int i = 0; i < 3; i++) {
                    // The center is packed as two float bits: x in the high word, y in the low word.
                    DrawingScope.drawSegment(drawScope, Colors.withAlpha(i == activeDot ? 0.75F : 0.2F, this.phase), radius,
                            (long) Float.floatToRawIntBits((2.0F * radius + gap) * i + radius) << 32
                            | Float.floatToRawIntBits(radius) & 0xffffffffL, null, 120);
                }
                return unit;
            }
            default: {
                // Faded full circle with the progress arc drawn on top of it.
                DrawingScope drawScope = (DrawingScope) obj;
                float strokeWidth = drawScope.toPx(2.5F);
                long color = this.phase;
                DrawingScope.drawArc(drawScope, Colors.withAlpha(0.28F, color), -90.0F, 360.0F, 0L, 0L,
                        new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30), 880);
                // The sweep is progress times 360, starting at the same -90 angle as the
                // background ring, so progress 0.25 sweeps 90 degrees.
                DrawingScope.drawArc(drawScope, color, -90.0F, ((Number) progress.getValue()).floatValue() * 360.0F, 0L, 0L,
                        new StrokeStyle(strokeWidth, 0.0F, 1, 0, null, 26), 880);
                return unit;
            }
        }
    }

    public LoadingIndicatorDrawer(AnimatedValue animatedValue, long phase) {
        this.kind = 0;
        this.progress = animatedValue;
        this.phase = phase;
    }
}
