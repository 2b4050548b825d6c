/*
 * Tracks frame starts in chunked byte data and emits sample metadata to a SampleSink.
 * handleStartCode finds the key-frame flag, and outputSample sizes each sample from the last
 * recorded position.
 */
package unnamed;

public final class NalSampleWriter {

    public final SampleSink output;

    public long lastTimeUs;
    public boolean searchingFrameStart;
    public boolean keyFrameFlag;
    public boolean hasSyncFrame;
    public long frameTimeUs;
    public int nalType;
    public int pendingSkip;


    public NalSampleWriter(SampleSink videoOutput) {
        this.output = videoOutput;
    }


    public void handleStartCode(int start, int end, byte[] nalData) {
        if (this.searchingFrameStart) {
            int pendingSkip = this.pendingSkip;
            // pendingSkip counts bytes already passed in earlier chunks, so the wanted byte may
            // lie in a later chunk. Example: start 10, end 12 and pendingSkip 0 give offset 11,
            // inside this chunk.
            int sliceOffset = start + 1 - pendingSkip;
            if (sliceOffset < end) {
                // A zero in the top two bits of this byte marks a key frame.
                this.keyFrameFlag = (nalData[sliceOffset] & 0xC0) >> 6 == 0;
                this.searchingFrameStart = false;
                return;
            }
            this.pendingSkip = end - start + pendingSkip;
        }
    }


    public void outputSample(long position, int offset, boolean hasOutputFormat) {
        // Requires frameTimeUs to differ from -9223372036854775807 before any sample is written.
        ExceptionHelper.checkState(this.frameTimeUs != -9223372036854775807L);

        if (this.nalType == 0xB6 && hasOutputFormat && this.hasSyncFrame) {
            // Example: position 5000 after a recorded 3200 gives a size of 1800.
            int size = (int) (position - this.lastTimeUs);

            this.output.sampleMetadata(
                    this.frameTimeUs,
                    this.keyFrameFlag ? 1 : 0,
                    size,
                    offset,
                    null
            );
        }

        // For nalType 0xB3 the previous position is kept, so the next sample's size also covers
        // these bytes.
        if (this.nalType != 0xB3) {
            this.lastTimeUs = position;
        }

    }
}
