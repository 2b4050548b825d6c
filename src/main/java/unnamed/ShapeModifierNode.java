/*
 * Modifier node carrying a source node, an enabled flag, an elevation and an outline shape.
 * Modifier refreshes and drawing refreshes both schedule the same kind of NodeRefresh task through
 * Invalidator.
 */
package unnamed;

public final class ShapeModifierNode extends ModifierNodeBase implements DrawingNode, ObserverNode {
    public final NodeSource node;

    public final boolean enabled;

    public final float elevation;

    public final OutlineShape shape;

    /**
     * The only mutable field, which the constructor leaves null.
     */
    public Controller controller;


    public ShapeModifierNode(NodeSource node,
                             boolean enabled,
                             float elevation,
                             OutlineShape shape) {

        this.node = node;
        this.enabled = enabled;
        this.elevation = elevation;
        this.shape = shape;
    }

    @Override
    public void refreshModifier() {
        Invalidator.schedule(this, new NodeRefresh(this, 1));
    }

    @Override
    public void refreshDrawing() {
        Invalidator.schedule(this, new NodeRefresh(this, 1));
    }

}
