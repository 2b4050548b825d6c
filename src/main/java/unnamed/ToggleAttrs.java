/*
 * Holds two fixed attribute-id arrays, built once in the static initializer and shared by every
 * reader.
 */
package unnamed;

public abstract class ToggleAttrs {
    public static final int[] cardAttrs;
    public static final int[] shapeAttrs;

    static {
        shapeAttrs = new int[]{2130969195, 2130969619};
        cardAttrs = new int[]{16842931, 2130969208, 2130969209, 2130969210, 2130969255, 2130969264, 2130969265};
    }
}
