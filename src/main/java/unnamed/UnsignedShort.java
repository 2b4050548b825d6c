/*
 * Wraps a 16-bit value and treats it as unsigned for ordering and printing, while equality and
 * hashing use the raw short.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short s) {
        this.value = s;
    }

    @Override
    public final int compareTo(Object o) {
        // Masking with 0xffff maps the value to 0..65535, so (short) -1 sorts above 1 and prints
        // as 65535.
        return Intrinsics.compare(this.value & 0xffff, ((UnsignedShort) o).value & 0xffff);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof UnsignedShort) && this.value == ((UnsignedShort) other).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value & 0xffff);
    }
}
