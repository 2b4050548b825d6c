/*
 * A value for a scale animation holding the target scale, a transform origin packed into a long,
 * and the animation spec. equals() compares scale with Float.compare, so NaN equals NaN while 0.0
 * and -0.0 differ, and compares origins through TransformOriginUtils.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleAnimationState {
    public final AnimationSpec animationSpec;
    public final float scale;
    public final long transformOrigin;

    public ScaleAnimationState(float f, long j, AnimationSpec animationSpec) {
        this.scale = f;
        this.transformOrigin = j;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleAnimationState)) {
            return false;
        }
        ScaleAnimationState scaleAnimationState = (ScaleAnimationState) obj;
        return Float.compare(this.scale, scaleAnimationState.scale) == 0 && TransformOriginUtils.equalsOrigin(this.transformOrigin, scaleAnimationState.transformOrigin) && Intrinsics.areEqual(this.animationSpec, scaleAnimationState.animationSpec);
    }

    @Override
    public final int hashCode() {
        int stability = TransformOriginUtils.STABILITY;
        // Folds scale and then origin, and adds the spec's hash, covering the same fields that
        // equals() compares.
        return this.animationSpec.hashCode() + DataClassHelpers.combineLong(Float.hashCode(this.scale) * 31, this.transformOrigin, 31);
    }

    @Override
    public final String toString() {
        // Shows the origin through its display string instead of the packed long.
        return "Scale(scale=" + this.scale + ", transformOrigin=" + TransformOriginUtils.toDisplayString(this.transformOrigin) + ", animationSpec=" + this.animationSpec + ")";
    }
}
