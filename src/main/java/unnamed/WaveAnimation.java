/*
 * Draws one of two progress indicators from a state value and a color, chosen by type. Type 0
 * draws three dots in a row, with the dot for the current phase highlighted. Type 1 draws two
 * strokes from a -90 start: a faint one spanning 360 and a solid one spanning progress times 360.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WaveAnimation implements Function1 {

    public final StateHolder3 progress;
    public final long color;

    public final int type;

    public WaveAnimation(long color, StateHolder3 progress) {
        type = 1;
        this.color = color;
        this.progress = progress;
    }

    public WaveAnimation(FloatStateHolder progress, long color) {
        type = 0;
        this.progress = progress;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                // Three dots in a row; the one matching the current phase is highlighted.
                DrawScopeOps scope = (DrawScopeOps) obj;

                // The phase advances 2.5 steps per unit of progress and wraps every three, so 1.0
                // gives 2 and 1.3 gives 0. Negative progress gives a zero or negative remainder,
                // which highlights dot 0 or no dot.
                int frame = (int) (((Number) progress.getValue()).floatValue() * 2.5f) % 3;

                // The radius is half the height, so the dots fill the height.
                float radius = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 2f;
                // The width left after three diameters is split into two equal gaps.
                float spacing = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) - 6.0f * radius) / 2f;

                for (int i = 0; i < 3; i++) {
                    boolean isActive = (i == frame);
                    float alpha = isActive ? 0.75f : 0.20f;

                    // Centers sit at (2r + gap) * i + r, with y = r. For example, width 120 and
                    // height 20 give r 10, gap 30 and centers 10, 60 and 110.
                    DrawScopeOps.drawCircleDefault(
                            scope,
                            ColorUtilsKt.withAlpha(alpha, color),
                            radius,
                            (long) Float.floatToRawIntBits((2.0f * radius + spacing) * i + radius) << 32
                                    | Float.floatToRawIntBits(radius) & 0xffffffffL,
                            null,
                            120
                    );
                }
                return Unit.INSTANCE;
            default:
                DrawScopeOps arcScope = (DrawScopeOps) obj;
                // The stroke width is 2.5 converted to pixels and is shared by both strokes.
                float strokeWidth = arcScope.toPx(2.5F);
                long arcColor = this.color;
                DrawScopeOps.drawRectangleDefault
                        (
                                arcScope, ColorUtilsKt.withAlpha(0.28F, arcColor),
                                -90.0F, 360.0F, 0L,
                                0L, new StrokeStyle2(strokeWidth, 0.0F, 0, 0, null, 30), 880
                        );
                // Drawn second so it sits over the 0.28-alpha background stroke; progress 0.25
                // spans 90 from -90.
                DrawScopeOps.drawRectangleDefault
                        (
                                arcScope, arcColor, -90.0F, ((Number) this.progress.getValue()).floatValue() * 360.0F,
                                0L, 0L, new StrokeStyle2(strokeWidth, 0.0F, 1, 0, null, 26), 880
                        );

                return Unit.INSTANCE;
        }
    }

}
