/*
 * Interpolates from a start value to an end value over a fixed duration after a fixed delay,
 * shaping progress with the easing transform.
 */
package unnamed;

public final class StepAnimation implements AnimationSpec {
    public final int steps;
    public final FloatTransform easing;
    public final long stepDuration;
    public final long delay;

    public StepAnimation(int steps, int delayNanoseconds, FloatTransform easing) {
        super();
        this.steps = steps;
        this.easing = easing;
        // Both values are multiplied by 1,000,000 in long arithmetic, so steps = 300 gives
        // 300,000,000 without int overflow.
        this.stepDuration =  steps * 1000000L;
        this.delay = delayNanoseconds * 1000000L;
    }

    @Override
    public final float velocityAt(long time, float startValue, float endValue, float startVelocity) {
        time -= this.delay;
        if (time < 0L) {
            time = 0L;
        }

        if (time > this.stepDuration) {
            time = this.stepDuration;
        }

        // Velocity is the change in valueAt over the preceding 1,000,000 time units, multiplied by
        // 1000; a clamped time of 0 returns startVelocity unchanged.
        if (time == 0L) return startVelocity;
        long timeBefore = time - 1000000L;
        float valueBefore = this.valueAt(timeBefore + this.delay, startValue, endValue, startVelocity);
        float valueNow = this.valueAt(time + this.delay, startValue, endValue, startVelocity);
        float dx = valueNow - valueBefore;
        return dx * 1000f;
    }

    @Override
    public final long totalDuration(float startValue, float endValue, float startVelocity) {
        return this.delay + this.stepDuration;
    }

    @Override
    public final float valueAt(long time, float startValue, float endValue, float startVelocity) {
        time -= this.delay;
        if (time < 0L) {
            time = 0L;
        }

        if (time > this.stepDuration) {
            time = this.stepDuration;
        }

        // steps = 0 means zero duration, so progress is forced to 1 instead of dividing by zero;
        // with steps = 200 and 100,000,000 past the delay, progress is 0.5.
        float totalPercentage = (this.steps == 0) ? 1.0f : (float) time / (float) this.stepDuration;
        float animationValue = this.easing.transform(totalPercentage);
        return startValue * (1 - animationValue) + endValue * animationValue;
    }
}
