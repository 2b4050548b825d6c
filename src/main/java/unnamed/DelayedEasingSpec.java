/*
 * Animates a float over time: it holds at the start value during a delay, then blends toward the
 * target along an easing curve for a fixed duration. Both the delay and the duration are
 * constructor counts multiplied by 1,000,000, and all time inputs are clamped into that window.
 */
package unnamed;

public final class DelayedEasingSpec implements TimedFloatSpec {

    public final EasingCurve easing;
    public final long durationMicros;
    public final long delayMicros;
    public final int repeatMode;

    /**
     * The first argument sets both repeatMode and the duration. For example, (2, 1, curve) gives a
     * duration of 2,000,000, a delay of 1,000,000 and an end time of 3,000,000.
     */
    public DelayedEasingSpec(int i, int i2, EasingCurve easingCurve) {
        this.repeatMode = i;
        this.easing = easingCurve;
        this.durationMicros = i * 1000000L;
        this.delayMicros = i2 * 1000000L;
    }

    @Override
    public final long getEndTime(float f, float f2, float f3) {
        return this.delayMicros + this.durationMicros;
    }

    @Override
    public final float velocityAt(long j, float f, float f2, float f3) {
        long j2 = j - this.delayMicros;
        if (j2 < 0) {
            j2 = 0;
        }
        long j3 = this.durationMicros;
        if (j2 > j3) {
            j2 = j3;
        }
        if (j2 == 0) {
            return f3;
        }
        // Velocity is the value change over the preceding 1,000,000 time units, multiplied by
        // 1000. At a clamped offset of zero, the initial velocity f3 is returned unchanged.
        float previous = valueAt(j2 - 1000000 + this.delayMicros, f, f2, f3);
        return (valueAt(j2 + this.delayMicros, f, f2, f3) - previous) * 1000.0f;
    }

    @Override
    public final float valueAt(long j, float f, float f2, float f3) {
        long j2 = j - this.delayMicros;
        if (j2 < 0) {
            j2 = 0;
        }
        long j3 = this.durationMicros;
        if (j2 > j3) {
            j2 = j3;
        }
        // A repeatMode of 0 also means a zero duration, so the fraction is fixed at 1 instead of
        // dividing 0 by 0. Otherwise, for example, an offset of 1,000,000 out of 2,000,000 gives
        // 0.5.
        float f4 = this.repeatMode == 0 ? 1.0f : ((float) j2) / ((float) j3);
        float d = this.easing.transform(f4);
        // Blends the start f and the target f2 linearly by the eased fraction.
        return (f2 * d) + ((1 - d) * f);
    }
}
