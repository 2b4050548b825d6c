/*
 * Reads binary data from a wrapped stream in a byte order that can be switched, while counting
 * consumed bytes in position. The multi-byte integer reads build values from single bytes
 * according to byteOrder. The boolean, char, unsigned-byte and UTF reads go straight to
 * DataInputStream. totalLength is copied from a wrapped ExifInputStream, set to the array length
 * by the byte-array constructor, and is -1 otherwise. mark, reset and skipBytes throw, so
 * skipFully is the way to move forward.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifInputStream extends InputStream implements DataInput {
    /**
     * Allocated by skipFully only when skip makes no progress, then reused by later calls.
     */
    public byte[] skipBuffer;
    public final DataInputStream input;
    /**
     * Running count of consumed bytes; each read method adds the size it consumes, and skipFully
     * adds the bytes it skipped.
     */
    public int position;
    /**
     * Checked on every multi-byte integer read, so changing it between calls changes how the
     * following values are built.
     */
    public ByteOrder byteOrder;
    public int totalLength;

    public ExifInputStream(InputStream stream) {
        this(stream, ByteOrder.BIG_ENDIAN);
    }

    public ExifInputStream(InputStream stream, ByteOrder order) {
        this.input = new DataInputStream(stream);
        input.mark(0);
        position = 0;
        byteOrder = order;
        // Wrapping another ExifInputStream keeps its known total length; any other stream leaves
        // -1.
        totalLength = stream instanceof ExifInputStream ? ((ExifInputStream) stream).totalLength : -1;
    }

    public ExifInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
        // Set after the delegating constructor, replacing the -1 it stored for the new
        // ByteArrayInputStream.
        totalLength = bytes.length;
    }

    @Override
    public final int available() throws IOException {
        return input.available();
    }

    public final void skipFully(int count) throws IOException {
        int total = 0;
        while (total < count) {
            int remaining = count - total;
            DataInputStream in = input;
            // skip may return fewer bytes than asked, or 0 before the end, so the loop repeats
            // until count is reached.
            int skipped = (int) in.skip(remaining);
            if (skipped <= 0) {
                // When skip gives nothing, reading into the scratch buffer forces progress and
                // detects end of stream; e.g. count 10000 with skip always 0 reads 8192 bytes,
                // then 1808.
                if (skipBuffer == null) skipBuffer = new byte[8192];
                int read = in.read(skipBuffer, 0, Math.min(8192, remaining));
                if (read == -1) throw new EOFException(DataClassHelpers.format("Reached EOF while skipping ", count, " bytes."));
                skipped = read;
            }
            total += skipped;
        }
        // position changes only after the whole count succeeded; an EOFException leaves it as it
        // was.
        position += total;
    }

    @Override
    public final void mark(int readAheadLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        position++;
        return input.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        position++;
        return input.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        position++;
        int value = input.read();
        // Unlike read, end of stream raises EOFException here instead of returning -1.
        if (value < 0) throw new EOFException();
        return (byte) value;
    }

    @Override
    public final char readChar() throws IOException {
        // DataInputStream.readChar is always big-endian, so byteOrder does not apply to chars.
        position += 2;
        return input.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Goes through readLong, so byteOrder applies and position grows by 8 there.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] bytes) throws IOException {
        position += bytes.length;
        input.readFully(bytes);
    }

    @Override
    public final int readInt() throws IOException {
        position += 4;
        InputStream in = input;
        int b1 = in.read();
        int b2 = in.read();
        int b3 = in.read();
        int b4 = in.read();
        // A byte read at end of stream is -1, which makes the OR negative, so one check covers all
        // four bytes.
        if ((b1 | b2 | b3 | b4) < 0) throw new EOFException();
        ByteOrder order = byteOrder;
        // Example: bytes 12 34 56 78 (hex) give 0x78563412 little-endian and 0x12345678
        // big-endian.
        if (order == ByteOrder.LITTLE_ENDIAN) return (b4 << 24) + (b3 << 16) + (b2 << 8) + b1;
        if (order == ByteOrder.BIG_ENDIAN) return (b1 << 24) + (b2 << 16) + (b3 << 8) + b4;
        // Reached only when byteOrder is neither constant, such as null; the 0 below is returned
        // only if this call returns.
        SwitchAdapter.throwIoExceptionWith("Invalid byte order: ", byteOrder);
        return 0;
    }

    @Override
    public final String readLine() {
        // Logs and returns null instead of reading a line.
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        position += 8;
        InputStream in = input;
        int b1 = in.read();
        int b2 = in.read();
        int b3 = in.read();
        int b4 = in.read();
        int b5 = in.read();
        int b6 = in.read();
        int b7 = in.read();
        int b8 = in.read();
        if ((b1 | b2 | b3 | b4 | b5 | b6 | b7 | b8) < 0) throw new EOFException();
        ByteOrder order = byteOrder;
        if (order == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before the shift, because an int shift by 32 or more
            // uses the distance modulo 32.
            return ((long) b8 << 56) + ((long) b7 << 48) + ((long) b6 << 40) + ((long) b5 << 32)
                    + ((long) b4 << 24) + ((long) b3 << 16) + ((long) b2 << 8) + b1;
        }
        if (order == ByteOrder.BIG_ENDIAN) {
            return ((long) b1 << 56) + ((long) b2 << 48) + ((long) b3 << 40) + ((long) b4 << 32)
                    + ((long) b5 << 24) + ((long) b6 << 16) + ((long) b7 << 8) + b8;
        }
        SwitchAdapter.throwIoExceptionWith("Invalid byte order: ", byteOrder);
        return 0L;
    }

    @Override
    public final short readShort() throws IOException {
        position += 2;
        InputStream in = input;
        int b1 = in.read();
        int b2 = in.read();
        if ((b1 | b2) < 0) throw new EOFException();
        ByteOrder order = byteOrder;
        // The cast keeps the low 16 bits, so bytes FF FE in big-endian order give -2, where
        // readUnsignedShort gives 65534.
        if (order == ByteOrder.LITTLE_ENDIAN) return (short) ((b2 << 8) + b1);
        if (order == ByteOrder.BIG_ENDIAN) return (short) ((b1 << 8) + b2);
        SwitchAdapter.throwIoExceptionWith("Invalid byte order: ", byteOrder);
        return 0;
    }

    @Override
    public final String readUTF() throws IOException {
        position += 2;
        return input.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        position++;
        // Delegates, so end of stream raises EOFException from DataInputStream.
        return input.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        position += 2;
        InputStream in = input;
        int b1 = in.read();
        int b2 = in.read();
        if ((b1 | b2) < 0) throw new EOFException();
        ByteOrder order = byteOrder;
        if (order == ByteOrder.LITTLE_ENDIAN) return (b2 << 8) + b1;
        if (order == ByteOrder.BIG_ENDIAN) return (b1 << 8) + b2;
        SwitchAdapter.throwIoExceptionWith("Invalid byte order: ", byteOrder);
        return 0;
    }

    @Override
    public final void reset() {
        // Rewinding is not possible through this class; the constructor's mark call reaches only
        // the inner stream.
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int count) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final void readFully(byte[] bytes, int offset, int length) throws IOException {
        position += length;
        input.readFully(bytes, offset, length);
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int result = input.read(bytes, offset, length);
        // position grows by the count actually read, which can be less than length.
        position += result;
        return result;
    }
}
