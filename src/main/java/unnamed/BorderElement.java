/*
 * Describes a border modifier by width, brush and shape. It creates a BorderNode from these values
 * and, on update, copies only the values that changed, invalidating the node's draw cache for
 * each. A shape change also invalidates alignment. equals and hashCode use the same three fields,
 * so equal elements hash equally.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BorderElement extends NodeElement {
    public final BorderBrush brush;
    public final OutlineShape shape;
    public final float width;

    @Override
    public final ModifierNode create() {
        return new BorderNode(this.width, this.brush, this.shape);
    }

    @Override
    public final boolean equals(Object obj) {
        // Width is compared with StringUtils.isEqual rather than ==, and brush with equals, so
        // brush must not be null.
        return this == obj || ((obj instanceof BorderElement) && StringUtils.isEqual(this.width, ((BorderElement) obj).width) && this.brush.equals(((BorderElement) obj).brush) && Intrinsics.areEqual(this.shape, ((BorderElement) obj).shape));
    }

    @Override
    public final int hashCode() {
        // Combines the width, brush and shape hashes with the usual multiply-by-31 chaining.
        return this.shape.hashCode() + ((this.brush.hashCode() + (Float.hashCode(this.width) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "BorderModifierNodeElement(width=" + ((Object) StringUtils.toText(this.width)) + ", brush=" + this.brush + ", shape=" + this.shape + ")";
    }

    public BorderElement(float width, BorderBrush brush, OutlineShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ModifierNode node = modifierNode;
        BorderNode borderNode = (BorderNode) node;
        float currentWidth = borderNode.width;
        float newWidth = this.width;
        // Each field is compared separately so that unchanged values do not trigger a redraw.
        if (!StringUtils.isEqual(currentWidth, newWidth)) {
            borderNode.width = newWidth;
            borderNode.drawNode.invalidateDrawCache();
        }
        BorderBrush currentBrush = borderNode.brush;
        BorderBrush newBrush = this.brush;
        if (!Intrinsics.areEqual(currentBrush, newBrush)) {
            borderNode.brush = newBrush;
            borderNode.drawNode.invalidateDrawCache();
        }
        OutlineShape currentShape = borderNode.shape;
        OutlineShape newShape = this.shape;
        if (!Intrinsics.areEqual(currentShape, newShape)) {
            borderNode.shape = newShape;
            borderNode.drawNode.invalidateDrawCache();
            // Only a shape change also calls AlignmentUtils.invalidate on the node.
            AlignmentUtils.invalidate(borderNode);
        }
    }
}
