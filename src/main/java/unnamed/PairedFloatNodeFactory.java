/*
 * Modifier element that carries two float values into a PairedFloatNode. createNode builds a node
 * holding both values, and updateNode copies them into an existing node.
 */
package unnamed;

final class PairedFloatNodeFactory extends ModifierNodeElement {
    public final float first;
    public final float second;

    public PairedFloatNodeFactory(float f, float f2) {
        this.first = f;
        this.second = f2;
    }

    @Override // unnamed.ModifierNodeElement
    public final LayoutNodeBase createNode() {
        PairedFloatNode node = new PairedFloatNode();
        node.firstValue = this.first;
        node.secondValue = this.second;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PairedFloatNodeFactory) {
            PairedFloatNodeFactory pairedFloatNodeFactory = (PairedFloatNodeFactory) obj;
            // Both values are compared with DpValues.areEqual, first and then second; any other
            // type is unequal.
            if (DpValues.areEqual(this.first, pairedFloatNodeFactory.first) && DpValues.areEqual(this.second, pairedFloatNodeFactory.second)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.ModifierNodeElement
    public final void updateNode(LayoutNodeBase layoutNodeBase) {
        PairedFloatNode node = (PairedFloatNode) layoutNodeBase;
        node.firstValue = this.first;
        node.secondValue = this.second;
    }

    @Override
    public final int hashCode() {
        // Order matters: swapping the two values changes the hash, just as it breaks equality.
        return Float.hashCode(this.second) + (Float.hashCode(this.first) * 31);
    }
}
