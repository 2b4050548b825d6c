/*
 * Wraps a sample stream so its timeline is shifted by a fixed offset. Skip targets move back by
 * the offset and read sample times move forward by it. Every other call goes straight through.
 */
package unnamed;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream stream;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream sampleStream, long j) {
        this.stream = sampleStream;
        this.offsetUs = j;
    }

    @Override
    public final boolean isReady() {
        return this.stream.isReady();
    }

    @Override
    public final void maybeThrowError() {
        this.stream.maybeThrowError();
    }

    @Override
    public final int skipData(long j) {
        // A skip to 5000 with an offset of 1000 asks the wrapped stream for 4000.
        return this.stream.skipData(j - this.offsetUs);
    }

    @Override
    public final int readData(TaggedHolder holder, DecoderInputBuffer decoderInputBuffer, int i) {
        int l = this.stream.readData(holder, decoderInputBuffer, i);
        // -4 signals that a sample buffer was read
        if (l == -4) {
            decoderInputBuffer.timeUs += this.offsetUs;
        }
        return l;
    }
}
