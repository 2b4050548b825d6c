/*
 * A BufferedOutputStream whose underlying stream can be swapped after close, so one buffer serves
 * several streams in turn. close flushes and closes the current target, and reopen installs the
 * next one.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class ReusableBufferedOutputStream extends BufferedOutputStream {
    public boolean closed;

    @Override // java.io.OutputStream, java.io.FilterOutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            Throwable closeFailure;
            // Set first, so it is true even when flush or close throws.
            this.closed = true;
            Throwable failure = null;
            // Both flush and close are attempted. If both fail, the flush failure is thrown and
            // the close failure is dropped.
            try {
                flush();
            } catch (Throwable flushFailure) {
                failure = flushFailure;
            }
            try {
                this.out.close();
                closeFailure = null;
            } catch (Throwable e) {
                closeFailure = e;
            }
            if (failure == null) {
                failure = closeFailure;
            }
            if (failure != null) {
                String info = u89.a;
                throw failure;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked IOException leave close without being declared or
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void reopen(OutputStream outputStream) {
        na3.v(this.closed);
        this.out = outputStream;
        // Resetting count drops any bytes still in the buffer, such as ones left by a failed
        // flush, so they never reach the new stream.
        this.count = 0;
        this.closed = false;
    }

    public ReusableBufferedOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    public ReusableBufferedOutputStream(OutputStream outputStream, int size) {
        super(outputStream, size);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
