/*
 * On every animation frame, blends the start and end default colors by the animator's current
 * value and sets the result as the tint target's fill color. The app bar's u0 drawable gets the
 * same color only when it exists and its v0 equals targetId. Only each ColorStateList's default
 * color is read, so the blended list has a single color for every state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarTintAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBar;
    public final ColorStateList startColor;
    public final ColorStateList endColor;
    public final TintTarget tintTarget;
    public final Integer targetId;

    public AppBarTintAnimator(AppBarLayout appBar, ColorStateList startColor, ColorStateList endColor, TintTarget tintTarget, Integer targetId) {
        this.appBar = appBar;
        this.startColor = startColor;
        this.endColor = endColor;
        this.tintTarget = tintTarget;
        this.targetId = targetId;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBar;
        ArrayList listeners = appBarLayout.q0;
        // getAnimatedValue must return a Float here, so the animator has to run over float values.
        int blended = ColorMath.blend((Float) valueAnimator.getAnimatedValue(), this.startColor.getDefaultColor(), this.endColor.getDefaultColor());
        ColorStateList blendedList = ColorStateList.valueOf(blended);
        TintTarget tintTarget = this.tintTarget;
        tintTarget.setFillColor(blendedList);
        if (appBarLayout.u0 != null) {
            Integer num = appBarLayout.v0;
            // A null targetId never matches, because num must be non-null and equals(null) is
            // false.
            if (num != null && num.equals(this.targetId)) {
                appBarLayout.u0.setTint(blended);
            }
        }
        if (!listeners.isEmpty()) {
            for (Object listener : listeners) {
                if (listener == null) {
                    if (tintTarget.state.fillColor != null) {
                        throw null;
                    }
                    continue;
                }
                Dispatcher2.throwClassCast();
                return;
            }
        }
    }
}
