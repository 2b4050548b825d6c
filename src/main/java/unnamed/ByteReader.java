/*
 * Reads into buffer starting at offset, up to length bytes, returning an int and possibly throwing
 * any of the declared exceptions.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public interface ByteReader {
    int read(
            byte[] buffer, int offset, int length)
            throws InterruptedIOException, UnsupportedEncodingException, ReaderException, SourceException, DataException;
}
