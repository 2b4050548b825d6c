/*
 * Collects the characters written to it and sends each line that ends in a newline to the debug
 * log as one entry, under the fixed FragmentManager tag; flush and close also send any partial
 * line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

/** Writer that sends each completed line to logcat. */
public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);
    public final String tag = "FragmentManager";

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            Log.d(this.tag, sb.toString());
            // The buffer is emptied in place, so the same StringBuilder is reused; an empty buffer
            // sends nothing.
            sb.delete(0, sb.length());
        }
    }

    @Override
    public final void write(char[] chars, int offset, int length) {
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            // The newline only ends the line; it is never stored in the buffer.
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
