/*
 * Builds a ColorProviderModifier, or reuses the given node if it is one, and always gives it a new
 * AlignmentAligner built from the current factory field.
 */
package unnamed;

public final class ColorProviderNode extends ModifierNodeBase implements NodeFactory {
    public Alignment factory;

    @Override
    public final Object create(Object node) {
        ColorProviderModifier oldNode = node instanceof ColorProviderModifier ? (ColorProviderModifier) node : null;
        if (oldNode == null) {
            oldNode = new ColorProviderModifier();
        }
        final Alignment factory = this.factory;
        oldNode.aligner = new AlignmentAligner(factory);
        return oldNode;
    }
}
