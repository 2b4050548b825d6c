/*
 * One data segment of a barcode, written into a BitWriter in one of two packings chosen by mode.
 * Mode 0 packs characters from a 45-symbol alphanumeric table, and any other mode packs decimal
 * digits. getLength returns the string's character count in either mode.
 */
package unnamed;

public final class BarcodeSegment extends BaseQuery {
    public final int mode;

    public BarcodeSegment(final SegmentMode segmentMode, final String s, final int mode) {
        super(segmentMode, s);
        this.mode = mode;
    }

    // Alphanumeric table: digits, then uppercase letters, then the symbols in their fixed order
    public static int charToValue(char c) {
        // Digits map to 0–9 and A–Z to 10–35 ('A' is 65, minus 55 gives 10); lower-case letters
        // and any unlisted symbol throw.
        if ('0' <= c && c < ':') {
            return c - 48;
        }
        if ('A' <= c && c < '[') {
            return c - 55;
        }
        switch (c) {
            case ' ':
                return 36;
            case '$':
                return 37;
            case '%':
                return 38;
            case '*':
                return 39;
            case '+':
                return 40;
            case '-':
                return 41;
            case '.':
                return 42;
            case '/':
                return 43;
            case ':':
                return 44;
            default:
                throw new IllegalArgumentException("Illegal character: " + c);
        }
    }

    @Override
    public final int getLength() {
        // Both branches return the same count, so the length is in characters for either mode.
        switch (this.mode) {
            case 0:
                return ((String)this.data).length();
            default:
                return ((String)this.data).length();
        }
    }

    @Override
    public final void encode(final BitWriter writer) {
        int i = 0;
        switch (this.mode) {
            case 0: {
                // Two characters per 11 bits, a trailing single character in 6 bits
                final String s = (String)this.data;
                final int length = s.length();
                // Example "AC-": A=10 and C=12 give 10×45+12 = 462 in 11 bits, then '-' = 41 in 6
                // bits, 17 bits in all. The largest pair, 44×45+44 = 2024, fits below 2048.
                while (i + 1 < length) {
                    final int charToValue = charToValue(s.charAt(i)) * 45;
                    writer.appendBits(charToValue(s.charAt(i + 1)) + charToValue, 11);
                    i += 2;
                }
                if (i < length) {
                    writer.appendBits(charToValue(s.charAt(i)), 6);
                }
                return;
            }
            default: {
                // Three digits per 10 bits, a remainder of one or two digits in 4 or 7 bits
                final String s = (String)this.data;
                final int length = s.length();
                // Example "12345": 123 goes in 10 bits, then the remainder 45 in 7 bits. 999 fits
                // in 10 bits (max 1023), 99 in 7 (max 127) and 9 in 4 (max 15); text that parseInt
                // rejects throws NumberFormatException.
                while (i + 2 < length) {
                    writer.appendBits(Integer.parseInt(s.substring(i, i + 3)), 10);
                    i += 3;
                }
                if (i < length) {
                    final int remaining = length - i;
                    if (remaining == 1) {
                        writer.appendBits(Integer.parseInt(s.substring(i, i + 1)), 4);
                    } else if (remaining == 2) {
                        writer.appendBits(Integer.parseInt(s.substring(i, i + 2)), 7);
                    }
                }
                return;
            }
        }
    }
}
