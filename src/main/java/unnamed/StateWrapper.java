/*
 * Wraps a single ShapeBase, set to MediaUtils.defaultShape by the constructor. Two wrappers are
 * equal when both are exactly StateWrapper and their states are equal, and the hash code is the
 * state's.
 */
package unnamed;

public final class StateWrapper {
    public final ShapeBase state;

    public StateWrapper() {
        ShapeKind shape = MediaUtils.defaultShape;
        this.state = shape;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class<?> clazz = o.getClass();

                if (StateWrapper.class == clazz) {
                    StateWrapper other = (StateWrapper) o;

                    if (this.state.equals(other.state)) {
                        return true;
                    }
                }
            }

            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
