/*
 * A value pair of an alpha level and an animation spec, with equals, hashCode and toString all
 * based on both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Fade {

    public final float alpha;

    public final sv1 animationSpec;

    public Fade(float alpha, sv1 animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Fade)) {
            return false;
        }
        Fade that = (Fade) other;
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode.
        if (Float.compare(this.alpha, that.alpha) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animationSpec, that.animationSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.alpha);
        // 0x1F is 31; animationSpec must be non-null here, although equals tolerates null.
        result = (result * 0x1F) + this.animationSpec.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
