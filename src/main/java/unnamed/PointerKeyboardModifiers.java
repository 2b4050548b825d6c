/*
 * Wraps a single packed int of keyboard modifier bits as an immutable value. Equality, hashing and
 * the string form all depend on that int alone.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    @Override
    public final boolean equals(final Object o) {
        return o instanceof PointerKeyboardModifiers && ((PointerKeyboardModifiers) o).packedValue == this.packedValue;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return DataClassHelpers.format("PointerKeyboardModifiers(packedValue=", this.packedValue, ")");
    }

    public PointerKeyboardModifiers(final int packedValue) {
        this.packedValue = packedValue;
    }
}
