/*
 * Holds one shared instance and a static helper that passes a w24 built from 1.0f and true to the
 * given mj4's d method.
 */
package unnamed;

public final class ImageScaleHelper {
    public static final ImageScaleHelper INSTANCE;

    static {
        final ImageScaleHelper imageScaleHelper = new ImageScaleHelper();
        INSTANCE = imageScaleHelper;
    }

    public static mj4 applyDefaultScale(final mj4 scalable) {
        return scalable.d(new w24(1.0f, true));
    }
}
