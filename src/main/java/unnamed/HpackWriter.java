/*
 * Encodes HTTP header lists into HPACK header blocks (RFC 7541) and writes them to sink.
 * writeHeaders drives the work: it first emits any pending table-size update, then looks each
 * header up in the static table and the dynamic table. It writes either an indexed field, a
 * literal that is indexed, or a literal that is not. writeInt and writeString produce the prefixed
 * integers and the optionally Huffman-coded strings. insert and evict keep dynamicTable in step
 * with the table the decoder builds from the same bytes, so entries must be inserted in exactly
 * the order their literals are written.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HpackWriter {
    public final ByteSink2 sink;
    public int maxTableSize;
    /**
     * Array filled from the end: live entries sit in head+1..length-1, with the newest at head+1
     * and the oldest in the last slot.
     */
    public HeaderEntry[] dynamicTable = new HeaderEntry[8];
    /**
     * Index of the next free slot, length - 1 when the table is empty; insert writes here and then
     * moves it down.
     */
    public int head;
    public int entryCount;
    /**
     * Sum of the size of every live entry, kept at or below maxTableSize by insert.
     */
    public int tableSize;
    /**
     * Smallest table size seen since the last update was written; Integer.MAX_VALUE means none,
     * and writeHeaders resets it to that after use.
     */
    public int minSizeSeen;
    public boolean sizeUpdatePending;

    /**
     * Starts with a 4096-byte limit, an empty table and no pending size update.
     */
    public HpackWriter(ByteSink2 sink2) {
        sink = sink2;
        minSizeSeen = Integer.MAX_VALUE;
        maxTableSize = 4096;
        head = dynamicTable.length - 1;
    }

    /**
     * Drops the oldest entries, from the last slot downward, until at least length bytes are
     * freed; a zero or negative length does nothing. The survivors, now entryCount of them, shift
     * up by the number removed and the vacated low slots are nulled. Example: with 8 slots, head 4
     * and entries in 5..7, freeing slot 7 moves 5..6 to 6..7, clears 5 and sets head to 5.
     */
    public final void evict(int length) {
        if (length > 0) {
            int removed = 0;
            for (int i = dynamicTable.length - 1; i >= head && length > 0; i--) {
                HeaderEntry noInspectionFilter = dynamicTable[i];
                if (noInspectionFilter != null) {
                    length -= noInspectionFilter.size;
                }
                int previousSize = tableSize;
                HeaderEntry noInspectionFilter2 = dynamicTable[i];
                if (noInspectionFilter2 != null) {
                    tableSize = previousSize - noInspectionFilter2.size;
                    entryCount--;
                    removed++;
                } else {
                    throw new NullPointerException();
                }
            }
            System.arraycopy(dynamicTable, head + 1, dynamicTable, head + 1 + removed, entryCount);
            Arrays.fill(dynamicTable, head + 1, head + 1 + removed, null);
            head += removed;
        }
    }

    public final void insert(HeaderEntry entry) {
        int delta = entry.size;

        int i = maxTableSize;
        // An entry larger than the whole table empties it and is not stored, so encoder and
        // decoder both end up with an empty table.
        if (delta > i) {
            HeaderEntry[] headerEntryArr = dynamicTable;
            SetFactory.fill(0, headerEntryArr.length, null, headerEntryArr);
            head = dynamicTable.length - 1;
            entryCount = 0;
            tableSize = 0;
            return;
        }
        // Evicts just enough bytes to make room: with a maximum of 4096, 4000 in use and a
        // 200-byte entry, 104 bytes must go; a result of zero or less evicts nothing.
        evict(tableSize + delta - i);
        int i2 = entryCount + 1;
        HeaderEntry[] headerEntryArr2 = dynamicTable;
        // When the array is full it doubles and the old entries are copied into its upper half,
        // keeping their order, and head becomes the old length - 1, the first free slot below
        // them.
        if (i2 > headerEntryArr2.length) {
            HeaderEntry[] doubled = new HeaderEntry[(headerEntryArr2.length * 2)];
            System.arraycopy(headerEntryArr2, 0, doubled, headerEntryArr2.length, headerEntryArr2.length);
            head = dynamicTable.length - 1;
            dynamicTable = doubled;
        }
        int i3 = head;
        head = i3 - 1;
        dynamicTable[i3] = entry;
        entryCount++;
        tableSize += delta;
    }

    /**
     * Writes a string literal, Huffman-coded only when that is strictly shorter. The first pass
     * sums the code lengths in bits and rounds up to bytes: a 10-byte string whose codes total 61
     * bits needs 8 bytes, so it is coded.
     */
    public final void writeString(ByteString data) {
        int i = 0;

        long len = 0;
        for (int i2 = 0; i2 < data.size(); i2++) {
            byte b = data.getByte(i2);
            byte[] bArr = ByteConstants.VALUES;
            len += (long) HuffmanTables.LENGTHS[b & 0xff];
        }
        if (((int) ((len + 7) >> 3)) < data.size()) {
            ByteSink2 buffer = new ByteSink2();
            long bits = 0;
            for (int i3 = 0; i3 < data.size(); i3++) {
                byte b2 = data.getByte(i3);
                byte[] bArr2 = ByteConstants.VALUES;
                int b3 = b2 & 0xff;
                int code = HuffmanTables.CODES[b3];
                byte bitLength = HuffmanTables.LENGTHS[b3];
                // Each code is appended at the low end of bits, and i counts the bits not yet
                // written; once 8 or more are pending, (bits >> i) brings the oldest 8 into the
                // low byte.
                bits = (bits << ((int) bitLength)) | ((long) code);
                i += (int) bitLength;
                while (true) {
                    if (i < 8) {
                        break;
                    } else {
                        i -= 8;
                        buffer.writeByte((int) (bits >> i));
                    }
                }
            }

            // Leftover bits are padded with ones: with 3 left, they shift up 5 places and 255 >>>
            // 3 supplies the five 1 bits.
            if (i > 0) {
                buffer.writeByte((int) ((bits << (8 - i)) | (255 >>> i)));
            }
            ByteString encoded = buffer.readByteString(buffer.size);

            // The length uses a 7-bit prefix, and 128 sets the Huffman flag; the plain path below
            // uses the same prefix with the flag clear.
            writeInt(encoded.size(), 127, 128);
            sink.write(encoded);
            return;
        }
        writeInt(data.size(), 127, 0);
        sink.write(data);
    }

    public final void writeHeaders(ArrayList headerBlock) {
        // A pending size change is signalled before any header. The smallest size seen is sent
        // first if it dropped below the current maximum, then the current maximum, each with
        // pattern 32 and a 5-bit prefix.
        if (sizeUpdatePending) {
            int minSizeSeenTemp = minSizeSeen;
            if (minSizeSeenTemp < maxTableSize) {
                writeInt(minSizeSeenTemp, 31, 32);
            }
            sizeUpdatePending = false;
            minSizeSeen = Integer.MAX_VALUE;
            writeInt(maxTableSize, 31, 32);
        }

        List<HeaderEntry> headers = headerBlock;
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            HeaderEntry header = headers.get(i);
            // Names are lowercased before lookup and writing, so names that differ only in case
            // share table entries.
            ByteString name = header.name.toAsciiLowercase();
            ByteString byteString = header.value;
            int headerIndex = -1, headerNameIndex = -1;
            Integer staticIndex = StaticTable.NAME_TO_FIRST_INDEX.get(name);
            if (staticIndex != null) {
                // Static indexes are one-based. For indexes 2 to 7 the value is checked against
                // that row and the next one, since those names fill two adjacent rows; any other
                // static name is reused by name only.
                headerNameIndex = staticIndex + 1;
                if (2 <= headerNameIndex && headerNameIndex < 8) {
                    if (ByteUtils.startsWith(StaticTable.HEADER_TABLE[staticIndex].value, byteString)) {
                        headerIndex = headerNameIndex;
                    } else if (ByteUtils.startsWith(StaticTable.HEADER_TABLE[headerNameIndex].value, byteString)) {
                        headerIndex = headerNameIndex + 1;
                    }

                }
            }

            // Dynamic entries are searched newest first; slot j maps to j - head plus the static
            // table length, so the newest entry gets the first index after the static table. A
            // full match ends the search, and a name-only match is kept only if no earlier name
            // index was found.
            if (headerIndex == -1) {
                int j = head + 1;
                int length = dynamicTable.length;
                while (j < length) {
                    HeaderEntry noInspectionFilter = dynamicTable[j];
                    if (noInspectionFilter != null) {
                        if (ByteUtils.startsWith(noInspectionFilter.name, name)) {
                            HeaderEntry noInspectionFilter2 = dynamicTable[j];
                            if (noInspectionFilter2 != null) {
                                if (!ByteUtils.startsWith(noInspectionFilter2.value, byteString)) {
                                    if (headerNameIndex == -1) {
                                        headerNameIndex = (j - head) + StaticTable.HEADER_TABLE.length;
                                    }
                                } else {
                                    headerIndex = (j - head) + StaticTable.HEADER_TABLE.length;
                                    break;
                                }
                            } else {
                                throw new NullPointerException();
                            }
                        }
                        j++;
                    } else {
                        throw new NullPointerException();
                    }
                }
            }
            // A full match becomes an indexed field: a 7-bit prefix with the top bit set.
            if (headerIndex != -1) {
                writeInt(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                // 64 marks a literal with incremental indexing and a new name; the header is then
                // inserted so the table mirrors the decoder's.
                sink.writeByte(64);
                writeString(name);
                writeString(byteString);
                insert(header);
            } else {
                ByteString byteString2 = HeaderEntry.PSEUDO_PREFIX;
                name.getClass();
                byteString2.getClass();
                // Names outside PSEUDO_PREFIX, and the CONNECTION name, are written with indexing
                // (6-bit prefix, 64) and inserted. Other pseudo-header names use the literal form
                // without indexing (4-bit prefix, 0) and stay out of the dynamic table.
                if (!name.regionMatches(0, byteString2, byteString2.size()) || ByteUtils.startsWith(HeaderEntry.CONNECTION, name)) {
                    writeInt(headerNameIndex, 63, 64);
                    writeString(byteString);
                    insert(header);
                } else {
                    writeInt(headerNameIndex, 15, 0);
                    writeString(byteString);
                }
            }
        }
    }

    /**
     * Writes an HPACK integer. Values below prefixMask fit in the first byte beside bits;
     * otherwise the first byte holds prefixMask and the rest follows in 7-bit groups, low group
     * first, with 128 marking continuation. Example: 1337 with prefix 31 gives 31, then 154 and
     * 10.
     */
    public final void writeInt(int value, int prefixMask, int bits) {
        if (value < prefixMask) {
            sink.writeByte(bits | value);
            return;
        }
        sink.writeByte(bits | prefixMask);
        int value2 = value - prefixMask;
        while (value2 >= 128) {
            sink.writeByte(128 | (value2 & 127));
            value2 >>>= 7;
        }
        sink.writeByte(value2);
    }
}
