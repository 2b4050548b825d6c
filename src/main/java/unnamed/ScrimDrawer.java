/*
 * Adapts a PathShaper to three modifier interfaces. Every kind builds its own PathShaper, and
 * modify behaves the same for all kinds. It hands the path, fraction and params to the shaper and
 * returns the same path instance it received.
 */
package unnamed;

public final class ScrimDrawer implements ShapeModifier, OutlineModifier, BorderModifier {
    public final int kind;
    public final PathShaper shaper;

    public ScrimDrawer(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                shaper = new PathShaper();
                return;
            default:
                shaper = new PathShaper();
                return;
        }
    }

    @Override
    public final ShapePath modify(ShapePath path, float fraction, ShapeParams params) {
        int kind = this.kind;
        PathShaper shaper = this.shaper;
        switch (kind) {
            case 0:
                shaper.apply(path, fraction, params);
                return path;
            default:
                shaper.apply(path, fraction, params);
                return path;
        }
    }
}
