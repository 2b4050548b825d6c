/*
 * Groups unrelated helpers that share four untyped fields. Each constructor stores its own objects
 * in primary, secondary, tertiary and flag, and the instance methods cast them back, so a method
 * suits only instances from the constructor that stored those types. The BitMatrix constructors
 * drive a finder-pattern search: handleCandidate cross-checks a row hit vertically, horizontally
 * and diagonally, and hasConverged judges the resulting candidate list. They also drive format,
 * version and mask reading, cached in tertiary and secondary. Other constructors back a cache
 * edit, a channel wrapper, a spatializer listener and a release hook.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FinderScanner implements StreamSource {
    public static final ScannerFactory FACTORY = new ScannerFactory();

    public final Object primary;
    public Object secondary;
    public Object tertiary;
    public boolean flag;


    /**
     * With no AudioManager, or when booleanC is true, all fields are cleared and no listener is
     * registered. Otherwise flag records whether the immersive audio level is non-zero, and the
     * listener is registered on a handler bound to the calling thread.
     */
    public FinderScanner(Context context, Runnable runnable, Boolean booleanC) {
        AudioManager audioManager = context == null ? null : AppUiUtils.getAudioManager(context);
        if (audioManager != null && (booleanC == null || !booleanC)) {
            Spatializer spatializer = audioManager.getSpatializer();
            this.primary = spatializer;
            this.flag = spatializer.getImmersiveAudioLevel() != 0;
            // Looper.myLooper() is null on a thread without a looper, so requireNonNull throws
            // there; this constructor must run on a looper thread.
            Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
            this.secondary = handler;
            SpatializerListener listener = new SpatializerListener(runnable);
            this.tertiary = listener;
            spatializer.addOnSpatializerStateChangedListener(new StateChangeListener(handler, 0), listener);
            return;
        }
        this.primary = null;
        this.flag = false;
        this.secondary = null;
        this.tertiary = null;
    }

    /**
     * Computes a running average weighted by count. For example, an existing x of 10 with count 3
     * and a new centerX of 14 gives (3·10+14)/4 = 11, with count 4; y and module size are averaged
     * the same way.
     */
    private static FinderCandidate mergeCandidate(FinderCandidate existing, float centerX, float centerY, float newModuleSize) {
        return new FinderCandidate((existing.count * existing.x + centerX) / (existing.count + 1), (existing.count * existing.y + centerY) / (existing.count + 1), (existing.count * existing.estimatedModuleSize + newModuleSize) / (existing.count + 1), existing.count + 1);
    }

    /**
     * Mode 6 creates a lock object and two lists and sets flag. Any other mode allocates two
     * 16-float arrays and a FixedBytes(4, 0).
     */
    public FinderScanner(int mode) {
        switch (mode) {
            case 6: {
                this.primary = new Object();
                this.secondary = new ArrayList();
                this.tertiary = new ArrayList();
                this.flag = true;
                return;
            }
            default:
                this.primary = new float[16];
                this.secondary = new float[16];
                this.tertiary = new FixedBytes(4, (byte) 0);
                return;
        }
    }

    /**
     * start is one past the last pixel of the five runs, so subtracting the last two runs and half
     * the middle run lands on the pattern's centre. For example, runs {1,1,3,1,1} ending at start
     * 20 give 20-1-1-1.5 = 16.5.
     */
    public static float crossCenter(int start, int[] runs) {
        return start - runs[4] - runs[3] - (runs[2] / 2f);
    }

    /**
     * Builds a rotation about the Y axis from entries 8 and 10 of vec, normalised by their
     * combined length. When both entries are zero the length is 0 and the written entries become
     * NaN.
     */
    public static void buildRotation(float[] out, float[] vec) {
        Matrix.setIdentityM(out, 0);
        float z = vec[10];
        float x = vec[8];
        float length = (float) Math.sqrt((double) ((z * z) + (x * x)));
        out[0] = vec[10] / length;
        float sideX = vec[8];
        out[2] = sideX / length;
        out[8] = -sideX / length;
        out[10] = vec[10] / length;
    }

    /**
     * Accepts five non-zero runs totalling at least 7. Each outer run must be within half a module
     * of total/7, and the middle run within 1.5 modules of three modules. {2,2,6,2,2} passes
     * (module 2, variance 1). {2,2,6,2,4} fails because |2.29-4| exceeds 1.14.
     */
    public static boolean isFinderRatio(int[] ratios) {
        int total = 0;
        for (int i = 0; i < 5; i++) {
            int ratio = ratios[i];
            if (ratio == 0) {
                return false;
            }
            total += ratio;
        }

        if (total < 7) {
            return false;
        }

        float moduleSize = total / 7f;
        float maxVariance = moduleSize / 2f;
        return Math.abs(moduleSize - ratios[0]) < maxVariance &&
                Math.abs(moduleSize - ratios[1]) < maxVariance &&
                Math.abs(3 * moduleSize - ratios[2]) < 3 * maxVariance &&
                Math.abs(moduleSize - ratios[3]) < maxVariance &&
                Math.abs(moduleSize - ratios[4]) < maxVariance;
    }

    public static double distanceSquared(FinderCandidate a, FinderCandidate b) {
        double dx = a.x - b.x;
        double dy = a.y - b.y;
        return (dx * dx) + (dy * dy);
    }

    /**
     * Closing is one-shot and happens under editor.lock, so a second call throws. The edit is
     * committed only while the snapshot still names this object as its editor.
     */
    public final void finish(boolean success) {
        CacheEditor editor = (CacheEditor) this.tertiary;
        synchronized (editor.lock) {
            if (this.flag) {
                throw new IllegalStateException("editor is closed");
            }
            if (Intrinsics.areEqual(((CacheSnapshot) this.primary).editor, this)) {
                CacheEditor.commitEdit((CacheEditor) this.tertiary, this, success);
            }
            this.flag = true;
        }
    }

    /**
     * Shifts bits left and appends the module at (x, y), read transposed when flag is set. For
     * example, bits 0b101 with a set module gives 0b1011.
     */
    public int appendBit(int x, int y, int bits) {
        boolean bit = this.flag ? ((BitMatrix) this.primary).get(y, x) : ((BitMatrix) this.primary).get(x, y);

        if (bit) {
            return bits << 1 | 1;
        } else {
            return bits << 1;
        }
    }

    /**
     * Under the editor lock, marks slot index as written and passes the entry's existing file to
     * MediaUtils.deleteQuietly before returning it. The written array has two slots, so index must
     * be 0 or 1.
     */
    public final CacheFile acquire(int index) {
        CacheEditor editor = (CacheEditor) this.tertiary;
        synchronized (editor.lock) {
            if (this.flag) {
                throw new IllegalStateException("editor is closed");
            }

            ((boolean[]) this.secondary)[index] = true;

            CacheFile file = (CacheFile) ((CacheSnapshot) this.primary).entries.get(index);
            MediaUtils.deleteQuietly(editor.directory, file);
            return file;
        }
    }

    /**
     * Takes a row hit ending at right on row y and re-measures it in three directions: vertically
     * through its column centre, horizontally through the refined row, then diagonally. Only a hit
     * that passes all three is merged into a nearby candidate or added as a new one; true means it
     * was recorded.
     */
    public boolean handleCandidate(int y, int right, int[] fullStateCountTable) {
        ArrayList<FinderCandidate> candidates = (ArrayList<FinderCandidate>) this.secondary;
        int totalModuleSize =
                fullStateCountTable[0] +
                        fullStateCountTable[1] +
                        fullStateCountTable[2] +
                        fullStateCountTable[3] +
                        fullStateCountTable[4];

        int columnCenter = (int) crossCenter(right, fullStateCountTable);

        // Arguments are passed as (row, column); both helpers reuse the tertiary buffer, so their
        // counts overwrite each other.
        float rowCenter = centerFromStart(y, columnCenter, totalModuleSize, fullStateCountTable[2]);

        if (Float.isNaN(rowCenter)) {
            return false;
        }

        float centerJ = getColumnCenter(columnCenter, (int) rowCenter, totalModuleSize, fullStateCountTable[2]);

        if (Float.isNaN(centerJ)) {
            return false;
        }

        final int columnCenterCoord = (int) centerJ;
        final int rowCenterCoord = (int) rowCenter;

        if (!isValidCandidate(columnCenterCoord, rowCenterCoord)) {
            return false;
        }

        float centerX = centerJ;
        float centerY = rowCenter;
        // A finder pattern spans seven modules, so the total run length divided by 7 estimates one
        // module's size.
        float newModuleSize = totalModuleSize / 7f;

        // The first candidate within one module on both axes absorbs the hit, provided the sizes
        // differ by at most 1 pixel or by at most its own size. Repeat sightings are therefore
        // averaged rather than listed twice.
        for (int i = 0; i < candidates.size(); i++) {
            FinderCandidate existing = candidates.get(i);
            if (Math.abs(centerY - existing.y) <= newModuleSize && Math.abs(centerX - existing.x) <= newModuleSize) {
                float sizeDiff = Math.abs(newModuleSize - existing.estimatedModuleSize);
                if (sizeDiff <= 1.0f || sizeDiff <= existing.estimatedModuleSize) {
                    candidates.set(i, mergeCandidate(existing, centerX, centerY, newModuleSize));
                    return true;
                }
            }
        }

        candidates.add(new FinderCandidate(centerX, centerY, newModuleSize, 1));

        return true;
    }

    /**
     * Walks column centerJ toward row 0 from startI, counting the centre, light and outer runs. It
     * then walks toward the last row from startI+1 for the other side. Hitting the edge, or a run
     * going past maxCount, yields NaN.
     */
    private float centerFromStart(int startI, int centerJ, int originalStateCountTotal, int maxCount) {
        int top;
        int bottom;
        int width = centerJ;
        BitMatrix image = (BitMatrix) this.primary;
        int height = image.height;
        bottom = startI;
        int[] stateCount = (int[]) this.tertiary;
        Arrays.fill(stateCount, 0);

        while (bottom >= 0 && image.get(width, bottom)) {
            stateCount[2]++;
            bottom--;
        }
        if (bottom < 0) {
            return Float.NaN;
        }

        while (bottom >= 0 && !image.get(width, bottom)) {
            if (stateCount[1] > maxCount) {
                break;
            }
            stateCount[1]++;
            bottom--;
        }
        if (bottom < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }

        while (bottom >= 0 && image.get(width, bottom)) {
            if (stateCount[0] > maxCount) {
                break;
            }
            stateCount[0]++;
            bottom--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }

        // Starting at startI+1 keeps the start pixel from being counted twice in stateCount[2].
        top = startI + 1;
        while (top < height && image.get(width, top)) {
            stateCount[2]++;
            top++;
        }
        // Reaching the last row while still in the centre run means the pattern is cut off.
        if (top == height) {
            return Float.NaN;
        }

        while (top < height && !image.get(width, top)) {
            if (stateCount[3] >= maxCount) {
                break;
            }
            stateCount[3]++;
            top++;
        }
        if (top == height || stateCount[3] >= maxCount) {
            return Float.NaN;
        }

        while (top < height && image.get(width, top)) {
            if (stateCount[4] >= maxCount) {
                break;
            }
            stateCount[4]++;
            top++;
        }
        if (stateCount[4] >= maxCount) {
            return Float.NaN;
        }

        int total = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        // The vertical total must be within 40% of the row total. For a row total of 14, a
        // vertical total of 10 gives 20 < 28 and passes, while 8 gives 30 and is rejected.
        if (Math.abs(total - originalStateCountTotal) * 5 >= originalStateCountTotal * 2 || !isFinderRatio(stateCount)) {
            return Float.NaN;
        }

        return crossCenter(top, stateCount);
    }

    /**
     * Repeats the run walk along row centerI, but with a stricter length check. The new total must
     * be within 20% of the original: for 14, a difference of 2 gives 10 and passes, while 3 gives
     * 15 and fails.
     */
    private float getColumnCenter(int startJ, int centerI, int originalStateCountTotal, int maxCount) {
        BitMatrix image = (BitMatrix) this.primary;
        int right = startJ;
        int width = image.width;
        int[] stateCount = (int[]) this.tertiary;
        Arrays.fill(stateCount, 0);

        while (right >= 0 && image.get(right, centerI)) {
            stateCount[2]++;
            right--;
        }
        if (right < 0) {
            return Float.NaN;
        }

        while (right >= 0 && !image.get(right, centerI)) {
            if (stateCount[1] > maxCount) {
                break;
            }
            stateCount[1]++;
            right--;
        }
        if (right < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }

        while (right >= 0 && image.get(right, centerI)) {
            if (stateCount[0] > maxCount) {
                break;
            }
            stateCount[0]++;
            right--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }

        int left = startJ + 1;
        while (left < width && image.get(left, centerI)) {
            stateCount[2]++;
            left++;
        }
        if (left == width) {
            return Float.NaN;
        }

        while (left < width && !image.get(left, centerI)) {
            if (stateCount[3] >= maxCount) {
                break;
            }
            stateCount[3]++;
            left++;
        }
        if (left == width || stateCount[3] >= maxCount) {
            return Float.NaN;
        }

        while (left < width && image.get(left, centerI)) {
            if (stateCount[4] >= maxCount) {
                break;
            }
            stateCount[4]++;
            left++;
        }
        if (stateCount[4] >= maxCount) {
            return Float.NaN;
        }

        int total = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        if (Math.abs(total - originalStateCountTotal) * 5 >= originalStateCountTotal || !isFinderRatio(stateCount)) {
            return Float.NaN;
        }

        return crossCenter(left, stateCount);
    }

    /**
     * Walks the diagonal through the centre both ways with no maxCount limit. Every run must be
     * non-empty. The ratio test is looser than isFinderRatio, allowing module/1.333 (about 0.75
     * module) instead of half a module.
     */
    private boolean isValidCandidate(int centerJ, int centerI) {
        int[] stateCount = (int[]) this.tertiary;
        Arrays.fill(stateCount, 0);

        int diagX = centerJ;
        int diagY = centerI;
        while (diagY >= 0 && diagX >= 0 && ((BitMatrix) this.primary).get(diagX, diagY)) {
            stateCount[2]++;
            diagY--;
            diagX--;
        }
        if (stateCount[2] == 0) {
            return false;
        }

        while (diagY >= 0 && diagX >= 0 && !((BitMatrix) this.primary).get(diagX, diagY)) {
            stateCount[1]++;
            diagY--;
            diagX--;
        }
        if (stateCount[1] == 0) {
            return false;
        }

        while (diagY >= 0 && diagX >= 0 && ((BitMatrix) this.primary).get(diagX, diagY)) {
            stateCount[0]++;
            diagY--;
            diagX--;
        }
        if (stateCount[0] == 0) {
            return false;
        }

        int height = ((BitMatrix) this.primary).height;
        int width = ((BitMatrix) this.primary).width;
        diagY = centerI + 1;
        diagX = centerJ + 1;

        while (diagY < height && diagX < width && ((BitMatrix) this.primary).get(diagX, diagY)) {
            stateCount[2]++;
            diagY++;
            diagX++;
        }
        while (diagY < height && diagX < width && !((BitMatrix) this.primary).get(diagX, diagY)) {
            stateCount[3]++;
            diagY++;
            diagX++;
        }
        if (stateCount[3] == 0) {
            return false;
        }

        while (diagY < height && diagX < width && ((BitMatrix) this.primary).get(diagX, diagY)) {
            stateCount[4]++;
            diagY++;
            diagX++;
        }
        if (stateCount[4] == 0) {
            return false;
        }

        int total = 0;
        for (int i = 0; i < 5; i++) {
            int count = stateCount[i];
            if (count == 0) {
                return false;
            }
            total += count;
        }
        // Below a total of 7 the module size would be under one pixel.
        if (total < 7) {
            return false;
        }

        float moduleSize = total / 7f;
        float maxVariance = moduleSize / 1.333f;
        return Math.abs(moduleSize - stateCount[0]) < maxVariance &&
                Math.abs(moduleSize - stateCount[1]) < maxVariance &&
                Math.abs(3 * moduleSize - stateCount[2]) < 3 * maxVariance &&
                Math.abs(moduleSize - stateCount[3]) < maxVariance &&
                Math.abs(moduleSize - stateCount[4]) < maxVariance;
    }

    /**
     * Requires at least three candidates seen two or more times. The average divides the confirmed
     * size sum by all candidates, and the summed deviation over all candidates must stay within 5%
     * of that sum. Three confirmed size-4 candidates pass; adding one single-hit size-8 candidate
     * gives an average of 3 and a deviation of 8, which exceeds 0.6.
     */
    public boolean hasConverged() {
        ArrayList<FinderCandidate> candidates = (ArrayList<FinderCandidate>) this.secondary;
        int total = candidates.size();
        int convergedCount = 0;
        float totalModuleSize = 0.0f;

        for (FinderCandidate candidate : candidates) {
            if (candidate.count >= 2) {
                convergedCount++;
                totalModuleSize += candidate.estimatedModuleSize;
            }
        }
        if (convergedCount < 3) {
            return false;
        }
        float avgModuleSize = totalModuleSize / total;

        float variance = 0.0f;
        for (FinderCandidate candidate : candidates) {
            variance += Math.abs(candidate.estimatedModuleSize - avgModuleSize);
        }

        return variance <= 0.05f * totalModuleSize;
    }

    /**
     * Cached in tertiary after a successful read. It reads two 15-bit copies: the first along row
     * 8 and column 8 near the origin (6+3+6 bits), the second up column 8 from the bottom (7 bits)
     * and along row 8 at the far end (8 bits).
     */
    public final FormatInfo readFormatInfo() {
        FormatInfo formatInfo = (FormatInfo) this.tertiary;
        if (formatInfo != null) {
            return formatInfo;
        }
        int formatInfoBits1 = 0;
        for (int i = 0; i < 6; i++) {
            formatInfoBits1 = appendBit(i, 8, formatInfoBits1);
        }
        formatInfoBits1 = appendBit(8, 7, appendBit(8, 8, appendBit(7, 8, formatInfoBits1)));
        for (int j = 5; j >= 0; j--) {
            formatInfoBits1 = appendBit(8, j, formatInfoBits1);
        }
        int matrixHeight = ((BitMatrix) this.primary).height;
        int formatInfoBits2 = 0;
        int lowestRow = matrixHeight - 7;
        for (int j = matrixHeight - 1; j >= lowestRow; j--) {
            formatInfoBits2 = appendBit(8, j, formatInfoBits2);
        }
        for (int i = matrixHeight - 8; i < matrixHeight; i++) {
            formatInfoBits2 = appendBit(i, 8, formatInfoBits2);
        }
        FormatInfo decodedInfo = FormatInfo.decode(formatInfoBits1, formatInfoBits2);
        // A failed retry caches null, so the next call reads the matrix again before throwing.
        if (decodedInfo == null) {
            decodedInfo = FormatInfo.decode(formatInfoBits1 ^ 0x5412, formatInfoBits2 ^ 0x5412);
        }
        this.tertiary = decodedInfo;
        if (decodedInfo == null) {
            throw rethrow(FormatException.create());
        }
        return decodedInfo;
    }

    /**
     * The dimension is 4·version+17, so height 25 gives provisional version 2. Versions up to 6
     * are returned without reading bits and are not cached. Larger ones read 18 bits first from
     * the 3-wide block near the far column end, then transposed from the far row end. A decode
     * counts only if its number reproduces the height, and a match is cached in secondary.
     */
    public final Version readVersion() {
        Version version = (Version) this.secondary;
        if (version != null) {
            return version;
        }
        int matrixHeight = ((BitMatrix) this.primary).height;
        int provisionalVersion = (matrixHeight - 17) / 4;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }
        int minIndex = matrixHeight - 11;
        int versionBits = 0;
        for (int j = 5; j >= 0; j--) {
            for (int k = matrixHeight - 9; k >= minIndex; k--) {
                versionBits = appendBit(k, j, versionBits);
            }
        }
        Version theParsedVersion = Version.decodeVersionInformation(versionBits);
        if (theParsedVersion != null && theParsedVersion.versionNumber * 4 + 17 == matrixHeight) {
            this.secondary = theParsedVersion;
            return theParsedVersion;
        }
        versionBits = 0;
        for (int j = 5; j >= 0; j--) {
            for (int k = matrixHeight - 9; k >= minIndex; k--) {
                versionBits = appendBit(j, k, versionBits);
            }
        }
        theParsedVersion = Version.decodeVersionInformation(versionBits);
        if (theParsedVersion != null && theParsedVersion.versionNumber * 4 + 17 == matrixHeight) {
            this.secondary = theParsedVersion;
            return theParsedVersion;
        }
        throw rethrow(FormatException.create());
    }

    /**
     * Type 3 channels are wrapped once per id and then reused from the SparseArray. Types other
     * than 3 and 5 set flag, which makes endChannels mark every wrapper dirty. Type 5 passes
     * straight through without setting flag.
     */
    @Override
    public StreamChannel channel(int id, int type) {
        SparseArray<StreamWrapper> wrappers = (SparseArray<StreamWrapper>) this.tertiary;

        StreamSource source = (StreamSource) this.primary;

        if (type != 3 && type != 5) {
            this.flag = true;
        }

        if (type == 3) {
            StreamWrapper streamWrapper = wrappers.get(id);
            if (streamWrapper != null) {
                return streamWrapper;
            }
            WrapperConfig config = (WrapperConfig) this.secondary;

            streamWrapper = new StreamWrapper(source.channel(id, type), config);
            wrappers.put(id, streamWrapper);
            return streamWrapper;
        }

        return source.channel(id, type);
    }

    /**
     * Does nothing until readFormatInfo has cached a result. Then it flips every module the
     * selected mask covers, using height for both loops, so the matrix is treated as square.
     */
    public void applyMask() {
        FormatInfo formatInfo = (FormatInfo) this.tertiary;
        if (formatInfo != null) {
            int maskIndex = MessageFormats.tableFor(8)[formatInfo.mask];
            int matrixHeight = ((BitMatrix) this.primary).height;
            for (int row = 0; row < matrixHeight; row++) {
                for (int col = 0; col < matrixHeight; col++) {
                    if (ComposeSetKt.isMasked(maskIndex, row, col)) {
                        ((BitMatrix) this.primary).flip(col, row);
                    }
                }
            }
        }
    }

    @Override
    public void configure(ChannelConfig channelConfig) {
        ((StreamSource) this.primary).configure(channelConfig);
    }

    /**
     * Acts only while flag is set and clears it afterwards, so a repeated call posts no second
     * ReleaseAction.
     */
    public void release() {
        if (flag) {
            ((ResourceOwner) this.tertiary).release(new ReleaseAction(5, this));
            this.flag = false;
        }
    }

    /**
     * Forwards endChannels first, then marks wrappers dirty only if some channel of another type
     * was requested.
     */
    @Override
    public void endChannels() {
        SparseArray<StreamWrapper> scan = (SparseArray<StreamWrapper>) this.tertiary;
        ((StreamSource) this.primary).endChannels();
        if (this.flag) {
            for (int i = 0; i < scan.size(); i++) {
                scan.valueAt(i).dirty = true;
            }
        }
    }

    public FinderScanner(StreamSource asset, WrapperConfig config) {
        this.primary = asset;
        this.secondary = config;
        this.tertiary = new SparseArray<>();
    }

    /**
     * Mode 2 requires a dimension of at least 21 that is one more than a multiple of 4 (21, 25,
     * 29…), and otherwise throws. Other modes prepare the candidate list and the reusable 5-run
     * buffer for the finder search.
     */
    public FinderScanner(BitMatrix matrix, int mode) {
        switch (mode) {
            case 2: {
                int dimension = matrix.height;
                if (dimension < 21 || (dimension & 3) != 1) {
                    throw rethrow(FormatException.create());
                }
                this.primary = matrix;
                break;
            }
            default: {
                this.primary = matrix;
                this.secondary = new ArrayList<>();
                this.tertiary = new int[5];
                break;
            }
        }
    }

    /**
     * Keeps the application context, a handler on looper in tertiary, and a MessageRouter on
     * routerLooper that holds this object.
     */
    public FinderScanner(Context context, Looper looper, Looper routerLooper, ResultListener resultListener, HandlerFactory handlerFactory) {
        this.primary = context.getApplicationContext();
        this.tertiary = handlerFactory.createHandler(looper, null);
        MessageRouter messageRouter = new MessageRouter(this, handlerFactory.createHandler(routerLooper, null), resultListener);
        this.secondary = messageRouter;
    }

    public FinderScanner(SampleReader sampleReader, SampleWriter playerCommandCallback, RetryPolicy retryPolicy) {
        this.primary = sampleReader;
        this.secondary = playerCommandCallback;
        this.tertiary = retryPolicy;
        this.flag = true;
    }

    public FinderScanner(CacheEditor cacheEditor, CacheSnapshot cacheSnapshot) {
        this.tertiary = cacheEditor;
        this.primary = cacheSnapshot;
        // One written flag per entry, set by acquire.
        this.secondary = new boolean[2];
    }

    public FinderScanner(MediaHost mediaHost, boolean z, Function0 action, Function1 consumer) {
        // getClass() rejects a null action or consumer at construction time.
        action.getClass();
        consumer.getClass();
        this.primary = mediaHost;
        this.flag = z;
        this.secondary = action;
        this.tertiary = consumer;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked FormatException escape, and callers write throw
        // rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
