/*
 * Collects packet bytes from pages whose lacing table lists segment lengths, where a value of 255
 * means the packet carries on into the next entry. For kind 1 the pu4 source reads each page
 * header, readLacingLength turns runs of lacing values into byte counts, and readSegments appends
 * those bytes to the c25 buffer until a packet ends. lacingIndex, segmentIndex and endOfPage
 * persist across calls. Other kinds hold only a TaggedHolder and a string, which createDataSource
 * hands to a new x91.
 */
package unnamed;

import java.io.EOFException;

public final class SegmentReader implements y51 {
    public final Object source;  // pu4 for kind 1, TaggedHolder otherwise
    public Object buffer;         // c25 for kind 1, String otherwise
    public int segmentIndex;      // number of lacing values last read for kind 1
    public int lacingIndex;       // current lacing index for kind 1, -1 when a new page is needed
    public boolean endOfPage;     // whether the last packet read is complete

    /**
     * Kind 1 allocates 255 entries of 255 bytes, 65025 bytes in all, and starts at lacingIndex -1
     * so the first read fetches a page. Only kind 1 suits readSegments, since it casts source to
     * pu4, and createDataSource casts buffer to String, which a kind 1 instance does not hold.
     */
    public SegmentReader(int kind) {
        switch (kind) {
            case 1:
                this.source = new pu4();
                this.buffer = new c25(0, new byte[255 * 255]);
                this.lacingIndex = -1;
                return;
            default:
                this.source = new TaggedHolder(14);
                this.lacingIndex = 8000;
                this.segmentIndex = 8000;
                return;
        }
    }

    // Sums lacing values from startIndex until one is below 255
    public int readLacingLength(int startIndex) {
        // Example: the values 255, 255 and 10 from startIndex give 520 and leave segmentIndex at
        // 3. If the table ends first, the partial sum is returned and segmentIndex counts only the
        // values read.
        segmentIndex = 0;
        int totalLength = 0;
        int segmentIdx;
        do {
            int checkingIndex = segmentIndex;
            int globalIndex = startIndex + checkingIndex;
            pu4 pageHeader = (pu4) source;
            if (globalIndex >= pageHeader.c) {
                return totalLength;
            }
            int[] lacingValues = pageHeader.f;
            int currentIntSegment = segmentIndex;
            int currentSegmentValue = currentIntSegment + 1;
            segmentIndex = currentSegmentValue;
            segmentIdx = lacingValues[globalIndex];
            totalLength += segmentIdx;
        } while (segmentIdx == 255);
        return totalLength;
    }

    @Override
    public a61 createDataSource() {
        return new x91(
                (String) buffer,
                lacingIndex,
                segmentIndex,
                endOfPage,
                (TaggedHolder) source
        );
    }

    public boolean readSegments(xs1 inputStream) throws EOFException, MalformedDataException {
        pu4 pageReader = (pu4) source;
        c25 segmentBuffer = (c25) buffer;
        MiscUtils2.checkAssertNoMessage(inputStream != null);
        // A packet completed on the previous call is dropped here through J(0), so the next one
        // starts from an empty buffer.
        if (endOfPage) {
            endOfPage = false;
            segmentBuffer.J(0);
        }
        do {
            if (endOfPage) {
                return true;
            }

            // Check if new segment needs to be read
            if (lacingIndex < 0) {
                if (!pageReader.b(inputStream, -1) || !pageReader.a(inputStream, true)) {
                    return false;
                }

                int segmentOffset = pageReader.d;
                int segmentData = pageReader.a;
                int segmentSize = 0;

                // Skip the continued packet at the start of a page when nothing is buffered
                if ((segmentData & 1) == 1 && segmentBuffer.c == 0) {
                    // The skipped bytes are added to the offset passed to l, and lacingIndex
                    // starts after their entries; for example, a leading run of 255 and 40 adds
                    // 295 bytes and starts at index 2.
                    segmentOffset += readLacingLength(0);
                    segmentSize += segmentIndex;
                }

                try {
                    inputStream.l(segmentOffset);
                } catch (EOFException e) {
                    return false;
                }

                lacingIndex = segmentSize;
            }

            // Read segments of known data
            int segmentsToRead = readLacingLength(lacingIndex);
            int nextLacingIndex = lacingIndex + segmentIndex;
            if (segmentsToRead > 0) {
                segmentBuffer.c(segmentBuffer.c + segmentsToRead);
                byte[] bufferBytes = segmentBuffer.a;
                int bufferPosition = segmentBuffer.c;
                try {
                    inputStream.readFully(bufferBytes, bufferPosition, segmentsToRead);
                } catch (EOFException e) {
                    return false;
                }
                segmentBuffer.L(segmentBuffer.c + segmentsToRead);
                // The packet is complete only when the last lacing value used is below 255. A run
                // that reaches the table end on 255 leaves this false, so the loop fetches the
                // next page and keeps appending.
                endOfPage = pageReader.f[nextLacingIndex - 1] != 255;
            }
            if (nextLacingIndex == pageReader.c) {
                // Using up the whole table forces a new page header on the next pass.
                nextLacingIndex = -1;
            }
            lacingIndex = nextLacingIndex;
        } while (true);
    }
}
