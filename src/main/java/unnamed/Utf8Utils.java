/*
 * Chooses one shared Utf8Processor when the class loads: variant 1 when both fast runtime features
 * are on and the platform is not restricted, otherwise variant 0. encodedLength counts the UTF-8
 * bytes a string needs without encoding it. The partial methods pack an incomplete multi-byte
 * sequence into one int, or return -1 when the bytes cannot form one.
 */
package unnamed;

public abstract class Utf8Utils {
    public static final MiscUtils processor;

    static {
        MiscUtils implementation;
        if (!RuntimeFeatures.fastArrays || !RuntimeFeatures.fastMemory || PlatformCheck.isRestricted()) {
            implementation = new Utf8Processor(0);
        } else {
            implementation = new Utf8Processor(1);
        }
        processor = implementation;
    }

    public static int encodedLength(String str) {
        int length = str.length();
        int i = 0;
        int i2 = 0;
        // In the ASCII prefix each char takes one byte, already counted because the total starts
        // at the string length.
        while (i2 < length && str.charAt(i2) < 128) {
            i2++;
        }
        int i3 = length;
        while (true) {
            if (i2 >= length) {
                break;
            }
            char cCharAt = str.charAt(i2);
            if (cCharAt < 2048) {
                // (127 - c) >>> 31 is 1 exactly when c is above 127; for example, char 233 adds 1
                // for a 2-byte total, while char 65 adds 0.
                i3 += (127 - cCharAt) >>> 31;
                i2++;
            } else {
                int length2 = str.length();
                while (i2 < length2) {
                    char cCharAt2 = str.charAt(i2);
                    if (cCharAt2 < 2048) {
                        i += (127 - cCharAt2) >>> 31;
                    } else {
                        // A char from 2048 up takes 3 bytes, 2 more than the 1 already counted. A
                        // surrogate pair adds 2 here on top of its 2 chars, giving 4 bytes.
                        i += 2;
                        if (55296 <= cCharAt2 && cCharAt2 <= 57343) {
                            // A lone or misordered surrogate gives a code point below 65536 and is
                            // rejected.
                            if (Character.codePointAt(str, i2) < 65536) {
                                throw new UnpairedSurrogateException(i2, length2);
                            }
                            i2++;
                        }
                    }
                    i2++;
                }
                i3 += i;
            }
        }
        // If the total overflowed int it wraps below length; adding 2^32 in the message shows the
        // true count.
        if (i3 >= length) {
            return i3;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (i3 + 4294967296L));
    }

    public static int partialCodePoint(byte[] bArr, int i, int i2) {
        // b is the lead byte just before i, and i2 - i is how many bytes follow it: 0, 1 or 2.
        byte b = bArr[i - 1];
        int i3 = i2 - i;
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 != 2) {
                    throw new AssertionError();
                }
                return partialThreeBytes(b, bArr[i], bArr[i + 1]);
            }
            return partialTwoBytes(b, bArr[i]);
        }
        if (b > -12) {
            return -1;
        }
        return b;
    }

    public static int partialTwoBytes(int i, int i2) {
        if (i > -12 || i2 > -65) {
            return -1;
        }
        // The lead byte stays in the low bits and the next byte is XORed in shifted left by 8;
        // partialThreeBytes adds the third byte shifted by 16.
        return i ^ (i2 << 8);
    }

    public static int partialThreeBytes(int i, int i2, int i3) {
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
        return (i ^ (i2 << 8)) ^ (i3 << 16);
    }
}
