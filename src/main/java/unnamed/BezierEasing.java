/*
 * Precomputes a 101-entry lookup table for an easing curve and interpolates it linearly. The
 * static block inverts the curve's x polynomial by bisection at x = 0, 0.01, … 0.99 and stores the
 * matching y in samples; samples[100] is fixed at 1. createEasing finds the table segment that
 * holds a fraction and returns that segment's slope along with an interpolated value.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public abstract class BezierEasing {

    public static final float[] samples = new float[101];

    // Samples a cubic curve at 101 evenly spaced positions, solving each by bisection.
    static {
        float[] inverse = new float[101];
        // lowX and lowY are not reset between samples. That works because the targets rise with i,
        // so each new root lies above the previous one.
        float lowX = 0.0f;
        float lowY = 0.0f;

        for (int i = 0; i < 100; i++) {
            float x = i / 100.0f;

            float high = 1.0f;
            float mid;
            float mt;
            float mt2;
            float mt3;
            while (true) {
                mid = (high - lowX) / 2.0f + lowX;
                mt = 1.0f - mid;
                mt2 = mid * 3.0f * mt;
                mt3 = mid * mid * mid;
                // x(t) = 3t(1-t)^2*0.175 + 3t^2(1-t)*0.35 + t^3, a cubic Bezier with x control
                // values 0.175 and 0.35.
                float resultX = (mid * 0.35000002f + mt * 0.175f) * mt2 + mt3;
                if (Math.abs(resultX - x) < 1.0E-5) {
                    break;
                }
                if (resultX > x) {
                    high = mid;
                    continue;
                }
                lowX = mid;
            }
            // y(t) = 3t(1-t)^2*0.5 + 3t^2(1-t) + t^3, evaluated at the root just found.
            samples[i] = (mt * 0.5f + mid) * mt2 + mt3;

            float highY = 1.0f;
            float midY;
            float mtY;
            float mt2Y;
            float mt3Y;
            while (true) {
                midY = (highY - lowY) / 2.0f + lowY;
                mtY = 1.0f - midY;
                mt2Y = midY * 3.0f * mtY;
                mt3Y = midY * midY * midY;
                float resultY = (mtY * 0.5f + midY) * mt2Y + mt3Y;
                if (Math.abs(resultY - x) < 1.0E-5) {
                    break;
                }
                if (resultY > x) {
                    highY = midY;
                    continue;
                }
                lowY = midY;
            }
            inverse[i] = (midY * 0.35000002f + mtY * 0.175f) * mt2Y + mt3Y;
        }

        inverse[100] = 1.0f;
        samples[100] = 1.0f;
    }

    // Factory method
    public static EasingPoint createEasing(float fraction) {
        float x = 0.0f;
        float y = 1.0f;

        // Out-of-range fractions are clamped, so 1.0 and above skip the branch and return value 1
        // with slope 0.
        float t = RangesKt.coerceIn(fraction, 0.0f, 1.0f);

        int idx = (int) (100 * t);

        if (idx < 100) {
            float sx0 = idx / 100.0f;
            int next = idx + 1;
            float sx1 = next / 100.0f;

            float sy0 = samples[idx];
            float sy1 = samples[next];

            float deltaX = sx1 - sx0;
            float deltaY = sy1 - sy0;

            // Slope over one segment. For example, fraction 0.505 gives idx 50 and slope
            // (samples[51] - samples[50]) / 0.01.
            x = deltaY / deltaX;
            y = MessageFormats.lerpOffset(t, sx0, x, sy0);
        }

        return new EasingPoint(y, x);
    }
}
