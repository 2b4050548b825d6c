/*
 * Builds CornerShape2 values from four corner sizes, either fixed sizes or one percentage size.
 * defaultShape is made once, using 50 percent for every corner.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final CornerShape2 defaultShape = createDefaultShape();

    public static final CornerShape2 createDefaultShape() {
        PercentCornerSize percentCornerSize = new PercentCornerSize(50.0f);
        return new CornerShape2(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    public static final CornerShape2 uniformShape(float f) {
        FixedCornerSize fixedCornerSize = new FixedCornerSize(f);
        return new CornerShape2(fixedCornerSize, fixedCornerSize, fixedCornerSize, fixedCornerSize);
    }

    /**
     * The arguments map to the four corners in the order CornerShape2 takes them.
     */
    public static final CornerShape2 cornerShape(float f, float f2, float f3, float f4) {
        return new CornerShape2(new FixedCornerSize(f), new FixedCornerSize(f2), new FixedCornerSize(f3), new FixedCornerSize(f4));
    }

    // each set bit of the mask zeroes the matching corner
    public static CornerShape2 shapeWithDefaults(float f, float f2, int i) {
        // With no mask bits set, the first two corners are 40 and the last two take f and f2.
        // Example: mask 5 (1 + 4) gives 0, 40, 0, f2.
        return cornerShape((i & 1) != 0 ? 0.0f : 40.0f, (i & 2) != 0 ? 0.0f : 40.0f, (i & 4) != 0 ? 0.0f : f, (i & 8) != 0 ? 0.0f : f2);
    }
}
