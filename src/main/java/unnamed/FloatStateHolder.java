/*
 * Wraps a StateValue and reads its current value as a float. Equality and hash code are delegated
 * to the wrapped state.
 */
package unnamed;

public final class FloatStateHolder implements StateLike {
    public final StateValue state;

    public FloatStateHolder(StateValue stateValue) {
        this.state = stateValue;
    }

    public final float floatValue2() {
        // Throws ClassCastException if the state holds something other than a Number.
        return ((Number)this.state.get()).floatValue();
    }

    @Override
    public final StateRef asState() {
        return this.state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatStateHolder) {
            // Compares against the other holder's asState(), which returns its state field.
            return this.state.equals(
                    (Object)((StateLike) obj).asState());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
