/*
 * Tests whether the item currently held in a ValueRef still matches a given revision under a
 * CartRules object.
 */
package unnamed;

public final class CartItemCondition implements CheckCondition {
    public final CartRules handoffState;
    public final ValueRef item;
    public final int revision;

    public CartItemCondition(CartRules handoffState, ValueRef item, int revision) {
        this.handoffState = handoffState;
        this.item = item;
        this.revision = revision;
    }

    @Override
    public final boolean isSatisfied() {
        // Reads item.value on every call, so a replaced value is seen; a non-CartItem value fails
        // the cast.
        return handoffState.matches((CartItem) item.value, revision);
    }
}
