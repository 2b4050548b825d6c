/*
 * Base class for barcode readers that decode a single row of pixels at a time. decode scans
 * several rows through decodeWithRotations, reading each row forward and reversed and handing it
 * to the subclass's decodeRow. When TRY_HARDER is set and nothing is found, it repeats the scan on
 * the image rotated counterclockwise and maps the result back. The static helpers turn a row into
 * run lengths of alternating color and score those runs against a reference pattern, for
 * subclasses to use while matching.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public abstract class OneDimensionalReader implements BarcodeReader {
    /**
     * Scores counters against pattern, reading both for counters.length entries, so pattern must
     * be at least that long; lower is better, and infinity means no match.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        float maxVariance;
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Fewer pixels than pattern units cannot fit even one pixel per unit.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = total;
        float totalVariance = 0.0f;
        float scaledPatternUnit = unitBarWidth / patternLength;
        float maxIndividualVariance2 = maxIndividualVariance * scaledPatternUnit;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * scaledPatternUnit;
            if (counter > scaledPattern) {
                maxVariance = counter - scaledPattern;
            } else {
                maxVariance = scaledPattern - counter;
            }
            if (maxVariance > maxIndividualVariance2) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += maxVariance;
        }
        // Dividing by the total width makes scores comparable across sizes. E.g. counters {3,4,1}
        // against {1,2,1} give a unit of 2, deviations 1, 0 and 1, and a score of 0.25, accepted
        // when the limit is at least 0.5.
        return totalVariance / unitBarWidth;
    }

    public static void recordPattern(int start, BitArray row, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.getSize();
        if (start < end) {
            boolean isWhite = !row.get(start);
            int counterPosition = 0;
            int i = start;
            while (i < end) {
                if (row.get(i) != isWhite) {
                    counters[counterPosition] = counters[counterPosition] + 1;
                } else {
                    counterPosition++;
                    if (counterPosition == numCounters) {
                        break;
                    }
                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
                i++;
            }
            // Success is a color change after the last run, or the last run still open at the
            // row's end; e.g. three counters over bits 110001 from 0 give 2, 3 and 1, and pass.
            if (counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end)) {
                return;
            }
            throw NotFoundException.getNotFoundInstance();
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Walks left until counters.length + 1 color changes are seen, then records forward from just
     * after the last one, so the counters hold the runs ending just before the run containing
     * start; reaching the left edge before that throws.
     */
    public static void recordPatternInReverse(int start, BitArray row, int[] counters) throws NotFoundException {
        int numTransitionsLeft = counters.length;
        boolean last = row.get(start);
        int start2 = start;
        while (start2 > 0 && numTransitionsLeft >= 0) {
            start2--;
            if (row.get(start2) != last) {
                numTransitionsLeft--;
                last = !last;
            }
        }
        if (numTransitionsLeft >= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        recordPattern(start2 + 1, row, counters);
    }

    @Override 
    public Result decode(BinaryBitmap image, Map hints) throws FormatException, NotFoundException {
        try {
            return decodeWithRotations(image, hints);
        } catch (NotFoundException nfe) {
            // Retries only with TRY_HARDER set and a rotatable bitmap; a NotFoundException from
            // the retry propagates to the caller.
            if (hints != null && hints.containsKey(DecodeHintType.TRY_HARDER) && image.isRotateSupported()) {
                BinaryBitmap rotatedImage = image.rotateCounterClockwise();
                Result result = decodeWithRotations(rotatedImage, hints);
                Map metadata = result.getResultMetadata();
                int orientation = 270;
                if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
                    // Adds any orientation that decodeRow reported, modulo 360; e.g. a reported
                    // 180 gives 90.
                    orientation = (orientation + (Integer) metadata.get(ResultMetadataType.ORIENTATION)) % 360;
                }
                result.putMetadata(ResultMetadataType.ORIENTATION, orientation);
                ResultPoint[] points = result.getResultPoints();
                if (points != null) {
                    int rotatedHeight = rotatedImage.getHeight();
                    for (int i = 0; i < points.length; i++) {
                        // Maps points back to the unrotated image: (x, y) becomes (rotated height
                        // - y - 1, x); e.g. height 100 turns (10, 20) into (79, 10).
                        points[i] = new ResultPoint(rotatedHeight - points[i].getY() - 1, points[i].getX());
                    }
                }
                return result;
            }
            throw nfe;
        }
    }

    @Override 
    public void reset() {
    }

    // Rows are tried alternately below and above the middle; each row is also tried reversed.
    public final Result decodeWithRotations(BinaryBitmap image, Map hints) throws NotFoundException {
        int i;
        Map hints2 = hints;
        int width = image.getWidth();
        int height = image.getHeight();
        BitArray row2 = new BitArray(width);
        boolean tryHarder2 = hints2 != null && hints2.containsKey(DecodeHintType.TRY_HARDER);
        // Row spacing is height/32, or height/256 with TRY_HARDER, and never below 1; e.g. height
        // 480 gives 15, or 1 with TRY_HARDER.
        int rowStep2 = Math.max(1, height >> (tryHarder2 ? 8 : 5));
        // Normally at most 15 rows are tried; with TRY_HARDER, up to every row, though leaving the
        // image stops the scan first.
        int maxLines = 15;
        if (tryHarder2) {
            maxLines = height;
        }
        int middle = height / 2;
        int x = 0;
        while (x < maxLines) {
            // x = 0, 1, 2, 3, 4 gives offsets of 0, -1, +1, -2 and +2 steps; e.g. height 480 and
            // step 15 visit rows 240, 225, 255, 210 and 270.
            int rowNumber = (x + 1) / 2;
            if ((x & 1) != 0) {
                i = -rowNumber;
            } else {
                i = rowNumber;
            }
            int rowNumber2 = (rowStep2 * i) + middle;
            if (rowNumber2 < 0 || rowNumber2 >= height) {
                break;
            }
            try {
                row2 = image.getBlackRow(rowNumber2, row2);
            } catch (NotFoundException e) {
                x++;
                continue;
            }
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    row2.reverse();
                    // The reversed pass drops the result point callback, copying the hints first
                    // so the caller's map is left unchanged.
                    if (hints2 != null && hints2.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        Map newHints2 = new EnumMap(DecodeHintType.class);
                        newHints2.putAll(hints2);
                        newHints2.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        hints2 = newHints2;
                    }
                }
                try {
                    Result result = decodeRow(rowNumber2, row2, hints2);
                    if (attempt == 1) {
                        // A hit in the reversed row is reported with orientation 180 and its first
                        // two points mirrored back; e.g. width 640 maps x 100 to 539.
                        result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                        ResultPoint[] points = result.getResultPoints();
                        if (points != null) {
                            points[0] = new ResultPoint((((float) width) - points[0].getX()) - 1.0f, points[0].getY());
                            points[1] = new ResultPoint((((float) width) - points[1].getX()) - 1.0f, points[1].getY());
                        }
                    }
                    return result;
                } catch (ReaderException re) {
                }
            }
            x++;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public abstract Result decodeRow(int i, BitArray bitRow, Map map) throws FormatException, NotFoundException, ChecksumException;
}
