/*
 * Eases an animation out along the quintic curve f(t) = (t - 1)^5 + 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {

    public final int kind;

    public QuinticEaseOutInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (this.kind) {
            default:
                // Shifting by one keeps the endpoints fixed (0 gives 0, 1 gives 1). For example,
                // 0.5 gives -0.03125 + 1 = 0.96875.
                float t = input - 1.0f;
                return (t * t * t * t * t) + 1.0f;
        }
    }
}
