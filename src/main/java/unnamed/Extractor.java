/*
 * Contract implemented by readers such as ImageExtractor: init receives a ys1, sniff and read take
 * an xs1, read also takes an ew1 and returns an int, and seek takes a position and a time.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public interface Extractor {
    /**
     * Implementations that do not override this get the shared n36.V.
     */
    public default List getTrackFormats() {
        final pi2 s = si2.S;
        return n36.V;
    }

    void init(ys1 output);

    void seek(long position, long time);

    void release();

    boolean sniff(xs1 input) throws EOFException;

    int read(xs1 input, ew1 holder) throws IOException;
}
