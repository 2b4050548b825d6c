/*
 * Pools input sample buffers and output buffers for a decoder whose decoding step is left to
 * subclasses. A caller takes the single current input with dequeueInput, fills it, and hands it
 * back through queueInput. queueInput either recycles the input or numbers and queues it.
 * dequeueOutput then drains queued inputs timed no later than offsetUs, decodes them, and fills
 * one of the pending output buffers. flush returns every queued and current input to the free
 * pool.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class BufferPool2 implements BufferSource {

    /**
     * Holds the input handed out by dequeueInput and not yet queued; at most one exists at a time.
     */
    public SampleBuffer current;
    public long bufferCount;

    public final ArrayDeque freeBuffers = new ArrayDeque<>();

    /**
     * Output buffers available to dequeueOutput; two are created up front, each with a
     * MultiTargetHandler as its release callback.
     */
    public final ArrayDeque pendingStart;
    public final ArrayDeque queuedBuffers;

    public long startTimeUs;
    public long offsetUs;

    public BufferPool2() {
        // Ten input buffers are preallocated; dequeueInput returns null once all of them are out.
        for (int i = 0; i < 10; i++) {
            freeBuffers.add(new SampleBuffer(1));
        }

        ArrayDeque pool = new ArrayDeque<>();
        this.pendingStart = pool;
        for (int j = 0; j < 2; j++) {
            MultiTargetHandler handler = new MultiTargetHandler(5, this);
            OutputBuffer buffer = new OutputBuffer();
            buffer.releaseCallback = handler;
            pool.add(buffer);
        }
        this.queuedBuffers = new ArrayDeque<>();
        // This value marks the start time as unset, and queueInput skips its start-time check
        // while it holds.
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public void release() {
    }

    @Override
    public final void setStartTime(long j) {
        startTimeUs = j;
    }

    @Override
    public final void setOffset(long j) {
        this.offsetUs = j;
    }

    @Override
    public final Object dequeueInput() {
        // Only one input may be outstanding, so dequeuing twice before queueInput fails the state
        // check.
        ExceptionHelper.checkState(current == null);
        if (freeBuffers.isEmpty()) {
            return null;
        }
        SampleBuffer dequeued = (SampleBuffer) freeBuffers.pollFirst();
        current = dequeued;

        return current;
    }

    @Override
    public final void queueInput(InputBuffer buffer) {
        // Only the buffer last handed out may be queued.
        ExceptionHelper.checkArgument(buffer == current);
        SampleBuffer currentBuffer = (SampleBuffer) buffer;

        long j = currentBuffer.timeUs;
        // Inputs that end before the start time are recycled without being decoded
        if (!currentBuffer.isFlagSet(4)
                && j != Long.MIN_VALUE
                && this.startTimeUs != -9223372036854775807L
                && j < this.startTimeUs) {
            currentBuffer.clear();
            freeBuffers.add(currentBuffer);
        } else {
            // Order numbers increase 0, 1, 2 and so on until flush resets the count.
            currentBuffer.order = this.bufferCount++;
            queuedBuffers.add(currentBuffer);
        }
        current = null;
    }

    @Override
    public void flush() {
        bufferCount = 0;
        offsetUs = 0;

        while (!queuedBuffers.isEmpty()) {
            SampleBuffer buffer = (SampleBuffer) queuedBuffers.poll();
            String key = Constants2.DEFAULT;
            buffer.clear();
            freeBuffers.add(buffer);
        }
        SampleBuffer current = this.current;
        if (current != null) {
            current.clear();
            freeBuffers.add(current);
            this.current = null;
        }
    }

    @Override
    public OutputBuffer dequeueOutput() {
        ArrayDeque deque = this.pendingStart;
        // Without a free output buffer nothing can be produced, so queued inputs stay where they
        // are.
        if (deque.isEmpty()) {
            return null;
        }
        while (!this.queuedBuffers.isEmpty()) {
            SampleBuffer head = earliestQueued();
            String key = Constants2.DEFAULT;
            // Later inputs wait; right after flush offsetUs is 0, so only inputs timed at 0 or
            // earlier are drained.
            if (head.timeUs > this.offsetUs) {
                break;
            }
            SampleBuffer sampleBuffer = head;
            this.queuedBuffers.remove(sampleBuffer);
            // An input with flag 4 yields an output with flag 4 and no decoded data.
            if (sampleBuffer.isFlagSet(4)) {
                OutputBuffer nextOutputBuffer = (OutputBuffer) deque.pollFirst();
                nextOutputBuffer.addFlag(4);
                sampleBuffer.clear();
                this.freeBuffers.add(sampleBuffer);
                return nextOutputBuffer;
            }
            decodeBuffer(sampleBuffer);
            // When decoding gives no output, the input is recycled and the loop moves on, so one
            // call may consume several inputs.
            if (hasDecodedOutput()) {
                DecodedBuffer createDecoded = createDecoded();
                OutputBuffer nextOutputBuffer2 = (OutputBuffer) deque.pollFirst();
                long j = nextOutputBuffer2.timeUs = sampleBuffer.timeUs;
                nextOutputBuffer2.decoded = createDecoded;
                nextOutputBuffer2.offsetUs = j;
                sampleBuffer.clear();
                this.freeBuffers.add(sampleBuffer);
                return nextOutputBuffer2;
            }
            sampleBuffer.clear();
            this.freeBuffers.add(sampleBuffer);
        }
        return null;
    }

    private SampleBuffer earliestQueued() {
        SampleBuffer earliest = null;
        for (Object o : this.queuedBuffers) {
            SampleBuffer b = (SampleBuffer) o;
            if (earliest == null) {
                earliest = b;
            } else if (b.isFlagSet(4) != earliest.isFlagSet(4)) {
                if (!b.isFlagSet(4)) {
                    earliest = b;
                }
            } else if (b.timeUs < earliest.timeUs
                    || (b.timeUs == earliest.timeUs && b.order < earliest.order)) {
                earliest = b;
            }
        }
        return earliest;
    }

    public abstract void decodeBuffer(SampleBuffer buffer);

    public abstract DecodedBuffer createDecoded();

    public abstract boolean hasDecodedOutput();
}
