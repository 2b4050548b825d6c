/*
 * Describes a two-stop gradient identified by id. Both stops sit at the same position, which is
 * size converted to float.
 */
package unnamed;

public final class GradientSpec {
    public final int id;
    public final int[] colors;
    public final ColorStop[] stops;

    public GradientSpec(int id, int first, int second, int size, int[] colors) {
        this.id = id;
        this.colors = colors;
        float sizeValue = size;
        this.stops = new ColorStop[]{new ColorStop(first, sizeValue), new ColorStop(second, sizeValue)};
    }

    @Override
    public final int hashCode() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash use only id. Two specs with id 3 but different colors count as equal
        // and act as the same map key.
        if (!(other instanceof GradientSpec)) {
            return false;
        }
        return this.id == ((GradientSpec) other).id;
    }
}
