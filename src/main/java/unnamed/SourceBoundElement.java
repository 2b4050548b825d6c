/*
 * Modifier element that creates and updates SourceBoundNode instances, copying its source function
 * into key1 and a fixed packed value into key2. Two elements are equal only when they hold the
 * same function object, and the hash follows that function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class SourceBoundElement extends ModifierNode {
    public final Function1 source;

    public SourceBoundElement(Function1 source) {
        this.source = source;
    }

    @Override
    public final ModifierNodeBase create() {
        SourceBoundNode node = new SourceBoundNode();
        node.key1 = this.source;
        // Both packed 32-bit halves hold Integer.MIN_VALUE.
        node.key2 = -9223372034707292160L;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Uses reference comparison, so two distinct but equivalent function objects count as
            // different elements.
            return other instanceof SourceBoundElement && this.source == ((SourceBoundElement) other).source;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final void update(ModifierNodeBase modifierNode) {
        SourceBoundNode node = (SourceBoundNode) modifierNode;
        // A reused node gets the same two keys as a freshly created one, so create and update
        // leave identical state.
        node.key1 = this.source;
        node.key2 = -9223372034707292160L;
    }
}
