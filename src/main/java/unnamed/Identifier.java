/*
 * Wraps a single value for use as a key compared by identity.
 */
package unnamed;

public final class Identifier {

    public final Object value;


    public Identifier(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object v) {
        if (v == this) {
            return true;
        }
        if (v instanceof Identifier) {
            // Compares the wrapped values by reference, not with equals, so two Identifiers over
            // equal but distinct objects are not equal.
            return this.value == ((Identifier) v).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() ^ 0xF4243;
    }


    @Override
    public String toString() {
        return "Identifier{" +
                "value=" + this.value +
                '}';
    }
}
