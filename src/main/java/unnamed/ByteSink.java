/*
 * A destination for bytes: write takes byteCount bytes from a source, alongside flush, close and a
 * timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    void write(ByteSink2 source, long byteCount);

    @Override
    void close();

    SinkTimeout timeout();

    @Override
    void flush();
}
