/*
 * Declares a seekable reader over a DataSource that reads long values through a DataSink.
 */
package unnamed;

import java.io.EOFException;

public interface PositionedReader {
    void seek(long offset);
    DataSource getSource();
    long readLong(DataSink sink) throws EOFException, MalformedDataException;
}
