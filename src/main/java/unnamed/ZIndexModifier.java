/*
 * Layout modifier holding a zIndex. It measures the child with the incoming constraints and
 * reports the child's own size, placing it through an yl8 built from the placeable and this node.
 */
package unnamed;

public final class ZIndexModifier extends qg5 implements cu4 {
    public float zIndex;

    @Override
    public final kb5 b(lb5 scope, eb5 measurable, long constraints) {
        i56 placeable = measurable.x(constraints);
        int width = placeable.X;
        int height = placeable.Y;
        yl8 placement = new yl8(17, placeable, this);
        // The layout takes the measured width X and height Y, so this modifier adds no size of its
        // own.
        return scope.I(width, height, s42.X, placement);
    }

    @Override
    public final String toString() {
        return DataClassHelpers.format("ZIndexModifier(zIndex=", this.zIndex, ")");
    }
}
