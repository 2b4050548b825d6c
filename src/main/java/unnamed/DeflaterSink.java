/*
 * Keeps one closed flag whose effect depends on kind. For kind 0, each write feeds the source's
 * bytes to the Deflater one segment at a time, and deflate drains the compressed output into the
 * tail segment of the downstream buffer. flush forces a sync flush, and close finishes the stream
 * before it frees native resources. For kind 1, a delegate IOException marks the sink closed, so
 * later writes are discarded. For kind 2, which the SinkOwner constructor builds, close detaches
 * the timeout and sets the owner's state to 3.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

/**
 * {@link Sink} with three behaviours chosen by {@code kind}: 0 compresses written bytes with a
 * {@link Deflater} into a {@link BufferedSink}, 1 forwards to a delegate sink and reports its
 * IOExceptions to an {@link ErrorHandler}, any other kind writes to the owner's buffered sink
 * under a {@link ForwardingTimeout}.
 */
public final class DeflaterSink implements Sink {
    /**
     * Kind 0 expects a BufferedSink here, kind 1 a Sink, and kind 2 the ForwardingTimeout made by
     * the SinkOwner constructor.
     */
    public final Object delegate;

    /**
     * For kind 0 this is set by close. For kind 1 it is set by a failed delegate call, and later
     * writes are then skipped. For kind 2 it is set by close, and later writes then go to
     * ErrorLog.fail.
     */
    public boolean closed;

    public final int kind;

    /**
     * Kind 0 expects the Deflater here, kind 1 the ErrorHandler, and kind 2 the SinkOwner.
     */
    public final Object owner;

    /**
     * Used for kinds 0 and 1. The delegate and owner must have the types the kind expects, or the
     * casts in each method throw ClassCastException.
     */
    public DeflaterSink(Sink delegate, Object owner, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.owner = owner;
    }

    /**
     * Wraps the timeout of the owner's buffered sink, so close can swap the timeout out without
     * touching the sink.
     */
    public DeflaterSink(SinkOwner sinkOwner) {
        kind = 2;
        this.owner = sinkOwner;
        BufferedSink bufferedSink = (BufferedSink) sinkOwner.holder.sink;
        Timeout timeout = bufferedSink.sink.timeout();
        ForwardingTimeout forwardingTimeout = new ForwardingTimeout(timeout);
        this.delegate = forwardingTimeout;
    }

