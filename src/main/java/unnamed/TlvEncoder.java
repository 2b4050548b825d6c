package unnamed;

import java.util.List;

public abstract class TlvEncoder {

    public static final int version = 0;

    public static final long baseTimestamp = Clock2.now();


    /**
     * Кодирует список пар (тег, значение) в линейное представление TLV.
     *
     * @param map Список пар: первый элемент — тег, второй — байтовый массив данных.
     * @return Результирующий массив байтов TLV.
     */
    public static final byte[] encodeTlv(List map) {

        map.getClass();

        byte[] bytes = new byte[0];

        for (Pair2 pair : (List<Pair2>) map) {
            int first = ((Number) pair.first).intValue();

            byte[] value = (byte[]) pair.second;
            value.getClass();
            byte[] intBytes = first > 16777215 ? new byte[]{(byte) (first >>> 24), (byte) (first >>> 16), (byte) (first >>> 8), (byte) first} : first > 65535 ? new byte[]{(byte) (first >>> 16), (byte) (first >>> 8), (byte) first} : first > 255 ? new byte[]{(byte) (first >>> 8), (byte) first} : new byte[]{(byte) first};
            int length = value.length;
            bytes = SetFactory.concat(bytes, SetFactory.concat(SetFactory.concat(intBytes, length < 128 ? new byte[]{(byte) length} : length <= 255 ? new byte[]{-127, (byte) length} : new byte[]{-126, (byte) (length >>> 8), (byte) length}), value));
        }

        int size = bytes.length + 2;
        return SetFactory.concat(new byte[]{(byte) (size >>> 8), (byte) size, -106, -14}, bytes);

    }
}
