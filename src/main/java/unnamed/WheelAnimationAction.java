/*
 * A callback with two behaviours, chosen by constructor. Kind 0 turns the wheel's rotation into a
 * progress value between 0 and 1 and passes it to an animated target. Kind 1 draws twelve confetti
 * images onto a paint scope. Each piece's position, size, fade and tilt are derived from elapsed
 * time and the piece index. The shared fraction acts as the progress window for kind 0 and as a
 * scale factor for kind 1.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class WheelAnimationAction implements Callback {
    public final int kind;
    public final Object source;
    public final Object target;
    public final float fraction;
    public final Object extra;

    public WheelAnimationAction(WheelState wheelState, float spinProgress, FloatState wheelSize, FloatState dot) {
        this.kind = 0;
        this.source = wheelState;
        // In kind 0, the progress window is fraction times size; in kind 1, fraction multiplies
        // every drawn position and size.
        this.fraction = spinProgress;
        this.target = wheelSize;
        this.extra = dot;
    }

    public WheelAnimationAction(ElapsedState elapsedState, ConfettiLayout layout, float scale, DrawImage image) {
        this.kind = 1;
        this.source = elapsedState;
        this.target = layout;
        this.fraction = scale;
        this.extra = image;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        float fraction = this.fraction;
        switch (this.kind) {
            case 0: {
                WheelState wheelState = (WheelState) this.source;
                FloatState wheelSize = (FloatState) this.target;
                FloatState dot = (FloatState) this.extra;
                AnimatedTarget animatedTarget = (AnimatedTarget) obj;
                float size = wheelSize.get();
                float current;
                try {
                    // If reading the rotation throws IllegalStateException, current equals size,
                    // which yields progress 0.
                    current = wheelState.rotation.floatValue();
                } catch (IllegalStateException e) {
                    current = size;
                }
                wheelSize.get();
                dot.get();
                // The span equals fraction times size. For example, with size 100, fraction 0.4
                // and rotation 80, the span is 40 and the progress is (100 − 80) / 40 = 0.5.
                float span = size - (1.0f - fraction) * size;
                // A span of zero or less gives 0, which avoids dividing by it.
                animatedTarget.update(span > 0.0f ? MiscUtils.clamp((size - current) / span, 0.0f, 1.0f) : 0.0f);
                return unit;
            }
            default: {
                ElapsedState elapsedState = (ElapsedState) this.source;
                ConfettiLayout layout = (ConfettiLayout) this.target;
                DrawImage image = (DrawImage) this.extra;
                PaintScope scope = (PaintScope) obj;
                double elapsed = elapsedState.elapsed();
                // twelve pieces, each falling on its own period with a sideways sway
                for (int i = 0; i < 12; i++) {
                    List ranges = ConfettiLayout.RANGES;
                    int parity = i % 2;
                    FloatRange range = (ClosedFloatRange) ranges.get(parity);
                    // Integer arithmetic spreads pieces across the range. For example, i = 5 gives
                    // 5/2 = 2, 2*7 = 14, 14 % 6 = 2, so the spread is 0.4.
                    float spread = i / 2 * 7 % 6 / 5.0f;
                    float start = ((Number) range.start()).floatValue();
                    float baseX = (((Number) range.end()).floatValue() - ((Number) range.start()).floatValue()) * spread + start;
                    // For i = 5, 25 % 4 = 1, so the base size is 37.
                    float baseSize = i * 5 % 4 * 7.0f + 30.0f;
                    // Periods range from 7.5 to 9.9. For example, i = 5 gives 15 % 5 = 0, so the
                    // period is 7.5.
                    double period = i * 3 % 5 * 0.6d + 7.5d;
                    // The index spreads the starting offsets; odd pieces get a further 0.04.
                    double phase = parity * 0.04d + i / 12.0d;
                    float sway = i % 3 * 6.0f + 10.0f;
                    // The modulo wraps progress into [0, 1), so each piece loops on its own
                    // period.
                    double progress = (elapsed / period + phase) % 1.0d;
                    float wave = (float) Math.sin(phase * 9.0d + 3.141592653589793d * progress * 2.0d * 1.3d);
                    float progressF = (float) progress;
                    // Opacity rises over the first 0.18 of progress and falls over the last 0.45.
                    // For example, progress 0.09 gives alpha 0.5.
                    float alpha = (float) Math.min(Math.min(progress / 0.18d, (1.0d - progress) / 0.45d), 1.0d);
                    // A piece grows from 0.75 to the full base size over the first 30% of
                    // progress, then is scaled by density and fraction.
                    float pieceSize = (Math.min(progressF / 0.3f, 1.0f) * 0.25f + 0.75f) * baseSize * layout.density * fraction;
                    // Packs x (base plus sway) into the high 32 bits and y into the low 32 bits as
                    // raw float bits; y falls from 640 at progress 0 toward 120 at progress 1.
                    long mapped = layout.map((long) Float.floatToRawIntBits(sway * wave + baseX) << 32
                            | Float.floatToRawIntBits(640.0f - 520.0f * progressF) & 4294967295L);
                    // The two halves of the mapped point are unpacked and each is scaled by
                    // fraction.
                    float x = Float.intBitsToFloat((int) (mapped >> 32)) * fraction;
                    float y = Float.intBitsToFloat((int) (mapped & 4294967295L)) * fraction;
                    long center = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
                    float angle = wave * 12.0f;
                    DeviceState drawState = scope.drawState();
                    long savedSize = drawState.getSize();
                    // Each piece saves and restores the canvas, so rotations do not build up from
                    // one piece to the next.
                    drawState.getCanvas().save();
                    try {
                        ((TransformOps) drawState.transform).rotate(angle, center);
                        float centerX = Float.intBitsToFloat((int) (center >> 32));
                        float half = pieceSize / 2.0f;
                        // Top-left is the center minus half the size; the drawn height is
                        // pieceSize × 225/240, and the alpha is capped at 0.95.
                        PaintScope.drawImageDefault(scope, image, 0L,
                                (int) (Float.intBitsToFloat((int) (center & 4294967295L)) - half) & 4294967295L
                                | (long) (int) (centerX - half) << 32,
                                (int) (pieceSize * 225.0f / 240.0f) & 4294967295L | (long) (int) pieceSize << 32,
                                Math.max(0.0f, alpha) * 0.95f, null, 3, 454);
                    } catch (Throwable e) {
                        // On failure, the draw state is restored with the saved size before the
                        // exception is rethrown.
                        DrawStateUtils.restore(drawState, savedSize);
                        throw e;
                    }
                    drawState.getCanvas().restore();
                    drawState.setSize(savedSize);
                }
                return unit;
            }
        }
    }
}
