/*
 * Carries a ContentLambda into a CallbackNode: create builds a fresh node holding the callback,
 * update overwrites the callback on an existing node, and equality and hash follow the callback,
 * so two elements match only when they hold the same callback object.
 */
package unnamed;

public final class CallbackModifierElement extends ModifierElement {

    public final ContentLambda callback;

    public CallbackModifierElement(ContentLambda callback) {
        this.callback = callback;
    }

    @Override
    public final ModifierNode create() {
        CallbackNode node = new CallbackNode();
        node.callback = this.callback;
        return node;
    }

    @Override
    public final boolean equals(Object otherModifier) {
        if (this == otherModifier) {
            return true;
        }
        if (!(otherModifier instanceof CallbackModifierElement)) {
            return false;
        }
        return this.callback == ((CallbackModifierElement) otherModifier).callback;
    }

    @Override
    public final void update(ModifierNode node) {
        ((CallbackNode) node).callback = this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
