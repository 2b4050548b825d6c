/*
 * Encodes a list of (tag, bytes) pairs into one TLV byte array. Each entry is a tag in as few
 * big-endian bytes as possible, then a length, then the value, and the whole body follows a
 * four-byte header.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.ArraysKt;

public abstract class TlvEncoder {

    public static final int version = 0;

    public static final long baseTimestamp = System.currentTimeMillis();


    /**
     * Кодирует список пар (тег, значение) в линейное представление TLV.
     *
     * @param map Список пар: первый элемент — тег, второй — байтовый массив данных.
     * @return Результирующий массив байтов TLV.
     */
    public static final byte[] encodeTlv(List map) {

        // Throws NullPointerException on a null list, and each pair's value must also be non-null.
        map.getClass();

        byte[] bytes = new byte[0];

        for (Pair pair : (List<Pair>) map) {
            int first = ((Number) pair.getFirst()).intValue();

            byte[] value = (byte[]) pair.getSecond();
            value.getClass();
            // Tags take 1 to 4 bytes depending on size, e.g. 300 becomes 0x01 0x2C. A negative tag
            // falls to the one-byte branch.
            byte[] intBytes = first > 16777215 ? new byte[]{(byte) (first >>> 24), (byte) (first >>> 16), (byte) (first >>> 8), (byte) first} : first > 65535 ? new byte[]{(byte) (first >>> 16), (byte) (first >>> 8), (byte) first} : first > 255 ? new byte[]{(byte) (first >>> 8), (byte) first} : new byte[]{(byte) first};
            int length = value.length;
            // Lengths below 128 take one byte. Up to 255 they take 0x81 plus the byte, and longer
            // ones take 0x82 plus the low 16 bits. Example: 200 gives 0x81 0xC8.
            bytes = ArraysKt.plus(bytes, ArraysKt.plus(ArraysKt.plus(intBytes, length < 128 ? new byte[]{(byte) length} : length <= 255 ? new byte[]{-127, (byte) length} : new byte[]{-126, (byte) (length >>> 8), (byte) length}), value));
        }

        // The two-byte size prefix counts the body plus 2, e.g. a 10-byte body gives 0x00 0x0C,
        // and two fixed bytes follow it.
        int size = bytes.length + 2;
        return ArraysKt.plus(new byte[]{(byte) (size >>> 8), (byte) size, -106, -14}, bytes);

    }
}
