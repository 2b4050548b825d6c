/*
 * Immutable scale target: a scale factor, a packed transform origin and the animation spec used to
 * reach it. Equality, hashing and the text form are based on these values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleData {
    public final float scale;

    /**
     * Packed transform origin applied before scaling.
     */
    public final long transformOrigin;

    public final AnimationCurveSpec animationSpec;

    public ScaleData(float scale, long transformOrigin, AnimationCurveSpec animationSpec) {
        this.scale = scale;
        this.transformOrigin = transformOrigin;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScaleData)) return false;

        ScaleData other = (ScaleData) o;

        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.scale, other.scale) != 0) return false;
        // Origins are compared through TransformOriginOps rather than as raw longs.
        if (!TransformOriginOps.isEqual(this.transformOrigin, other.transformOrigin)) return false;
        if (!Intrinsics.areEqual(this.animationSpec, other.animationSpec)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(scale);

        int origin = TransformOriginOps.classMarker;
        // Each running result is multiplied by 31 before the next field is folded in, covering the
        // same fields that equals compares.
        result = DataClassHelpers.hashLong(result * 31, transformOrigin, 31);

        result = this.animationSpec.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        // The origin is printed through TransformOriginOps rather than as the raw long.
        String originStr = TransformOriginOps.describe(this.transformOrigin);

        return "Scale(scale=" + this.scale +
                ", transformOrigin=" + originStr +
                ", animationSpec=" + this.animationSpec + ")";
    }
}
