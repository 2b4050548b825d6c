/*
 * A growable list of primitive ints: elements is the backing array and size counts the used
 * prefix, so only indices 0 until size hold values. add grows the array through ensureCapacity
 * before it writes. get, set and removeAt check the index against size and pass out-of-range
 * indices to ca0.m instead of touching the array.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {
    public int size;
    public int[] elements;

    /**
     * Capacity 0 reuses IntArrays.EMPTY instead of allocating a new array, and the first add then
     * grows it.
     */
    public IntList(int i) {
        this.elements = i == 0 ? IntArrays.EMPTY : new int[i];
    }

    public final void add(int i) {
        ensureCapacity(this.size + 1);
        int[] iArr = this.elements;
        int i2 = this.size;
        iArr[i2] = i;
        this.size = i2 + 1;
    }

    /**
     * Grows to i or to half again the current length, whichever is larger. Length 16 needing 17
     * becomes max(17, 24) = 24. Length 0 needing 1 becomes max(1, 0) = 1, because 0 * 3 / 2 is 0.
     * The extra slots are zero and lie past size.
     */
    public final void ensureCapacity(int i) {
        int[] iArr = this.elements;
        if (iArr.length < i) {
            int[] copyOf = Arrays.copyOf(iArr, Math.max(i, (iArr.length * 3) / 2));
            this.elements = copyOf;
        }
    }

    public final int get(int i) {
        if (i >= 0 && i < this.size) {
            return this.elements[i];
        }
        ca0.m("Index must be between 0 and size");
        return 0;
    }

    /**
     * The default capacity is 16.
     */
    public IntList() {
        this(16);
    }

    /**
     * An empty list is reported through DecodeFailure.fail; otherwise the value at size - 1 is
     * read.
     */
    public final int removeLast() {
        int i = this.size;
        if (i != 0) {
            this.size = i - 1;
            return this.elements[i - 1];
        }
        DecodeFailure.fail("IntList is empty.");
        return 0;
    }

    public final void removeAt(int i) {
        if (i < 0 || i >= this.size) {
            ca0.m("Index must be between 0 and size");
            return;
        }
        int[] iArr = this.elements;
        int i2 = iArr[i];
        // Removing the last element needs no shift, so only size changes.
        if (i != this.size - 1) {
            op.W(i, i + 1, this.size, iArr, iArr);
        }
        this.size--;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the first size entries are compared, so two lists with the same contents but
        // different capacities are equal.
        if ((obj instanceof IntList) && ((IntList) obj).size == this.size) {
            int[] iArr = this.elements;
            int[] iArr2 = ((IntList) obj).elements;
            IndexRange range = Geometry.until(0, this.size);
            int i = range.first;
            int i2 = range.last;
            if (i <= i2) {
                while (iArr[i] == iArr2[i]) {
                    if (i == i2) {
                        return true;
                    }
                    i++;
                }
                return false;
            }
            // An empty range, as for two empty lists, counts as equal.
            return true;
        }
        return false;
    }

    public final void set(int i, int i2) {
        if (i < 0 || i >= this.size) {
            ca0.m("Index must be between 0 and size");
            return;
        }
        int[] iArr = this.elements;
        int i3 = iArr[i];
        iArr[i] = i2;
    }

    @Override
    public final int hashCode() {
        int[] iArr = this.elements;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            i2 += Integer.hashCode(iArr[i3]) * 31;
        }
        return i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int[] iArr = this.elements;
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            if (i2 == -1) {
                sb.append("...");
                return sb.toString();
            }
            if (i2 != 0) {
                sb.append(", ");
            }
            sb.append(i3);
        }
        sb.append("]");
        return sb.toString();
    }
}
