/*
 * Walks a RingBuffer's elements oldest first, starting at its read index and wrapping at capacity.
 * The element count and start index are copied when the iterator is created.
 */
package unnamed;

public final class RingBufferIterator extends AbstractIterator {
    public int left;
    public int nextIndex;
    public final RingBuffer source;

    public RingBufferIterator(RingBuffer ringBuffer) {
        this.source = ringBuffer;
        this.left = ringBuffer.size;
        this.nextIndex = ringBuffer.readIndex;
    }

    @Override
    public final void computeNext() {
        if (this.left == 0) {
            // nothing left: mark the iterator as done
            state = 2;
            return;
        }
        nextValue = this.source.buffer[this.nextIndex];
        state = 1;
        // Wraps back to 0 past the last slot: with capacity 4, readIndex 3 and size 2, the
        // iterator yields slot 3 and then slot 0.
        this.nextIndex = (this.nextIndex + 1) % this.source.capacity;
        this.left--;
    }
}
