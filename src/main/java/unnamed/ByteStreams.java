/*
 * Reads an InputStream to its end into one byte array. It fills a queue of growing chunks and
 * joins them once the total is known. The total is capped at 2147483639 bytes, and a longer stream
 * raises OutOfMemoryError.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    /**
     * Joins the first buffersize bytes of the queued chunks, removing them as it goes; every chunk
     * but the last must be full. If the first chunk alone holds exactly buffersize bytes, it is
     * returned without a copy.
     */
    public static byte[] concatChunks(ArrayDeque<byte[]> arraydeque, int buffersize) {
        if (arraydeque.isEmpty()) return new byte[0];
        byte[] dest = arraydeque.remove();
        int i = buffersize - dest.length;
        if (dest.length == buffersize) return dest;
        byte[] result = Arrays.copyOf(dest, buffersize);
        while (i > 0) {
            byte[] src = arraydeque.remove();
            int copylength = Math.min(i, src.length);
            System.arraycopy(src, 0, result, buffersize - i, copylength);
            i -= copylength;
        }
        return result;
    }

    public static byte[] readAllBytes(InputStream inputstream) throws IOException {
        ArrayDeque arraydeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes.
        int buffersize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int toberead = 0;
        while (toberead < 2147483639) {
            int tobereadinthisiteration = Math.min(buffersize, 2147483639 - toberead);
            byte[] temparray = new byte[tobereadinthisiteration];
            arraydeque.add(temparray);
            int offset = 0;
            while (offset < tobereadinthisiteration) {
                int read = inputstream.read(temparray, offset, tobereadinthisiteration - offset);
                // On an immediately empty stream toberead is 0, and an empty array results.
                if (read == -1) return concatChunks(arraydeque, toberead);
                offset += read;
                toberead += read;
            }
            // Chunks grow fourfold below 4096 and twofold after that: 128, 512, 2048, 8192, 16384.
            buffersize = Invalidator.clampToInt((long) buffersize * (buffersize < 4096 ? 4 : 2));
        }
        if (inputstream.read() != -1) throw new OutOfMemoryError("input is too large to fit in a byte array");
        return concatChunks(arraydeque, 2147483639);
    }

    static {
        new ByteStreamsInitializer();
    }
}
