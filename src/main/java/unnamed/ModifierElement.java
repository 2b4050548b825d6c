/*
 * Describes a node by a modifier, a handler and a key. create() builds a fresh ModifierNode from
 * the modifier and handler, and update() copies both onto an existing node. Equality and hash use
 * only the modifier and the key, so an element with a new handler still matches an old one.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class ModifierElement extends NodeElement {

    public final mf1 modifier;
    public final Function2 handler;
    public final Object key;

    public ModifierElement(mf1 modifier, Function2 handler, Object key) {
        this.modifier = modifier;
        this.handler = handler;
        this.key = key;
    }

    @Override
    public final ModifierNodeBase create() {
        ModifierNode node = new ModifierNode();
        node.modifier = modifier;
        node.handler = handler;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ModifierElement that = (ModifierElement) other;
        // The modifier is compared by identity, and the key must be non-null; the handler is left
        // out.
        return modifier == that.modifier && key.equals(that.key);
    }

    @Override
    public final void update(ModifierNodeBase node) {
        ModifierNode target = (ModifierNode) node;
        target.modifier = modifier;
        target.handler = handler;
    }

    @Override
    public final int hashCode() {
        return key.hashCode() + DataClassHelpers.mixHash(modifier.hashCode() * 31, 31, false);
    }
}
