/*
 * Ties a layout node to a ModifierKey: e creates a KeyedNode holding the key, f writes the key
 * onto an existing node, and equality follows the key.
 */
package unnamed;

final class ElementKey extends wg5 {
    public final ModifierKey key;

    public ElementKey(ModifierKey modifierKey) {
        this.key = modifierKey;
    }

    @Override
    public final LayoutNodeBase e() {
        return new KeyedNode(this.key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Keys are compared by reference, so two elements holding equal but distinct keys are
        // unequal.
        return (obj instanceof ElementKey) && this.key == ((ElementKey) obj).key;
    }

    @Override
    public final void f(LayoutNodeBase layoutNodeBase) {
        ((KeyedNode) layoutNodeBase).modifierKey = this.key;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
