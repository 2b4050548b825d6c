/*
 * Runs a list of BufferProcessor stages as a pipeline. setup() picks the active stages and caches
 * each one's output buffer, and drain() moves bytes from an input buffer through the stages in
 * order, each stage reading the previous stage's output. outputBuffers is index-aligned with
 * activeProcessors, so setup() has to run before drain(), isFinished() or lastIndex() give
 * meaningful results. This class only resets finished, while isFinished() needs it to be true.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class BufferChain {
    /**
     * Every configured stage in pipeline order; equality and hashing use this list.
     */
    public final ReadOnlyList processors;
    public final ArrayList activeProcessors;
    public ByteBuffer[] outputBuffers;
    public boolean finished;

    public BufferChain(ReadOnlyList processors) {
        this.processors = processors;
        this.activeProcessors = new ArrayList();
        this.outputBuffers = new ByteBuffer[0];
        StreamFormat format = StreamFormat.NONE;
        this.finished = false;
    }

    public final void setup() {
        FlushState flush = FlushState.INITIAL;
        this.activeProcessors.clear();
        this.finished = false;
        long position = flush.position;
        // Each active stage is prepared with the position returned by the previous active stage's
        // process(), starting from the initial flush position. Inactive stages are prepared but
        // are neither processed nor kept.
        for (int i = 0; i < this.processors.size(); i++) {
            BufferProcessor bufferProcessor = (BufferProcessor) this.processors.get(i);
            bufferProcessor.prepare(new FlushState(position));
            if (bufferProcessor.isActive()) {
                position = bufferProcessor.process(position);
                // A negative position from any stage fails the check.
                ExceptionHelper.check(position >= 0L);
                this.activeProcessors.add(bufferProcessor);
            }
        }
        // Sized after filtering, so index i refers to the i-th active stage.
        this.outputBuffers = new ByteBuffer[this.activeProcessors.size()];
        for (int i2 = 0; i2 <= lastIndex(); i2++) {
            this.outputBuffers[i2] = ((BufferProcessor) this.activeProcessors.get(i2)).getOutput();
        }
    }

    /**
     * Returns -1 while no active stage exists.
     */
    public final int lastIndex() {
        return this.outputBuffers.length - 1;
    }

    /**
     * True only when finished is set, the last stage reports finished, and its output buffer has
     * been fully read.
     */
    public final boolean isFinished() {
        return this.finished && ((BufferProcessor) this.activeProcessors.get(lastIndex())).isFinished() && !this.outputBuffers[lastIndex()].hasRemaining();
    }

    public final boolean hasActive() {
        return !this.activeProcessors.isEmpty();
    }

    /**
     * Repeats full passes over the stages until a pass neither consumes input nor leaves output to
     * read. A stage whose output is still unread is skipped until the next stage has taken it.
     */
    public final void drain(ByteBuffer inputBuffer) {
        ByteBuffer next;
        boolean z = true;
        while (z) {
            z = false;
            for (int i = 0; i <= lastIndex(); i++) {
                if (!this.outputBuffers[i].hasRemaining()) {
                    BufferProcessor bufferProcessor = (BufferProcessor) this.activeProcessors.get(i);
                    if (bufferProcessor.isFinished()) {
                        // A finished stage whose output is drained flushes the next stage, if
                        // there is one.
                        if (!this.outputBuffers[i].hasRemaining() && i < lastIndex()) {
                            ((BufferProcessor) this.activeProcessors.get(i + 1)).flush();
                        }
                    } else {
                        // Stage 0 reads the caller's input, or EMPTY once that input is used up;
                        // every other stage reads the previous stage's output.
                        if (i > 0) {
                            next = this.outputBuffers[i - 1];
                        } else if (inputBuffer.hasRemaining()) {
                            next = inputBuffer;
                        } else {
                            next = BufferProcessor.EMPTY;
                        }
                        long jRemaining = next.remaining();
                        bufferProcessor.consume(next);
                        this.outputBuffers[i] = bufferProcessor.getOutput();
                        // A stage counts as progress if it took bytes from its source or left new
                        // output. When no stage does either in a pass, the loop ends.
                        z |= (jRemaining - next.remaining() > 0) || this.outputBuffers[i].hasRemaining();
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BufferChain)) {
            return false;
        }
        ReadOnlyList otherProcessors = ((BufferChain) obj).processors;
        ReadOnlyList ownProcessors = this.processors;
        if (ownProcessors.size() != otherProcessors.size()) {
            return false;
        }
        for (int i = 0; i < ownProcessors.size(); i++) {
            // Processors are compared by reference, not by equals().
            if (ownProcessors.get(i) != otherProcessors.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.processors.hashCode();
    }
}
