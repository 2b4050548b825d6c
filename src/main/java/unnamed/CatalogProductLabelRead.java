/*
 * Holds a serializable product label: a title, x and y position, scale, rotation about three axes,
 * and a color. The serializer builds it through a constructor that requires all eight fields to
 * have been read. Equality compares the doubles with Double.compare, and hashing folds the fields
 * in declaration order.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CatalogProductLabelRead {

    public final String title;
    public final double x;
    public final double y;
    public final double scale;
    public final double rotateX;
    public final double rotateY;
    public final double rotateZ;
    public final CatalogColor color;

    /**
     * Each of the low eight bits of seenFields marks one field, and 0xff means all are present.
     * For example, 0x7f fails because 0x7f & 0xff is 127, not 255.
     */
    public CatalogProductLabelRead(int seenFields, String title, double x, double y, double scale, double rotateX, double rotateY, double rotateZ, CatalogColor color) {
        // all eight fields must be present in the serialized form
        if (255 != (seenFields & 0xff)) {
            SerializationErrors.throwMissingFieldException(seenFields, 255, CatalogProductLabelReadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotateX = rotateX;
        this.rotateY = rotateY;
        this.rotateZ = rotateZ;
        this.color = color;
    }

    public static final CatalogProductLabelReadCompanion Companion = new CatalogProductLabelReadCompanion();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CatalogProductLabelRead)) return false;

        CatalogProductLabelRead that = (CatalogProductLabelRead) o;

        if (!Intrinsics.areEqual(title, that.title)) return false;
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(x, that.x) != 0) return false;
        if (Double.compare(y, that.y) != 0) return false;
        if (Double.compare(scale, that.scale) != 0) return false;
        if (Double.compare(rotateX, that.rotateX) != 0) return false;
        if (Double.compare(rotateY, that.rotateY) != 0) return false;
        if (Double.compare(rotateZ, that.rotateZ) != 0) return false;
        if (!Intrinsics.areEqual(color, that.color)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from title's hash times 31, then folds in each double with multiplier 31 in field
        // order.
        int result = title.hashCode() * 31;
        result = DataClassHelpers.combine(x, result, 31);
        result = DataClassHelpers.combine(y, result, 31);
        result = DataClassHelpers.combine(scale, result, 31);
        result = DataClassHelpers.combine(rotateX, result, 31);
        result = DataClassHelpers.combine(rotateY, result, 31);
        result = DataClassHelpers.combine(rotateZ, result, 31);
        // The color contributes the hash of its LabelColorValue value, added last with no further
        // multiply.
        return color.value.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CatalogProductLabelRead(title=" + title + ", x=" + x + ", y=" + y + ", scale=" + scale + ", rotateX=" + rotateX + ", rotateY=" + rotateY + ", rotateZ=" + rotateZ + ", color=" + color + ")";
    }
}
