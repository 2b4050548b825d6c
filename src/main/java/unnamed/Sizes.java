/*
 * Sizes (dp) the decompiled composables read, written from their calls: the width of a popup's border.
 */
package unnamed;

public final class Sizes {
    public static final float borderWidth = 1.0F;

    private Sizes() {
    }
}