    @Override public void write(Buffer2 source, long byteCount) {
        switch (this.kind) {
            case 0: {
                Deflater deflater = (Deflater) this.owner;
                // getClass serves only as a null check on source.
                source.getClass();
                IconVectors.checkRange(source.size, 0L, byteCount);
                while (byteCount > 0) {
                    // Share bytes from the head segment of 'source' with the deflater.
                    Segment head = source.head;
                    head.getClass();
                    // Each pass feeds at most the readable part of the head segment. For example,
                    // byteCount 10000 with a full 8192-byte head feeds 8192 bytes, then 1808 from
                    // the next segment.
                    int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
                    // The Deflater keeps a reference to this array rather than a copy. The segment
                    // is therefore advanced or recycled only after deflate has consumed the input.
                    deflater.setInput(head.data, head.pos, toDeflate);

                    // Deflate those bytes into sink.
                    deflate(false);

                    // Mark those bytes as read.
                    source.size -= toDeflate;
                    head.pos += toDeflate;
                    // A fully drained head is unlinked and returned to the pool. pop returns null
                    // when it was the last segment, which leaves source empty.
                    if (head.pos == head.limit) {
                        source.head = head.pop();
                        SegmentPool.recycle(head);
                    }

                    byteCount -= toDeflate;
                }

                // Clears the input so the Deflater no longer refers to a segment array that the
                // pool may reuse.
                deflater.setInput(FillModifierKt.emptyBytes, 0, 0);
                return;
            }
            case 1:
                // After a failure, the bytes are still removed from source, so the caller sees the
                // write as consumed.
                if (this.closed) {
                    source.skip(byteCount);
                    return;
                }
                try {
                    // The delegate may throw IOException without declaring it.
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Sink) this.delegate).write(source, byteCount);
                    return;
                } catch (IOException e) {
                    // The sink is marked closed before the handler is told, so writes made after
                    // the failure are dropped.
                    this.closed = true;
                    ((ErrorHandler) this.owner).handle(e);
                    return;
                }
            default:
                if (!this.closed) {
                    Util.checkOffsetAndCount(source.size, 0L, byteCount);
                    BufferedSink bufferedSink = (BufferedSink) ((SinkOwner) this.owner).holder.sink;
                    bufferedSink.write(source, byteCount);
                } else {
                    ErrorLog.fail("closed");
                }
                return;
        }
    }

    @Override public void flush() {
        switch (this.kind) {
            case 0:
                // SYNC_FLUSH makes the Deflater emit all pending output, so a reader can decode
                // every byte written before this flush.
                deflate(true);
                ((BufferedSink) this.delegate).flush();
                return;
            case 1:
                try {
                    // The delegate may throw IOException without declaring it.
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Sink) this.delegate).flush();
                    return;
                } catch (IOException e) {
                    this.closed = true;
                    ((ErrorHandler) this.owner).handle(e);
                    return;
                }
            default:
                // A closed kind-2 sink ignores flush silently, while a write to it fails.
                if (!this.closed) {
                    BufferedSink bufferedSink = (BufferedSink) ((SinkOwner) this.owner).holder.sink;
                    bufferedSink.flush();
                    return;
                }
                return;
        }
    }

    /**
     * Loops, deflating into the writable tail segment of the downstream buffer and passing
     * completed segments on through emitCompleteSegments. It stops only when a pass produces
     * nothing and the Deflater needs more input.
     */
    public void deflate(boolean syncFlush) {
        int deflated;

        BufferedSink bufferedSink = (BufferedSink) this.delegate;
        Deflater deflater = (Deflater) this.owner;
        Buffer2 buffer = bufferedSink.buffer;
        while (true) {
            // writableSegment(1) returns a tail with at least one free byte, so each deflate call
            // gets SIZE minus limit bytes of room.
            Segment s = buffer.writableSegment(1);

            try {
                if (syncFlush) {
                    deflated = deflater.deflate(s.data, s.limit, Segment.SIZE - s.limit,
                            Deflater.SYNC_FLUSH);
                } else {
                    deflated = deflater.deflate(s.data, s.limit, Segment.SIZE - s.limit);
                }
            } catch (IllegalStateException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            } catch (NullPointerException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }

            // When deflated is 0 but needsInput is false, the loop tries again, because the
            // Deflater may still hold output, as it does after finish.
            if (deflated > 0) {
                s.limit += deflated;
                buffer.size += deflated;
                bufferedSink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // An untouched tail is unlinked and recycled so the buffer keeps no empty segment.
                // Because the list is circular, pop returns the existing head, or null if this
                // tail was the only segment.
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop();
                    SegmentPool.recycle(s);
                }
                return;
            }
        }
    }

    @Override public Timeout timeout() {
        switch (this.kind) {
            case 0:
                return ((BufferedSink) this.delegate).sink.timeout();
            case 1:
                return ((Sink) this.delegate).timeout();
            default:
                return (ForwardingTimeout) this.delegate;
        }
    }

    @Override public void close() {
        switch (this.kind) {
            case 0: {

                // Once closed is set, later close calls do nothing, even if the first close threw.
                if (this.closed) {
                    return;
                }

                // Emit deflated data to the underlying sink. If this fails, we'll still have to
                // free the deflater's native resources. The first failure is rethrown at the end.
                Throwable thrown = null;
                try {
                    Deflater deflater = (Deflater) this.owner;
                    // finish followed by deflate writes out the remaining compressed data and ends
                    // the stream. This happens before end() frees the Deflater's native memory.
                    deflater.finish();
                    deflate(false);
                } catch (Throwable e) {
                    thrown = e;
                }

                try {
                    Deflater deflater1 = (Deflater) this.owner;
                    deflater1.end();
                } catch (Throwable e) {
                    // The three steps all run, but only the first failure is kept and rethrown;
                    // later ones are dropped.
                    if (thrown == null) thrown = e;
                }

                try {
                    ((BufferedSink) this.delegate).close();
                } catch (Throwable e) {
                    if (thrown == null) thrown = e;
                }

                // closed is set before the rethrow, so a failed close is not attempted again.
                this.closed = true;

                if (thrown != null) throw sneakyThrow(thrown);
                return;
            }
            case 1:
                try {
                    // The delegate may throw IOException without declaring it.
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Sink) this.delegate).close();
                    return;
                } catch (IOException e) {
                    this.closed = true;
                    ((ErrorHandler) this.owner).handle(e);
                    return;
                }
            default:
                SinkOwner sinkOwner = (SinkOwner) this.owner;
                // Only the first close swaps Timeout.NONE into the forwarding timeout, before
                // calling a() and b() on the timeout it replaced. After that, timeout() callers no
                // longer see the original timeout.
                if (!this.closed) {
                    this.closed = true;
                    ForwardingTimeout forwardingTimeout = (ForwardingTimeout) this.delegate;
                    Timeout timeout = forwardingTimeout.delegate;
                    Timeout timeout2 = Timeout.NONE;
                    forwardingTimeout.delegate = timeout2;
                    timeout.a();
                    timeout.b();
                    sinkOwner.state = 3;
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 includes its downstream sink in the string; the other kinds use Object's
        // default form.
        switch (this.kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                sb.append("DeflaterSink(");
                BufferedSink bufferedSink = (BufferedSink) this.delegate;
                sb.append(bufferedSink);
                sb.append(")");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    // Throws any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the unchecked cast lets any
        // throwable, checked or not, propagate unchanged. The return type lets callers write throw
        // sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
