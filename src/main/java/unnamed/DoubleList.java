/*
 * A growable buffer of doubles. position counts the filled slots, and build returns a copy of the
 * array cut to that count.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleList extends PrimitiveBuffer {
    public double[] buffer;

    public int position;

    @Override
    public final Object build() {
        double[] array = this.buffer;
        int size = size();
        return Arrays.copyOf(array, size);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        if (this.buffer.length < capacity) {
            // Grows to whichever is larger, double the length or the capacity asked for. With
            // length 4, asking for 5 gives 8 and asking for 20 gives 20.
            this.buffer = Arrays.copyOf(this.buffer, Math.max(this.buffer.length * 2, capacity));
        }
    }

    @Override
    public final int size() {
        return this.position;
    }
}
