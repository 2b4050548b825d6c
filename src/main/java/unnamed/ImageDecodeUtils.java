/*
 * Byte and colour helpers for image decoding. loadFromUri sends each non-blank string through
 * decodeQueue via CoroutineSupport.fetchCached. toColorChannel turns a fraction into a 0..255
 * channel. readNibbleSamples walks a byte array in 4-bit steps with a shared BitCursor, using
 * unsignedByteAt so reads past either end yield 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;

public abstract class ImageDecodeUtils {
    public static final DecodeQueue decodeQueue = new DecodeQueue(0);
    public static final CoroutineScope decodeScope;
    public static final LinkedHashMap cache = new LinkedHashMap();

    static {
        CoroutineContext build = KeyBuilder.build(CardUtils.provider(), DefaultValues.DEFAULT_MODE.withParallelism(2));
        decodeScope = ArrangementConstants.newScope(build);
    }

    /**
     * Indices outside the array, including negatives, read as 0 instead of throwing; the mask
     * turns the signed byte into 0..255.
     */
    public static final int unsignedByteAt(int i, byte[] bArr) {
        if (i < 0 || i >= bArr.length) {
            return 0;
        }
        return bArr[i] & 255;
    }

    public static final DecodedImage loadFromUri(String str) {
        // Null, empty or whitespace-only strings become null, so only non-blank strings reach the
        // queue.
        if (str == null || (StringsKt.isBlank(str) ^ true) != true) {
            str = null;
        }
        if (str != null) {
            return (DecodedImage) CoroutineSupport.fetchCached(decodeQueue, new ValueSupplier(str, 2));
        }
        return null;
    }

    /**
     * Example: 0.5 gives 127.5, which rounds to 128; 1.2 gives 306, clamped to 255; -0.1 gives
     * -26, clamped to 0.
     */
    public static final int toColorChannel(double d) {
        return RangesKt.coerceIn(MathKt.roundToInt(255.0d * d), 0, 255);
    }

    // Reads 4-bit samples, each mapped from 0..15 to -1..1 and scaled by d.
    public static final double[] readNibbleSamples(byte[] bArr, int i, BitCursor bitCursor, int i2, int i3, double d) {
        // The cursor is advanced in place, so a caller can continue reading from where this call
        // stopped.
        ArrayList arrayList = new ArrayList();
        int i4 = 0;
        for (int i5 = 0; i5 < i3; i5++) {
            int i6 = 0;
            if (i5 == 0) {
                i6 = 1;
            }
            // Row i5 yields the i7 values with i7 * i3 < (i3 - i5) * i2, and row 0 skips i7 = 0.
            // Example: i2 = 3 and i3 = 3 give 2, 2 and 1 samples, 5 in all; i3 of 0 or less gives
            // an empty array.
            for (int i7 = i6; i7 * i3 < (i3 - i5) * i2; i7++) {
                // The position counts nibbles: it reads byte i + position / 2, taking the low
                // nibble at even positions and the high one at odd. Position 3 reads the high
                // nibble of bArr[i + 1].
                int nibble = (unsignedByteAt((bitCursor.bitPosition >> 1) + i, bArr) >> ((bitCursor.bitPosition & 1) << 2)) & 15;
                arrayList.add(Double.valueOf((nibble / 7.5d - 1.0d) * d));
                bitCursor.bitPosition++;
            }
        }
        double[] dArr = new double[arrayList.size()];
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            dArr[i4] = ((Number) it.next()).doubleValue();
            i4++;
        }
        return dArr;
    }
}
