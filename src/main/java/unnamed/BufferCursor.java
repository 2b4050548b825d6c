/*
 * Moves a cursor over a segmented buffer and can also grow or shrink that buffer. A cursor is
 * attached by setting buffer. seek then positions it at a byte offset by walking the circular
 * segment list from the nearest known point, and exposes the segment's array as data with start to
 * end as the readable range. resizeBuffer2 trims or extends the tail segments and repositions the
 * cursor, and close detaches it. Each of the three methods reports an illegal state when no buffer
 * is attached.
 */
package unnamed;

import java.io.Closeable;
import java.util.Arrays;

public final class BufferCursor implements Closeable {
    public Buffer2 buffer;
    public byte[] data;
    public int end = -1;
    public long offset = -1;
    /**
     * Only read/write cursors may resize, and for them seek swaps a shared segment for a private
     * copy before exposing its array.
     */
    public boolean readWrite;
    /**
     * When segment is null, data is null and start and end are -1, while offset still holds the
     * position, either -1 or the buffer size.
     */
    public BufferSegment segment;
    public int start = -1;

    @Override
    public final void close() {
        if (this.buffer != null) {
            this.buffer = null;
            this.segment = null;
            this.offset = -1L;
            this.data = null;
            this.start = -1;
            this.end = -1;
            return;
        }
        // Closing a cursor that is already detached is reported rather than ignored.
        ErrorLog.illegalState("not attached to a buffer");
    }

    public final void resizeBuffer2(long newSize) {
        Buffer2 buffer = this.buffer;
        if (buffer == null) {
            ErrorLog.illegalState("not attached to a buffer");
        } else if (!this.readWrite) {
            ErrorLog.illegalState("resizeBuffer() only permitted for read/write buffers");
        } else {
            long oldSize = buffer.size;
            if (newSize <= oldSize) {
                // Shrinking to the current size does nothing except reset the cursor to the end.
                if (newSize < 0) {
                    ErrorLog.illegalArgument("newSize < 0: " + newSize);
                    return;
                }
                long bytesToRemove = oldSize - newSize;
                while (true) {
                    if (bytesToRemove <= 0) {
                        break;
                    }
                    BufferSegment head = buffer.head;
                    BufferSegment tail = head.prev;
                    int limit = tail.limit;
                    long segmentSize = (long) (limit - tail.pos);
                    // Whole tail segments are dropped until the remainder fits in one; e.g.
                    // removing 80 with a 50-byte tail recycles it, then trims 30 from the new
                    // tail.
                    if (segmentSize > bytesToRemove) {
                        tail.limit = limit - ((int) bytesToRemove);
                        break;
                    }
                    // The tail is unlinked before recycling, so the recycled segment is no longer
                    // reachable from the buffer.
                    buffer.head = tail.pop();
                    SegmentRecycler.recycle(tail);
                    bytesToRemove -= segmentSize;
                }
                // After shrinking, the cursor sits at the new end, the same state seek(newSize)
                // produces.
                this.segment = null;
                this.offset = newSize;
                this.data = null;
                this.start = -1;
                this.end = -1;
            } else if (newSize > oldSize) {
                boolean first = true;
                long bytesToAdd = newSize - oldSize;
                while (bytesToAdd > 0) {
                    BufferSegment tail = buffer.writableSegment(1);
                    // Each pass fills at most 8192 - limit bytes; e.g. growing 100 to 10000 with a
                    // tail limit of 8000 adds 192 first.
                    int count = (int) Math.min(bytesToAdd, (long) (8192 - tail.limit));
                    int newLimit = tail.limit + count;
                    tail.limit = newLimit;
                    bytesToAdd -= (long) count;
                    // The cursor lands on the first added byte: offset is the old size and start
                    // is where this pass began writing.
                    if (first) {
                        this.segment = tail;
                        this.offset = oldSize;
                        this.data = tail.data;
                        this.start = newLimit - count;
                        this.end = newLimit;
                        first = false;
                    }
                }
            }
            // Size is written only after the segment limits already add up to it.
            buffer.size = newSize;
        }
    }

    public final int seek(long newOffset) {
        Buffer2 buffer = this.buffer;
        if (buffer != null) {
            // Accepts -1 through size inclusive; -1 and size both leave the cursor unpositioned.
            if ((newOffset >= -1 && newOffset <= buffer.size) || newOffset == -1 || newOffset == buffer.size) {
                if (newOffset != -1) {
                    if (newOffset != buffer.size) {
                        // Walk from whichever known position is closer: the buffer ends or the current segment.
                        BufferSegment tail = buffer.head;
                        BufferSegment head = this.segment;
                        long min = 0;
                        long max = buffer.size;
                        if (head != null) {
                            // Buffer offset of the current segment's first byte, found by stepping
                            // back from the cursor by start - pos.
                            long segmentOffset = this.offset - ((long) (this.start - head.pos));
                            // A target before the current segment bounds the search to
                            // head..segment; otherwise it is segment..end.
                            if (segmentOffset > newOffset) {
                                tail = head;
                                head = buffer.head;
                                max = segmentOffset;
                            } else {
                                min = segmentOffset;
                            }
                        } else {
                            head = tail;
                        }
                        // With segments 100, 200 and 300 long and no current segment, target 250
                        // walks forward and stops in the second, where min is 100.
                        if (max - newOffset > newOffset - min) {
                            while (true) {
                                long nextMin = min + ((long) (head.limit - head.pos));
                                if (newOffset < nextMin) {
                                    break;
                                }
                                head = head.next;
                                min = nextMin;
                            }
                        } else {
                            min = max;
                            // Walking back from the end: target 500 subtracts the last segment's
                            // 300, giving min 300 and stopping there.
                            while (min > newOffset) {
                                tail = tail.prev;
                                min -= (long) (tail.limit - tail.pos);
                            }
                            head = tail;
                        }
                        if (this.readWrite) {
                            // Writers must not touch a shared array, so the copy is linked in
                            // after the original and the original is then unlinked.
                            if (head.shared) {
                                byte[] sharedData = head.data;
                                BufferSegment unsharedCopy = new BufferSegment(Arrays.copyOf(sharedData, sharedData.length), head.pos, head.limit, false, true);
                                // The buffer's head reference is moved first, because it would
                                // otherwise still point at the unlinked original.
                                if (buffer.head == head) {
                                    buffer.head = unsharedCopy;
                                }
                                head.push(unsharedCopy);
                                BufferSegment previous = unsharedCopy.prev;
                                previous.pop();
                                head = unsharedCopy;
                            }
                        }
                        this.segment = head;
                        this.offset = newOffset;
                        this.data = head.data;
                        // start is the target's index in the array, e.g. pos + 150 for offset 250
                        // in a segment starting at 100.
                        int newStart = head.pos + ((int) (newOffset - min));
                        this.start = newStart;
                        int newLimit = head.limit;
                        this.end = newLimit;
                        // Returns how many bytes are readable from start to the segment's end.
                        return newLimit - newStart;
                    }
                }
                this.segment = null;
                this.offset = newOffset;
                this.data = null;
                this.start = -1;
                this.end = -1;
                return -1;
            }
            // Anything outside -1 through size is rejected here.
            throw new ArrayIndexOutOfBoundsException("offset=" + newOffset + " > size=" + buffer.size);
        }
        ErrorLog.illegalState("not attached to a buffer");
        // Reached only after reporting the missing buffer; 0 is returned.
        return 0;
    }
}
