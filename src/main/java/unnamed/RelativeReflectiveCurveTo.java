/*
 * Holds the four relative offsets of a reflective curve path segment as an immutable value, with
 * field-by-field equality, hashing and a readable toString.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeReflectiveCurveTo(float f, float f2, float f3, float f4) {
        super(2);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo other = (RelativeReflectiveCurveTo) object;
        // Uses Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, which
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.dx1, other.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, other.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, other.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, other.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in order with multiplier 31, giving ((h(dx1)*31 + h(dy1))*31 +
        // h(dx2))*31 + h(dy2), so swapping two offsets usually changes the hash.
        int i = Float.hashCode(this.dx1) * 31;
        int i2 = Float.hashCode(this.dy1);
        int i3 = (i + i2) * 31;
        float f2 = this.dx2;
        i = Float.hashCode(f2);
        i2 = Float.hashCode(this.dy2);
        return (i3 + i) * 31 + i2;
    }

    @Override
    public final String toString() {
        // Produces, for example, RelativeReflectiveCurveTo(dx1=1.0, dy1=2.0, dx2=3.0, dy2=4.0).
        final StringBuilder stringBuilder = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        stringBuilder.append(this.dx1).append(", dy1=");
        stringBuilder.append(this.dy1).append(", dx2=");
        stringBuilder.append(this.dx2).append(", dy2=");
        stringBuilder.append(this.dy2).append(")");
        return stringBuilder.toString();
    }
}
