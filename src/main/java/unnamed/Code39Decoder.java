/*
 * Decodes one pixel row of a Code 39 barcode into a ZXing Result. decodeRow slides a window of
 * nine alternating bar and space widths along the row until they match the start/stop character
 * with white space before it. It then reads nine-run characters in turn until that character
 * appears again. getNarrowRatio turns nine widths into a wide-element mask, which is looked up in
 * CHARACTER_ENCODINGS. counters and decodedText belong to the instance and are cleared on each
 * call, so one instance must not decode two rows at once.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import java.util.Arrays;
import java.util.Map;

public final class Code39Decoder extends OneDimensionalReader {
    /**
     * Each value is a 9-bit mask with a 1 for every wide element, the first element in the highest
     * bit. Entry i belongs to character i of the 43-character alphabet string used in decodeRow.
     */
    public static final int[] CHARACTER_ENCODINGS = {
        0x034, 0x121, 0x061, 0x160, 0x031, 0x130, 0x070, 0x025, 0x124, 0x064,
        0x109, 0x049, 0x148, 0x019, 0x118, 0x058, 0x00D, 0x10C, 0x04C, 0x01C,
        0x103, 0x043, 0x142, 0x013, 0x112, 0x052, 0x007, 0x106, 0x046, 0x016,
        0x181, 0x0C1, 0x1C0, 0x091, 0x190, 0x0D0, 0x085, 0x184, 0x0C4, 0x0A8,
        0x0A2, 0x08A, 0x02A};
    /**
     * When true, the last character before the stop character is a modulo-43 check character; it
     * is verified and then removed.
     */
    public final boolean usingCheckDigit;
    public final StringBuilder decodedText;
    public final int[] counters;

    public Code39Decoder(boolean usingCheckDigit) {
        this.usingCheckDigit = usingCheckDigit;
        this.decodedText = new StringBuilder(20);
        this.counters = new int[9];
    }

    // Returns a bit mask of the wide elements, or -1 if the widths do not form a valid pattern.
    public static int getNarrowRatio(int[] widths) {
        int length = widths.length;
        int start = 0;
        int minWidth = 0;
        // Tries thresholds from the smallest width upward. Each pass takes the smallest width
        // above the previous threshold and counts the widths above it as wide, stopping at exactly
        // three wide or fewer than three. Example: {1,1,2,1,1,2,2,1,1} gives threshold 1, wide
        // positions 2, 5 and 6, and mask 0x04C. If all widths are equal, nothing is wide and the
        // result is -1.
        while(true) {
            int candidate = 2147483647;
            for(int i = 0; i < length; ++i) {
                int w = widths[i];
                if(w < candidate) {
                    if(w > minWidth) {
                        candidate = w;
                    }
                }
            }
            int narrowCount = 0;
            int total = 0;
            int mask = 0;
            for(int j = 0; j < length; ++j) {
                int width = widths[j];
                if(width > candidate) {
                    mask |= 1 << length - 1 - j;
                    ++narrowCount;
                    total += width;
                }
            }
            if(narrowCount == 3) {
                while(start < length && narrowCount > 0) {
                    int k = widths[start];
                    if(k > candidate) {
                        --narrowCount;
                        // Each wide element must be less than half the sum of the three wide
                        // widths, which rejects one wide run that dwarfs the other two.
                        if(k * 2 >= total) {
                            return -1;
                        }
                    }
                    ++start;
                }
                return mask;
            }
            if(narrowCount <= 3) {
                break;
            }
            minWidth = candidate;
        }
        return -1;
    }

    @Override
    public final Result decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException, ChecksumException {
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        StringBuilder result = this.decodedText;
        result.setLength(0);
        int rowEnd = row.getSize();
        int pos = row.getNextSet(0);
        int length = counters.length;
        boolean isWhite = false;
        int counterIndex = 0;
        int runStart = pos;
        for(; pos < rowEnd; ++pos) {
            if(row.get(pos) != isWhite) {
                counters[counterIndex]++;
            }
            else {
                if(counterIndex == length - 1) {
                    // 148 is the pattern of the '*' start/stop character
                    if(Code39Decoder.getNarrowRatio(counters) == 148 && row.isRange(Math.max(0, runStart - (pos - runStart) / 2), runStart, false)) {
                        int[] startEndRange = {runStart, pos};
                        int nextStart = row.getNextSet(startEndRange[1]);
                        // The outer scan never resumes after this point: this loop ends only by
                        // returning or throwing, so a false start match fails the whole row.
                        while(true) {
                            OneDimensionalReader.recordPattern(nextStart, row, counters);
                            int narrowRatio = Code39Decoder.getNarrowRatio(counters);
                            if(narrowRatio < 0) {
                                throw NotFoundException.getNotFoundInstance();
                            }
                            int index = 0;
                            char c;
                            // Searches the 43 encodings in order. A mask not in the table is
                            // accepted only if it is the start/stop mask 148, which becomes '*'.
                            while(true) {
                                if(index >= 43) {
                                    if(narrowRatio != 148) {
                                        throw NotFoundException.getNotFoundInstance();
                                    }
                                    c = '*';
                                    break;
                                }
                                if(Code39Decoder.CHARACTER_ENCODINGS[index] == narrowRatio) {
                                    c = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(index);
                                    break;
                                }
                                ++index;
                            }
                            result.append(c);
                            int patternEnd = nextStart;
                            for(int k = 0; k < counters.length; ++k) {
                                patternEnd += counters[k];
                            }
                            int afterPattern = row.getNextSet(patternEnd);
                            if(c == '*') {
                                result.setLength(result.length() - 1);
                                int patternWidth = 0;
                                for(int counter : counters) {
                                    patternWidth += counter;
                                }
                                // Unless the stop pattern ends the row, the white space after it
                                // must be at least half the pattern width; for example, a pattern
                                // width of 24 needs 12 white pixels.
                                if(afterPattern != rowEnd && (afterPattern - nextStart - patternWidth) * 2 < patternWidth) {
                                    throw NotFoundException.getNotFoundInstance();
                                }
                                if(this.usingCheckDigit) {
                                    int checkIndex = result.length() - 1;
                                    int total = 0;
                                    // Sums the alphabet positions of every character before the
                                    // last. For "ABL" that is 10 + 11 = 21, and position 21 is
                                    // 'L', so the check passes and leaves "AB".
                                    for(int k = 0; k < checkIndex; ++k) {
                                        total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(result.charAt(k));
                                    }
                                    if(result.charAt(checkIndex) != "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(total % 43)) {
                                        throw ChecksumException.getChecksumInstance();
                                    }
                                    result.setLength(checkIndex);
                                }
                                // A symbol left with no characters, after any check character is
                                // removed, is rejected.
                                if(result.length() == 0) {
                                    throw NotFoundException.getNotFoundInstance();
                                }
                                String s = result.toString();
                                // The two result points are the horizontal centres of the start
                                // and stop patterns on this row.
                                float centerX = (startEndRange[1] + startEndRange[0]) / 2.0f;
                                ResultPoint[] resultPoints = new ResultPoint[2];
                                float y = (float)rowNumber;
                                resultPoints[0] = new ResultPoint(centerX, y);
                                resultPoints[1] = new ResultPoint(((float)patternWidth) / 2.0f + ((float)nextStart), y);
                                BarcodeFormat type = BarcodeFormat.CODE_39;
                                Result decodeResult = new Result(s, null, resultPoints, type);
                                decodeResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "");
                                return decodeResult;
                            }
                            nextStart = afterPattern;
                        }
                    }
                    // Not a start pattern: the first bar and space are dropped so the window still
                    // begins on a bar, runStart moves past their widths, and the next run is
                    // counted in slot counterIndex.
                    runStart += counters[0] + counters[1];
                    int shift = counterIndex - 1;
                    System.arraycopy(counters, 2, counters, 0, shift);
                    counters[shift] = 0;
                    counters[counterIndex] = 0;
                    --counterIndex;
                }
                else {
                    ++counterIndex;
                }
                counters[counterIndex] = 1;
                isWhite ^= true;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
