/*
 * Encodes bytes as Base64 text. Each run of three input bytes is packed into a 24-bit value and
 * written as four 6-bit indexes into the alphabet. A one- or two-byte tail goes to the inherited
 * encodeChunk, and '=' is passed to the parent as the padding character.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends StandardEncoding {
    public Base64Encoder(String name, String alphabet) {
        super(new EncodingAlphabet(name, alphabet.toCharArray()), Character.valueOf('='));
        // Every 6-bit index is at most 63, so the alphabet must hold exactly 64 characters.
        MiscUtils2.checkAssert(alphabet.toCharArray().length == 0x40);
    }

    @Override
    public final void encodeBlocks(StringBuilder builder, byte[] bytes, int count) throws IOException {
        int length = bytes.length;
        int pos = 0;
        MiscUtils2.checkRangeIndexes(0, count, length);
        int remaining = count;
        // Example: bytes 0x4D, 0x61 and 0x6E give the value 0x4D616E, whose 6-bit groups from the
        // top are 19, 22, 5 and 46.
        while(remaining >= 3) {
            int b0 = (bytes[pos] & 0xFF) << 16;
            int lastIndex = pos + 2;
            int combined = (bytes[pos + 1] & 0xFF) << 8 | b0;
            pos += 3;
            int value = bytes[lastIndex] & 0xFF | combined;
            EncodingAlphabet table = this.alphabet;
            char[] digits = table.chars;
            char[] digits1 = table.chars;
            ((Appendable)builder).append(digits[value >>> 18]);
            ((Appendable)builder).append(digits1[value >>> 12 & 0x3F]);
            ((Appendable)builder).append(digits1[value >>> 6 & 0x3F]);
            ((Appendable)builder).append(digits1[value & 0x3F]);
            remaining -= 3;
        }
        // Here count - pos is 1 or 2, because the loop has consumed every full triple.
        if(pos < count) {
            this.encodeChunk(builder, bytes, pos, count - pos);
        }
    }
}
