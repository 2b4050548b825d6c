/*
 * Groups several unrelated helpers behind one class: a byte-mode QR encoder with its Galois-field
 * and capacity arithmetic, a binary search over newline-separated byte entries, two easing curves,
 * path conversion, and small interface methods that log profile-install results, answer hit tests,
 * build a square outline and report display bounds. encodeQr is self-contained. It calls
 * dataCapacityBits, gfMultiply and testBit, and drives a QrMatrix through pattern drawing,
 * codeword placement and mask scoring, in that order. The only instance state is the level chosen
 * by the constructor.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import kotlin.collections.ArraysKt;

public class QrProfileHelper implements NodeHitTester, OutlineFactory, ProfileDiagnostics, TraceLogger, TypeLookup, ViewTreeOwnerKey, DefaultsHolder, DisplayBoundsSource {
    public final int level;

    public QrProfileHelper() {
        this.level = 7;
        // Reads both holders so their static state is initialized.
        SharedValue sharedValue = SharedValues.DEFAULT;
        SharedState sharedState = SharedState.INSTANCE;
    }

    /**
     * The context is not kept; only the level is stored.
     */
    public QrProfileHelper(OwnerContext context, int level) {
        this.level = level;
    }

    /**
     * Both arguments are ignored, and level is always 3.
     */
    public QrProfileHelper(int first, int second) {
        this.level = 3;
    }

    public QrProfileHelper(int level) {
        this.level = level;
    }

    // Binary search over newline-separated entries for the label sequence that starts at labelIndex.
    public static final String findSequence(ByteBlock bytes, ByteBlock[] labels, int labelIndex) {
        // Entries must be sorted by unsigned byte value, and each entry, the last included, must
        // end with byte 10, because the end scan below stops only there. Labels from labelIndex
        // onward are matched as if joined by dots (byte 46). The result is the matching entry
        // decoded with CharsetHolder.charset, or null once low meets high.
        ByteBlock defaultLabel = LabelConstants.defaultLabel;
        int high = bytes.size();
        int low = 0;
        while (low < high) {
            int mid;
            // Walks back from the midpoint to the newline before it, or to -1 when there is none,
            // so start lands on the first byte of the entry that contains mid.
            for (mid = (low + high) / 2; mid > -1 && bytes.getByte(mid) != 10; mid--) {}
            int start = mid + 1;
            int offset = 1;
            int end;
            // Scans from start+1 for the closing newline, so every entry is taken to be at least
            // one byte long.
            while (true) {
                end = start + offset;
                if (bytes.getByte(end) == 10) {
                    break;
                }
                offset++;
            }
            int entryLength = end - start;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByte = 0;
            int entryByte = 0;
            int compareResult;
            // Compares unsigned bytes of the joined labels with the entry until they differ, the
            // entry runs out, or the last label runs out; compareResult keeps the last difference.
            while (true) {
                int labelValue;
                if (expectDot) {
                    labelValue = 46;
                    expectDot = false;
                } else {
                    byte value = labels[currentLabel].getByte(labelByte);
                    byte[] shared = ByteConstants.shared;
                    labelValue = value & 0xff;
                }
                byte entryValue = bytes.getByte(start + entryByte);
                byte[] shared = ByteConstants.shared;
                compareResult = labelValue - (entryValue & 0xff);
                if (compareResult != 0) {
                    break;
                }
                entryByte++;
                labelByte++;
                if (entryByte == entryLength) {
                    break;
                }
                if (labels[currentLabel].size() != labelByte) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // Set to -1 so the increment after the dot comparison brings it to 0 for the first
                // byte of the new label.
                labelByte = -1;
                expectDot = true;
            }
            // A negative result means the labels sort before this entry, so the search drops
            // everything from mid up; a positive one moves past this entry's newline.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // On an equal prefix the lengths decide. Remaining label bytes, dots not counted,
                // are summed over the current and later labels. More than the entry has left
                // searches higher, fewer searches lower, and an equal count returns the entry.
                int entryRemaining = entryLength - entryByte;
                int labelRemaining = labels[currentLabel].size() - labelByte;
                currentLabel++;
                int length = labels.length;
                for (; currentLabel < length; currentLabel++) {
                    labelRemaining += labels[currentLabel].size();
                }
                if (labelRemaining >= entryRemaining) {
                    if (labelRemaining <= entryRemaining) {
                        return bytes.substring(start, entryLength + start).string(CharsetHolder.charset);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    /**
     * Counts bits from the least significant end: testBit(6, 1) is true and testBit(6, 0) is
     * false.
     */
    public static final boolean testBit(int value, int bit) {
        return ((value >>> bit) & 1) != 0;
    }

    // Quick rise over the first 0.2, then a damped oscillation.
    public static float wobbleCurve(double d) {
        // Both branches give 1 at d = 0.2, since sin(pi/2) and cos(0)*exp(0) are both 1. After the
        // rise the cosine makes 2.6 cycles per unit of d. Example: d = 0.1 gives sin(pi/4), about
        // 0.707; d = 1.2 gives cos(5.2 pi)*exp(-4.5), about 0.809*0.0111, so roughly 0.009.
        double sin;
        if (d < 0.2d) {
            sin = Math.sin((3.141592653589793d * (d / 0.2d)) / 2.0d);
        } else {
            double shifted = d - 0.2d;
            sin = Math.cos(3.141592653589793d * shifted * 2.0d * 2.6d) * Math.exp(shifted * (-4.5d));
        }
        return (float) sin;
    }

    // Encodes the text in byte mode at the smallest version that fits and keeps the mask with the lowest penalty.
    public static QrMatrix encodeQr(String str) {
        // A null text throws here. The encoder uses the first version from 1 to 40 whose data
        // capacity holds the 4-bit mode, the length field and 8 bits per byte; when none fits it
        // logs an error and returns null.
        str.getClass();
        byte[] data = StringMatchers.toBytes(str);
        for (int version = 1; version < 41; version++) {
            // Total codewords minus the error-correction codewords of all blocks gives the data
            // capacity. For example, version 7 has 1568 raw modules, or 196 codewords, before
            // error correction is subtracted.
            int rawCodewords = dataCapacityBits(version) / 8;
            int[] eccPerBlock = QrMatrix.eccCodewordsPerBlock;
            int eccLength = eccPerBlock[version];
            int[] blockCounts = QrMatrix.errorCorrectionBlocks;
            int capacityBits = (rawCodewords - (eccLength * blockCounts[version])) * 8;
            // The length field is 8 bits up to version 9 and 16 bits above that; the second test
            // also rejects counts too large for that field.
            int countBits = version <= 9 ? 8 : 16;
            int headerBits = countBits + 4;
            if (data.length * 8 + headerBits <= capacityBits && data.length < (1 << countBits)) {
                BitList bitList = new BitList(5);
                // Mode indicator 4 (binary 0100) marks byte mode and is followed by the byte
                // count.
                bitList.appendBits(4, 4);
                bitList.appendBits(data.length, countBits);
                for (byte b : data) {
                    // Masking with 255 writes each byte as an unsigned 8-bit value, so negative
                    // bytes from multibyte characters still give 8 bits.
                    bitList.appendBits(b & 255, 8);
                }
                ArrayList bits = bitList.bits;
                // Adds a terminator of up to four zero bits, fewer when capacity is nearly full,
                // then zeros to a byte boundary: 100 bits gain 4 more and 96 gain none.
                bitList.appendBits(0, Math.min(4, capacityBits - bits.size()));
                bitList.appendBits(0, (8 - (bits.size() % 8)) % 8);
                // Pad codewords alternate 236 and 17 until capacity is filled, because 236 XOR 253
                // is 17 and 17 XOR 253 is 236.
                int padByte = 236;
                while (bits.size() < capacityBits) {
                    bitList.appendBits(padByte, 8);
                    padByte ^= 253;
                }
                // Codeword placement below skips modules flagged in isFunction, so all function
                // patterns are drawn first.
                QrMatrix qrMatrix = new QrMatrix(version);
                // Packs bits most significant first: bit 9 sets 0x40 in codeword 1.
                byte[] dataCodewords = new byte[bits.size() / 8];
                int bitCount = bits.size();
                for (int i = 0; i < bitCount; i++) {
                    if (((Boolean) bits.get(i)).booleanValue()) {
                        int index = i >>> 3;
                        dataCodewords[index] = (byte) (dataCodewords[index] | (1 << (7 - (i & 7))));
                    }
                }
                int size = qrMatrix.size;
                // Timing patterns: row 6 and column 6 alternate, dark on even indices.
                for (int i = 0; i < size; i++) {
                    boolean dark = i % 2 == 0;
                    qrMatrix.setFunctionModule(6, i, dark);
                    qrMatrix.setFunctionModule(i, 6, dark);
                }
                // Finder patterns are centred three modules in from every corner except the one at
                // (size-4, size-4).
                qrMatrix.drawFinderPattern(3, 3);
                int farCorner = size - 4;
                qrMatrix.drawFinderPattern(farCorner, 3);
                qrMatrix.drawFinderPattern(3, farCorner);
                int matrixVersion = qrMatrix.version;
                int[] alignPositions;
                // Version 1 has no alignment patterns. Other versions get version/7 + 2 centre
                // positions: the first is 6, and the rest count down from size-7 by step. Version
                // 2 gives count 2 and step 13/2*2 = 12, so positions {6, size-7}. Version 7 gives
                // count 3 and step 35/4*2 = 16, so {6, size-23, size-7}. Version 32 uses step 26
                // instead of the formula.
                if (matrixVersion == 1) {
                    alignPositions = new int[0];
                } else {
                    int groups = matrixVersion / 7;
                    int count = groups + 2;
                    int step;
                    if (matrixVersion == 32) {
                        step = 26;
                    } else {
                        int doubled = count * 2;
                        step = (matrixVersion * 4 + doubled + 1) / (doubled - 2) * 2;
                    }
                    alignPositions = new int[count];
                    alignPositions[0] = 6;
                    int position = size - 7;
                    for (int i = groups + 1; i > 0; i--) {
                        alignPositions[i] = position;
                        position -= step;
                    }
                }
                int alignCount = alignPositions.length;
                for (int row = 0; row < alignCount; row++) {
                    for (int col = 0; col < alignCount; col++) {
                        // Skips the three centre pairs that fall on finder patterns: first/first,
                        // first/last and last/first.
                        if ((row != 0 || col != 0) && (row != 0 || col != alignCount - 1) && (row != alignCount - 1 || col != 0)) {
                            int centerX = alignPositions[row];
                            int centerY = alignPositions[col];
                            for (int dy = -2; dy < 3; dy++) {
                                for (int dx = -2; dx < 3; dx++) {
                                    // Each 5x5 pattern is dark on its outer ring and its centre,
                                    // and light at Chebyshev distance 1.
                                    qrMatrix.setFunctionModule(centerX + dx, centerY + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                                }
                            }
                        }
                    }
                }
                // Format bits are drawn here with mask 0, redrawn for each candidate mask, and
                // drawn once more for the winner.
                qrMatrix.drawFormatBits(0);
                // Version information applies from version 7 on. Twelve shift-and-reduce rounds
                // give a remainder that fills the 12 bits below the version, 18 bits in all. They
                // are written as a 3x6 block at columns size-11 to size-9 and rows 0 to 5, and
                // again at the transposed spot.
                if (matrixVersion >= 7) {
                    int remainder = matrixVersion;
                    for (int i = 0; i < 12; i++) {
                        remainder = (remainder >>> 11) * 7973 ^ (remainder << 1);
                    }
                    int versionBits = (matrixVersion << 12) | remainder;
                    for (int i = 0; i < 18; i++) {
                        boolean bit = testBit(versionBits, i);
                        int far = (i % 3) + (size - 11);
                        int near = i / 3;
                        qrMatrix.setFunctionModule(far, near, bit);
                        qrMatrix.setFunctionModule(near, far, bit);
                    }
                }
                // shortBlocks of the blocks hold shortBlockLength codewords and the rest hold one
                // more. Example: 100 codewords in 3 blocks gives 100 % 3 = 1, so 2 short blocks of
                // 33 and 1 long block of 34.
                int numBlocks = blockCounts[matrixVersion];
                int blockEccLength = eccPerBlock[matrixVersion];
                int totalCodewords = dataCapacityBits(matrixVersion) / 8;
                int shortBlocks = numBlocks - (totalCodewords % numBlocks);
                int shortBlockLength = totalCodewords / numBlocks;
                int lastIndex = blockEccLength - 1;
                // Builds the Reed-Solomon generator of degree blockEccLength, with the highest
                // coefficients first and the leading 1 left out. It starts as the constant 1 in
                // the last slot, and each round multiplies by (x - r), where r runs 1, 2, 4 and so
                // on, doubled in GF(256).
                int[] generator = new int[blockEccLength];
                generator[lastIndex] = 1;
                int root = 1;
                for (int i = 0; i < blockEccLength; i++) {
                    for (int j = 0; j < blockEccLength; j++) {
                        int product = generator[j] = gfMultiply(generator[j], root);
                        int next = j + 1;
                        if (next < blockEccLength) {
                            generator[j] = product ^ generator[next];
                        }
                    }
                    root = gfMultiply(root, 2);
                }
                ArrayList blocks = new ArrayList<>(numBlocks);
                int blockStart = 0;
                for (int i = 0; i < numBlocks; i++) {
                    // A block's data length is its codeword count minus the error-correction
                    // length, so long blocks take one more data byte; blockStart carries the
                    // running offset into dataCodewords.
                    int blockEnd = shortBlockLength - blockEccLength + (i < shortBlocks ? 0 : 1) + blockStart;
                    byte[] blockData = ArraysKt.copyOfRange(dataCodewords, blockStart, blockEnd);
                    int[] eccRemainder = new int[blockEccLength];
                    // Polynomial long division: each data byte shifts the remainder one place and
                    // adds factor times the generator.
                    for (byte value : blockData) {
                        int factor = (value & 255) ^ eccRemainder[0];
                        for (int j = 0; j < lastIndex; j++) {
                            eccRemainder[j] = eccRemainder[j + 1];
                        }
                        eccRemainder[lastIndex] = 0;
                        for (int j = 0; j < blockEccLength; j++) {
                            eccRemainder[j] = gfMultiply(generator[j], factor) ^ eccRemainder[j];
                        }
                    }
                    byte[] eccBytes = new byte[blockEccLength];
                    for (int j = 0; j < blockEccLength; j++) {
                        eccBytes[j] = (byte) eccRemainder[j];
                    }
                    // Every block array has the long length, so in a short block the slot at
                    // shortBlockLength - blockEccLength stays unused between the data and
                    // error-correction bytes.
                    int blockLength = shortBlockLength + 1;
                    byte[] block = new byte[blockLength];
                    ArraysKt.copyInto(blockData, block, 0, 0, blockData.length);
                    ArraysKt.copyInto(eccBytes, block, blockLength - blockEccLength, 0, eccBytes.length);
                    blocks.add(block);
                    blockStart = blockEnd;
                }
                byte[] allCodewords = new byte[totalCodewords];
                int outIndex = 0;
                // Interleaves column by column across the blocks and skips the unused slot of
                // short blocks, so exactly totalCodewords bytes are written.
                for (int i = 0; i < shortBlockLength + 1; i++) {
                    for (int j = 0; j < numBlocks; j++) {
                        if (i != shortBlockLength - blockEccLength || j >= shortBlocks) {
                            allCodewords[outIndex] = ((byte[]) blocks.get(j))[i];
                            outIndex++;
                        }
                    }
                }
                // Places bits in two-column strips from the right edge and steps over timing
                // column 6. Bit 1 of column+1 chooses upward travel from the last row or downward
                // travel. Only non-function modules take bits, and any left after the last bit
                // keep their value.
                int last = size - 1;
                int column = last;
                int bitIndex = 0;
                boolean[][] modules = qrMatrix.modules;
                while (column >= 1) {
                    if (column == 6) {
                        column = 5;
                    }
                    for (int vert = 0; vert < size; vert++) {
                        for (int j = 0; j < 2; j++) {
                            int x = column - j;
                            int y = ((column + 1) & 2) == 0 ? last - vert : vert;
                            if (!qrMatrix.isFunction[y][x] && bitIndex < totalCodewords * 8) {
                                modules[y][x] = testBit(allCodewords[bitIndex >>> 3], 7 - (bitIndex & 7));
                                bitIndex++;
                            }
                        }
                    }
                    column -= 2;
                }
                // Starting at the largest int means the first mask always sets the initial best.
                int minPenalty = Integer.MAX_VALUE;
                int bestMask = 0;
                // Tries all 8 masks. Each one is applied, scored, then applied again before the
                // next; the lowest score wins, and a tie keeps the earlier mask.
                for (int mask = 0; mask < 8; mask++) {
                    qrMatrix.applyMask(mask);
                    qrMatrix.drawFormatBits(mask);
                    int penalty = 0;
                    boolean[] pattern = QrMatrix.finderPattern;
                    for (int y = 0; y < size; y++) {
                        int runPenalty = 0;
                        int runLength = 1;
                        for (int x = 1; x < size; x++) {
                            boolean[] row = modules[y];
                            if (row[x] == row[x - 1]) {
                                runLength++;
                            } else {
                                // A run of 5 or more same-colour modules costs its length minus 2,
                                // so a run of 5 adds 3 and a run of 7 adds 5. The check after the
                                // loop scores a run that reaches the edge.
                                if (runLength >= 5) {
                                    runPenalty += runLength - 2;
                                }
                                runLength = 1;
                            }
                        }
                        if (runLength >= 5) {
                            runPenalty += runLength - 2;
                        }
                        // Every 11-module window is compared with the finder-like pattern read
                        // forwards and backwards, and each match adds 40; a line shorter than 11
                        // is skipped.
                        int lastStart = size - 11;
                        int patternPenalty = 0;
                        if (lastStart >= 0) {
                            int start = 0;
                            while (true) {
                                boolean forward = true;
                                boolean backward = true;
                                for (int k = 0; k < 11; k++) {
                                    boolean module = modules[y][start + k];
                                    if (module != pattern[k]) {
                                        forward = false;
                                    }
                                    if (module != pattern[10 - k]) {
                                        backward = false;
                                    }
                                }
                                if (forward) {
                                    patternPenalty += 40;
                                }
                                if (backward) {
                                    patternPenalty += 40;
                                }
                                if (start == lastStart) {
                                    break;
                                } else {
                                    start++;
                                }
                            }
                        }
                        penalty += runPenalty + patternPenalty;
                    }
                    // Applies the same run and pattern scoring down each column.
                    for (int x = 0; x < size; x++) {
                        int runPenalty = 0;
                        int runLength = 1;
                        for (int y = 1; y < size; y++) {
                            if (modules[y][x] == modules[y - 1][x]) {
                                runLength++;
                            } else {
                                if (runLength >= 5) {
                                    runPenalty += runLength - 2;
                                }
                                runLength = 1;
                            }
                        }
                        if (runLength >= 5) {
                            runPenalty += runLength - 2;
                        }
                        int lastStart = size - 11;
                        int patternPenalty = 0;
                        if (lastStart >= 0) {
                            int start = 0;
                            while (true) {
                                boolean forward = true;
                                boolean backward = true;
                                for (int k = 0; k < 11; k++) {
                                    boolean module = modules[start + k][x];
                                    if (module != pattern[k]) {
                                        forward = false;
                                    }
                                    if (module != pattern[10 - k]) {
                                        backward = false;
                                    }
                                }
                                if (forward) {
                                    patternPenalty += 40;
                                }
                                if (backward) {
                                    patternPenalty += 40;
                                }
                                if (start == lastStart) {
                                    break;
                                } else {
                                    start++;
                                }
                            }
                        }
                        penalty += runPenalty + patternPenalty;
                    }
                    // Each 2x2 block of one colour adds 3, and overlapping blocks each count.
                    for (int y = 0; y < last; y++) {
                        for (int x = 0; x < last; x++) {
                            boolean[] row = modules[y];
                            boolean color = row[x];
                            if (color == row[x + 1]) {
                                boolean[] nextRow = modules[y + 1];
                                if (color == nextRow[x] && color == nextRow[x + 1]) {
                                    penalty += 3;
                                }
                            }
                        }
                    }
                    int darkCount = 0;
                    for (boolean[] row : modules) {
                        int rowDark = 0;
                        for (boolean module : row) {
                            if (module) {
                                rowDark++;
                            }
                        }
                        darkCount += rowDark;
                    }
                    int total = size * size;
                    // Balance term: the ceiling of |20*dark - 10*total| / total, minus 1, floored
                    // at 0, then times 10. Example: a 21x21 grid (441 modules) with 265 dark gives
                    // |5300 - 4410| = 890, ceiling 3, minus 1 = 2, so 20 points; with 220 dark it
                    // gives 0.
                    int balance = ((Math.abs((darkCount * 20) - (total * 10)) + total) - 1) / total - 1;
                    if (balance < 0) {
                        balance = 0;
                    }
                    int score = (balance * 10) + penalty;
                    if (score < minPenalty) {
                        bestMask = mask;
                        minPenalty = score;
                    }
                    qrMatrix.applyMask(mask);
                }
                // Leaves the grid with the winning mask and its format bits.
                qrMatrix.applyMask(bestMask);
                qrMatrix.drawFormatBits(bestMask);
                return qrMatrix;
            }
        }
        ErrorLog.error("Too long for a QR code");
        return null;
    }

    // 1 up to half of the range, then a linear fade down to 0.
    public static float fadeFactor(double d, double range) {
        // Example with range 10: d up to 5 gives 1, d = 7.5 gives 1 - 2.5/5 = 0.5, and d of 10 or
        // more gives 0. With range 0, any positive d divides by zero to infinity, and the result
        // is clamped to 0.
        double half = 0.5d * range;
        if (d <= half) {
            return 1.0f;
        }
        return (float) Math.max(0.0d, 1.0d - ((d - half) / (range - half)));
    }

    // Multiplication in GF(256) reduced by the polynomial 0x11D.
    public static int gfMultiply(int x, int y) {
        // Shift-and-add over the 8 bits of y, most significant first. Each step doubles result,
        // reducing it when bit 8 comes up, and adds x when the bit of y is set. Inputs in 0..255
        // keep the result below 256. Example: gfMultiply(2, 128) doubles 2 seven times to 256,
        // which reduces to 29.
        int result = 0;
        for (int bit = 7; -1 < bit; bit--) {
            result = (result >>> 7) * 285 ^ (result << 1);
            if (((y >>> bit) & 1) != 0) {
                result ^= x;
            }
        }
        return result;
    }

    // Number of modules left for data and error correction after the function patterns of the version.
    public static int dataCapacityBits(int version) {
        // Example: version 1 gives (16+128)*1 + 64 = 208. Version 2 gives 384 minus (50-10)*2 - 55
        // = 25, so 359. Version 7 gives 1744, minus 140 for three alignment positions, minus 36
        // for version information, so 1568.
        int scaled = version * 16;
        int result = ((scaled + 128) * version) + 64;
        if (version >= 2) {
            int alignCount = (version / 7) + 2;
            result -= (((25 * alignCount) - 10) * alignCount) - 55;
            if (version >= 7) {
                result -= 36;
            }
        }
        return result;
    }

    @Override
    public boolean canHandle(ModifierNodeBase modifierNodeBase) {
        return false;
    }

    @Override
    public int getMaxLevel() {
        return 8;
    }

    @Override
    public boolean isSupported(ModifierNodeBase modifierNodeBase) {
        return NodeHelpers.check(RegexMatching.lookup(NodeHelpers.resolve(modifierNodeBase), false));
    }

    @Override
    public void hitTestChild(Flag flag, long position, HitResultList results, int pointerType, boolean inLayer) {
        // Converts the position into the outer coordinator's local space and hit-tests there with
        // type 1 and the default source; pointerType is not passed on.
        NodeChain nodes = flag.nodes;
        LayoutCoordinator outer = (LayoutCoordinator) nodes.outer;
        CoordinatorMarker marker = LayoutCoordinator.MARKER;
        long localPosition = outer.toLocalPosition(position);
        ((LayoutCoordinator) nodes.outer).hitTest(LayoutCoordinator.DEFAULT_SOURCE, localPosition, results, 1, inLayer);
    }

    @Override
    public OutlinePath buildOutline(OutlinePath path, float extent, DirectionMode direction) {
        // When the clamp yields 1, the width equals extent and fills both halves of size. The low
        // half of offset then centres it vertically, which comes to 0. Example: extent 40 adds a
        // 40x40 rectangle at the origin.
        float width = MathUtils.clamp(1.0F, 0.0F, 1.0F) * extent;
        long size = (long) Float.floatToRawIntBits(1.0F * width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL;
        float offsetY = (extent - Float.intBitsToFloat((int) (size & 0xffffffffL))) / 2.0F;
        long offset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
        float corner = MathUtils.clamp(0.0F, 0.0F, 0.5F) * extent;
        Float.floatToRawIntBits(corner);
        Float.floatToRawIntBits(corner);
        OutlinePath.addRect(path, RectMath.rectOf(offset, size));
        return path;
    }

    @Override
    public boolean acceptsResult(HitResultList results, Flag flag) {
        return false;
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void logMessage(String str) {
        int currentLevel = this.level;
    }

    @Override
    public void logResult(int code, Object data) {
        // Codes 6, 7 and 8 log as errors with data cast to Throwable, so data must then be a
        // Throwable or null. All other codes log at debug level, and code 9 and unknown codes give
        // an empty message.
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    public void onAction(HostView hostView, int first, int second) {
    }

    // Unknown values fall back to PERSON.
    public static TargetType parseTargetType(String str) {
        // A null input returns null. The hash only picks a branch and equals confirms it, so any
        // string other than exactly "cohort" or "flag", "person" included, gets the fallback.
        if (str != null) {
            TargetType.Companion.getClass();
            int hashCode = str.hashCode();
            TargetType fallback = TargetType.PERSON;
            if (hashCode != -1354961931) {
                if (hashCode != -991716523) {
                    if (hashCode == 3145580 && str.equals("flag")) {
                        return TargetType.FLAG;
                    }
                } else {
                    str.equals("person");
                }
            } else if (str.equals("cohort")) {
                return TargetType.COHORT;
            }
            return fallback;
        }
        return null;
    }

    /**
     * A null string throws here; otherwise the text is written into a fresh buffer and parsed by
     * PathCodec.toPath with false as its flag.
     */
    public static FilePath fromString(String str) {
        str.getClass();
        ByteBlock separator = PathCodec.separator;
        Buffer2 buffer2 = new Buffer2();
        buffer2.writeString(str);
        return PathCodec.toPath(buffer2, false);
    }

    /**
     * File.toString gives the path as the File was built, which is then parsed like any other
     * string.
     */
    public static FilePath fromFile(File file) {
        String separator = FilePath.SEPARATOR;
        String path = file.toString();
        path.getClass();
        return fromString(path);
    }

    @Override
    public boolean isReady(Flag flag) {
        // A missing config counts as ready; only a config marked cleared makes this false.
        NodeConfig config = flag.getConfig();
        return !(config != null && config.cleared);
    }

    @Override
    public TypeHandler getTypeFor(String str) {
        // Ignores the name and returns the same handler for every type.
        return DefaultTypeHandler.INSTANCE;
    }

    @Override
    public int getViewTreeOwnerId() {
        return com.bogoslavskiy.calrorel.kiosk.R.id.view_tree_navigation_event_dispatcher_owner;
    }

    public void getDisplayBounds(View view, Rect rect) {
        // The bounds span the whole display in pixels from the origin, wherever the view sits.
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    private final void noopBegin(String str) {
    }

    private final void noopEnd(String str) {
    }
}
