/*
 * Byte helpers over linked segments. matchesAt compares a byte-array range with segment bytes from
 * a start position, crossing segment ends through next. readLineSkippingCr reads one line off the
 * front of a buffer. selectFromTrie walks a flattened int trie over the buffer's leading bytes to
 * pick an option index. selectFromTrie treats arriving back at head as the end of data, so it
 * depends on the segments forming a ring.
 */
package unnamed;

public abstract class BufferUtil {
    /**
     * HEX_DIGITS[10] is the byte for 'a' in ResponseCodec.charset.
     */
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(ResponseCodec.charset);
    /**
     * Entry i is the largest i-digit value, e.g. index 3 is 999; index 0 holds -1 and index 19 is
     * Long.MAX_VALUE.
     */
    public static final long[] DECIMAL_LIMITS = {-1, 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, 9999999999L, 99999999999L, 999999999999L, 9999999999999L, 99999999999999L, 999999999999999L, 9999999999999999L, 99999999999999999L, 999999999999999999L, Long.MAX_VALUE};

    public static final boolean matchesAt(Segment segment, int segmentPos, byte[] bytes, int bytesOffset, int bytesLimit) {
        Segment current = segment;
        int pos = segmentPos;
        byte[] other = bytes;
        int offset = bytesOffset;
        int end = bytesLimit;
        int limit = segment.limit;
        byte[] data = segment.data;
        // An empty range returns true without reading any segment. No wrap back to the first
        // segment is checked, so enough bytes must follow segmentPos, and a null next throws from
        // getClass.
        while (offset < end) {
            if (pos == limit) {
                current = current.next;
                current.getClass();
                byte[] nextData = current.data;
                int nextPos = current.pos;
                limit = current.limit;
                data = nextData;
                pos = nextPos;
            }
            if (data[pos] != other[offset]) {
                return false;
            }
            pos++;
            offset++;
        }
        return true;
    }

    public static final String readLineSkippingCr(Buffer2 buffer, long newline) {
        // newline is the offset of the terminator byte, which is skipped without being read. A
        // preceding 13 (CR) is dropped too: for the bytes a, b, CR, LF with newline 3, the line is
        // "ab" and 2 bytes are skipped.
        if (newline > 0 && buffer.getByte(newline - 1) == 13) {
            String line = buffer.readString(newline - 1, ResponseCodec.charset);
            buffer.skip(2L);
            return line;
        }
        String line = buffer.readString(newline, ResponseCodec.charset);
        buffer.skip(1L);
        return line;
    }

    // Matches the buffer's leading bytes against the options trie; -2 means the data ran out and selectTruncated is set.
    public static final int selectFromTrie(Buffer2 buffer, ItemList options, boolean selectTruncated) {
        options.getClass();
        Segment head = buffer.head;
        if (head == null) {
            if (selectTruncated) {
                return -2;
            }
            return -1;
        }
        byte[] data = head.data;
        int headPos = head.pos;
        int headLimit = head.limit;
        int[] trie = options.indexes;
        Segment current = head;
        int prefixIndex = -1;
        int limit = headLimit;
        int pos = headPos;
        int triePos = 0;
        // Node layout: the kind is at trie[triePos], and at triePos+1 is the index of an option
        // that ends here, or -1. The latest such index is kept as the fallback when a longer match
        // fails.
        while (true) {
            int selectIndexPos = triePos + 1;
            int nextTriePos = selectIndexPos + 1;
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[selectIndexPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            if (current == null) {
                if (selectTruncated) {
                    return -2;
                }
                return prefixIndex;
            }
            // Negative kind means a scan node: -kind bytes that must match in order, then one
            // child pointer. Kind -3 at triePos 10 puts the bytes at 12..14 and the pointer at
            // trieLimit 15.
            if (scanOrSelect < 0) {
                int trieLimit = (scanOrSelect * (-1)) + nextTriePos;
                int nextPos;
                while (true) {
                    nextPos = pos + 1;
                    int afterByte = nextTriePos + 1;
                    if ((data[pos] & 255) != trie[nextTriePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = afterByte == trieLimit;
                    if (nextPos == limit) {
                        current.getClass();
                        current = current.next;
                        current.getClass();
                        nextPos = current.pos;
                        data = current.data;
                        limit = current.limit;
                        // Arriving back at head means the input is used up; in the middle of a
                        // scan that is only a partial match.
                        if (current == head) {
                            if (!scanComplete) {
                                if (selectTruncated) {
                                    return -2;
                                }
                                return prefixIndex;
                            }
                            current = null;
                        }
                    }
                    if (scanComplete) {
                        triePos = trie[afterByte];
                        break;
                    }
                    pos = nextPos;
                    nextTriePos = afterByte;
                }
                // A child pointer of 0 or more is the chosen option; a negative one is the negated
                // position of the next node.
                if (triePos >= 0) {
                    return triePos;
                }
                triePos = -triePos;
                pos = nextPos;
            } else {
                // Otherwise this is a select node: kind candidate bytes are searched linearly, and
                // each child sits kind entries after its byte. Kind 2 at triePos 20 tries 22 and
                // 23, and a match at 23 follows trie[25].
                int nextPos = pos + 1;
                int value = data[pos] & 255;
                int selectLimit = nextTriePos + scanOrSelect;
                while (true) {
                    if (nextTriePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (value == trie[nextTriePos]) {
                        triePos = trie[nextTriePos + scanOrSelect];
                        if (nextPos == limit) {
                            current = current.next;
                            current.getClass();
                            nextPos = current.pos;
                            data = current.data;
                            limit = current.limit;
                            if (current == head) {
                                current = null;
                            }
                        }
                        if (triePos >= 0) {
                            return triePos;
                        }
                        triePos = -triePos;
                        pos = nextPos;
                        break;
                    } else {
                        nextTriePos++;
                    }
                }
            }
        }
    }
}
