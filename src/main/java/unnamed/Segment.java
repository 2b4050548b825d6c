package unnamed;

/**
 * A segment of a buffer.
 *
 * <p>Each segment in a buffer is a node of a circular doubly-linked list referencing the following
 * and preceding segments in the buffer.
 *
 * <p>The underlying byte arrays of segments may be shared between segments. When a segment's byte
 * array is shared its data may not be moved. Only the owner segment is allowed to append to the
 * byte array, writing data at {@code limit} and beyond. Positions, limits, prev, and next
 * references are not shared.
 */
public final class Segment {
    /** The size of all segments in bytes. */
    static final int SIZE = 8192;

    /**
     * May be shared with other segments; see shared and owner.
     */
    public final byte[] data;

    /** The next byte of application data to read in this segment. */
    public int pos;

    /** The first byte of available data ready to be written to. */
    public int limit;

    /** True if other segments use the same byte array. */
    public boolean shared;

    /** True if this segment owns the byte array and can append to it, extending {@code limit}. */
    public final boolean owner;

    // next segment in the linked list
    public Segment next;

    // previous segment in the linked list
    public Segment prev;

    /**
     * A new segment owns a fresh SIZE-byte array and starts empty, with pos and limit at 0 and not
     * shared.
     */
    public Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor. Returns null if the
     * list is now empty.
     */
    public final Segment pop() {
        // A segment whose next is itself is the only node, so removing it leaves the list empty
        // and null is returned.
        Segment result = next != this ? next : null;
        prev.getClass();
        prev.next = next;
        next.getClass();
        next.prev = prev;
        // Clearing the links keeps a recycled segment from holding references into the list.
        next = null;
        prev = null;
        return result;
    }

    /**
     * Appends {@code segment} after this segment in the circularly-linked list.
     */
    public final void push(Segment segment) {
        // This segment must already be linked, because next is dereferenced. segment's previous
        // links are overwritten.
        segment.getClass();
        segment.prev = this;
        segment.next = next;
        next.getClass();
        next.prev = segment;
        next = segment;
    }

    /**
     * Marks this segment's byte array as shared and returns a new segment over the same data in
     * {@code [pos..limit)} that does not own the array.
     */
    public final Segment share() {
        // Marking the original shared stops writeTo from compacting its array, which would move
        // bytes the copy still reads.
        shared = true;
        int pos1 = pos;
        int limit1 = limit;
        // The copy is not the owner, so writeTo refuses to append to it.
        return new Segment(data, pos1, limit1, true, false);
    }

    /**
     * Moves {@code byteCount} bytes from this segment to {@code sink}, first shifting the sink's data
     * to the start of its array if the bytes would not fit otherwise.
     */
    public final void writeTo(Segment sink, int byteCount) {
        sink.getClass();
        if (sink.owner) {
            // Example: sink pos 3000, limit 8000, byteCount 1000 gives 9000 > 8192. After
            // compacting, 5000 + 1000 = 6000 fits.
            int newLimit = sink.limit + byteCount;
            if (newLimit > SIZE) {
                if (sink.shared) {
                    // Shared bytes may not be moved, so a write that does not fit after the tail
                    // is not performed.
                    Exceptions.fail();
                    return;
                }
                int newLimit2 = newLimit - sink.pos;
                if (newLimit2 > SIZE) {
                    Exceptions.fail();
                    return;
                }
                byte[] sinkData = sink.data;
                // Moves the unread bytes to the start of the array, freeing the space before pos.
                ArrayCopies.copyInto(sinkData, sinkData, 0, sink.pos, sink.limit, 2);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            byte[] target = sink.data;
            int targetLimit = sink.limit;
            int sourcePos = pos;
            ArrayCopies.copy(targetLimit, sourcePos, sourcePos + byteCount, data, target);
            sink.limit += byteCount;
            pos += byteCount;
            return;
        }
        ErrorLog.fail("only owner can write");
    }
}
