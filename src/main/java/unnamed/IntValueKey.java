/*
 * Key identified by a single int. Two keys are equal when their values match, and the hash is the
 * value times 31.
 */
package unnamed;

public final class IntValueKey extends KeyBase {
    public final int value;

    public IntValueKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof IntValueKey) && this.value == ((IntValueKey) o).value;
    }

    @Override
    public final int hashCode() {
        return this.value * 31;
    }
}
