/*
 * Reads a HEIC file as a state machine over top-level boxes, one 8-byte header at a time. It skips
 * boxes until it finds the one matched by type. Then it publishes an image track whose metadata
 * records where that box's payload sits. Later reads go to a child SampleReader that works on an
 * input shifted by that payload offset. seek either resets the whole machine, when the position is
 * zero, or forwards to the child once samples are being read.
 */
package unnamed;

import java.util.Objects;

public final class HeicExtractor implements Extractor {
    private static final int STATE_CHECK_HEIC_HEADER = 0;
    private static final int STATE_READING_ATOM_HEADER = 1;
    private static final int STATE_LOCATE_FIRST_METADATA = 2;
    private static final int STATE_READING_SAMPLE = 3;
    private static final int STATE_FINISHED = 4;

    /**
     * Sixteen bytes cover an 8-byte box header plus the optional 8-byte extended size that follows
     * it.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(16);

    /**
     * State persists across read calls, so each call resumes exactly where the previous one
     * returned.
     */
    public int state = STATE_CHECK_HEIC_HEADER;
    public long boxSize;
    public int headerSize;
    public int boxType;
    /**
     * File position just past the matched box's header. It is set to -1 whenever seek resets the
     * machine.
     */
    public long metaOffset = -1;

    public ExtractorOutput extractorOutput;
    public SampleReader childExtractor;

    public ExtractorInput input;
    public OffsetInput sampleReader;

    @Override
    public boolean sniff(ExtractorInput input) {
        return IconVectors.isHeic((BufferedInput) input, true);
    }

    @Override
    public int read(
            ExtractorInput input, PositionHolder seekPosition) throws ExtractorException {
        // Header and skip states use break to loop again within the same call. Only end of input,
        // a finished state or a sample read returns to the caller.
        while (true) {
            switch (state) {
                case STATE_CHECK_HEIC_HEADER:
                    int headerLength = headerSize;
                    // A headerSize of zero means no header is buffered yet. The skip state and
                    // seek(0) both reset it to zero so that a fresh header is read.
                    if (headerLength == 0) {
                        // Running out of input before a matching box ends the tracks with an
                        // unseekable map and reports end of input with -1.
                        if (!input.readFullyOrEnd(scratch.data, 0, 8, true)) {
                            extractorOutput.endTracks();
                            extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                            state = STATE_FINISHED;
                            return -1;
                        }
                        headerSize = 8;
                        scratch.setPosition(0);
                        boxSize = scratch.readUnsignedInt();
                        boxType = scratch.readInt();
                    }
                    // A size of 1 marks an extended 64-bit size stored right after the type, as in
                    // ISO base media boxes. After readUnsignedInt and readInt the scratch position
                    // is already 8, so readLong picks up exactly those next 8 bytes.
                    if (boxSize == 1) {
                        input.readFully(scratch.data, 8, 8);
                        headerSize += 8;
                        boxSize = scratch.readLong();
                    }
                    // 'mpvd' box
                    if (boxType == 1836086884) {
                        // The input now sits right after the header, so this position is where the
                        // payload starts. The segment start is this position minus headerSize, and
                        // the payload length is boxSize minus headerSize.
                        metaOffset = input.getPosition();
                        SegmentInfo segmentInfo = new SegmentInfo(0L, metaOffset - headerSize, -9223372036854775807L, metaOffset, boxSize - headerSize);
                        TrackOutput trackOutput = extractorOutput.track(1024, 4);
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.sampleMimeType = MimeHelper.fromString("image/heic");
                        formatBuilder.metadata = new Metadata(new MetadataEntry[]{segmentInfo});
                        TrackFormats.applyFormat(formatBuilder, trackOutput);
                        // Moving to the probe state means the loop goes straight on to check the
                        // payload within the same call.
                        state = STATE_LOCATE_FIRST_METADATA;
                    } else {
                        state = STATE_READING_ATOM_HEADER;
                    }
                    break;
                case STATE_READING_ATOM_HEADER:
                    // Skips the rest of the box. For example, a 24-byte box with an 8-byte header
                    // skips 16 bytes. The remaining length is cast to int.
                    input.skipFully((int) (boxSize - headerSize));
                    headerSize = 0;
                    state = STATE_CHECK_HEIC_HEADER;
                    break;
                case STATE_LOCATE_FIRST_METADATA:
                    // The child reader is created once and reused across calls until seek(0) or
                    // release drops it.
                    if (childExtractor == null) {
                        childExtractor = new SampleReader(BoxTypes.ROOT, 8);
                    }
                    sampleReader = new OffsetInput(input, metaOffset);
                    // Probe failure ends the tracks just as end of input does. The break then
                    // reaches the finished state, which returns -1.
                    if (childExtractor.probe(sampleReader)) {
                        childExtractor.init(new OffsetInput(metaOffset, Objects.requireNonNull(extractorOutput), 4));
                        state = STATE_READING_SAMPLE;
                    } else {
                        extractorOutput.endTracks();
                        extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                        state = STATE_FINISHED;
                        break;
                    }
                    // falls through to reading the first sample
                case STATE_READING_SAMPLE:
                    // The offset wrapper is rebuilt whenever the caller passes a different input
                    // object, so it never reads from a stale input.
                    if (sampleReader == null || input != this.input) {
                        this.input = input;
                        sampleReader = new OffsetInput(input, metaOffset);
                    }
                    SampleReader sampleReader = childExtractor;
                    sampleReader.getClass();
                    int readResult = sampleReader.read(this.sampleReader, seekPosition);
                    // a seek request is relative to the embedded data
                    if (readResult == 1) {
                        seekPosition.position += metaOffset;
                    }
                    return readResult;
                case STATE_FINISHED:
                    return -1;
                default:
                    Exceptions.illegalState();
                    return 0;
            }
        }
    }

    @Override
    public void release() {
        SampleReader extractor = childExtractor;
        if (extractor != null) {
            extractor.getClass();
            childExtractor = null;
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        extractorOutput = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek to position zero restarts header scanning from scratch and discards the child.
        // Any other seek matters only while samples are being read and is ignored in the earlier
        // states.
        if (position == 0) {
            state = STATE_CHECK_HEIC_HEADER;
            headerSize = 0;
            metaOffset = -1;
            if (childExtractor != null) {
                childExtractor = null;
            }
        } else if (state == STATE_READING_SAMPLE) {
            SampleReader sampleReader = childExtractor;
            sampleReader.getClass();
            sampleReader.seek(position, timeUs);
        }
    }
}
