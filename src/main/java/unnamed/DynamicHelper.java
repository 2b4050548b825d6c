/*
 * Bundles many small, unrelated adapters into one class; the int kind fixed at construction and
 * the object stored in delegate decide which methods are meaningful. Each method casts delegate to
 * the type it needs: Resources for track labels, a BitGrid for line scoring and alignment search,
 * a Parcel for byte and float writes, a Class or Constructor for reflective creation, and so on. A
 * method called on a helper built for another kind therefore fails with ClassCastException.
 * Switches on kind appear only in the int constructor, onResult, toString, createInstance and
 * onError; elsewhere behavior follows the delegate's type alone.
 */
package unnamed;

import android.content.res.Resources;
import androidx.core.util.Preconditions;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import com.bogoslavskiy.calrorel.kiosk.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DynamicHelper implements Producer, DensityProvider, Configurable, Observer, Evaluator, Resettable, Completer {
    /**
     * Constructors that take an int take kind from the caller; the others hard-code it as 6, 26,
     * 19 or 24.
     */
    public final int kind;
    /**
     * Untyped target of every cast below. Its real type depends on which constructor ran, and it
     * stays null after DynamicHelper(int, boolean).
     */
    public Object delegate;

    public DynamicHelper(int i) {
        this.kind = i;
        // Kinds 8, 10, 15, 17 and 18 get dedicated delegates. Every other kind, including the 7
        // that toString checks, gets an empty NodeTreeSet ordered by
        // ArrangementConstants.DEFAULT_ORDER.
        switch (i) {
            case 8:
                this.delegate = new ConcurrentHashMap(16);
                return;
            case 10:
                this.delegate = (SmallDisplaySizeQuirk) QuirkRegistry.INSTANCE.get(SmallDisplaySizeQuirk.class);
                return;
            case 15:
                this.delegate = SortOrders.NATURAL;
                return;
            case 17:
                this.delegate = new DepthSortedSetFactory();
                return;
            case 18:
                this.delegate = (ExtraSupportedSurfaceCombinationsQuirk) QuirkRegistry.INSTANCE.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            default:
                this.delegate = new NodeTreeSet(ArrangementConstants.DEFAULT_ORDER);
                return;
        }
    }

    public DynamicHelper(int i, boolean z) {
        this.kind = i;
    }

    public DynamicHelper(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    public DynamicHelper(Resources resources) {
        this.kind = 6;
        // getClass() on a null argument throws NullPointerException, so this acts as a non-null
        // check before the resources are stored.
        resources.getClass();
        this.delegate = resources;
    }

    public DynamicHelper(CoroutineScope scope) {
        this.kind = 26;
        // The scope is only null-checked, not kept. The delegate becomes a state holder seeded
        // with empty JSON and empty entries, which updateAtomic later rewrites.
        scope.getClass();
        this.delegate = Holders.create(new EntriesState(EmptyJson.INSTANCE, EmptyEntries.INSTANCE));
    }

    public DynamicHelper(QuirkSource quirkSource) {
        this.kind = 19;
        // Unlike kinds 10 and 18, this quirk is looked up in the passed source rather than in
        // QuirkRegistry.INSTANCE.
        this.delegate = (CaptureSessionOnClosedNotCalledQuirk) quirkSource.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public DynamicHelper(TextSource source) {
        this.kind = 24;
        this.delegate = new CharStreamReader(source, ResponseCodec.DEFAULT);
    }

    /**
     * On API 33 or higher, when the characteristics report dynamic range profiles, returns a
     * kind-13 helper wrapping them in an adapter. On older APIs, or when the key is absent, it
     * returns the shared DynamicRangeDefaults.DEFAULT instead.
     */
    public static DynamicHelper fromCharacteristics(CharacteristicsSource source) {
        int sdkInt = Build.VERSION.SDK_INT;
        DynamicHelper helper = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) source.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                Preconditions.checkState(sdkInt >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
                helper = new DynamicHelper(13, new DynamicRangeProfilesAdapter(profiles));
            }
        }
        if (helper == null) {
            return DynamicRangeDefaults.DEFAULT;
        }
        return helper;
    }

    /**
     * Builds a readable track title from two parts: the language's display name with its first
     * code point upper-cased, and the role text from getRoleFlagsText, joined by joinNonEmpty. If
     * both parts are empty, the format's label is used, and "" if the label is empty too. Example:
     * language "fr" under an English display locale gives "French".
     */
    public String getTrackName(TrackFormat format) {
        String language = format.language;
        String label = format.label;
        String displayName;
        // An empty language and the undetermined code "und" both give no language part.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale locale = Locale.forLanguageTag(language);
            String deviceInfo = LanguageUtil.DEVICE_INFO;
            Locale displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // offsetByCodePoints keeps a surrogate pair together, so upper-casing covers
                    // the whole first character. The catch leaves the name unchanged if the offset
                    // is out of range.
                    int firstCodePointEnd = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, firstCodePointEnd).toUpperCase(displayLocale)
                            + displayName.substring(firstCodePointEnd);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        String joinNonEmpty = joinNonEmpty(displayName, getRoleFlagsText(format));
        // The label is used only when neither the language nor the role flags produced text.
        return TextUtils.isEmpty(joinNonEmpty) ? TextUtils.isEmpty(label) ? "" : label : joinNonEmpty;
    }

    @Override
    public boolean matches(BodyContinuation other) {
        other.getClass();
        return other.sameAs((BodyContinuation) this.delegate);
    }

    public UUID getUuid() {
        return UuidConstants.DEFAULT;
    }

    public int getDefaultValue() {
        return 1;
    }

    @Override
    public float getMaxZoom() {
        // The camera may not report a maximum digital zoom. A missing value, or one below 1.0, is
        // clamped to 1.0, which matches getMinZoom, so max is never below min.
        Float f = (Float) ((CharacteristicsSource) this.delegate).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        return (f == null || f.floatValue() < 1.0f) ? 1.0f : f.floatValue();
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    /**
     * Adds one string per role bit set in format.roleFlags, in a fixed order, via joinNonEmpty.
     * Example: roleFlags 6 (bits 2 and 4) gives the alternate and supplementary strings joined.
     * The mask 1088 covers bits 64 and 1024, and either bit adds the closed-captions string.
     */
    public String getRoleFlagsText(TrackFormat format) {
        Resources resources = (Resources) this.delegate;
        int roleFlags = format.roleFlags;
        String text;
        if ((roleFlags & 2) != 0) {
            text = resources.getString(R.string.exo_track_role_alternate);
        } else {
            text = "";
        }
        if ((roleFlags & 4) != 0) {
            text = joinNonEmpty(text, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            text = joinNonEmpty(text, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((roleFlags & 1088) != 0) {
            return joinNonEmpty(text, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return text;
    }

    public void onAttach(LifecycleSource source) {
    }

    public void onEvent(LifecycleSource source) {
    }

    @Override
    public void onEvent(CaptureFailure failure) {
    }

    @Override
    public void release() {
    }

    @Override
    public Object setFutureResult(FutureCompleter completer) {
        // The delegate must be a FutureWrapper. Its listener slot can be filled once; a second
        // call fails this check with IllegalStateException before anything is overwritten.
        FutureWrapper futureWrapper = (FutureWrapper) this.delegate;
        Preconditions.checkState(futureWrapper.listener == null, "The result can only set once!");
        futureWrapper.listener = completer;
        // The return value is a descriptive tag built from the wrapper's toString, not a computed
        // result.
        return "FutureChain[" + futureWrapper + "]";
    }

    /**
     * Folds the items left to right and skips empty ones. The first non-empty item is taken as is,
     * and each later one is merged with the running text through the exo_item_list format
     * resource. A null item throws NullPointerException from isEmpty, and all-empty input returns
     * "".
     */
    public String joinNonEmpty(String... items) {
        String joined = "";
        for (String item : items) {
            if (!item.isEmpty()) {
                if (TextUtils.isEmpty(joined)) {
                    joined = item;
                } else {
                    joined = ((Resources) this.delegate).getString(R.string.exo_item_list, joined, item);
                }
            }
        }
        return joined;
    }

    public void addTask(EntryList task) {
        // Null-checks the task, then adds it to the DepthSortedSetFactory delegate. The add result
        // goes to HashUtils.consume and is not returned.
        task.getClass();
        HashUtils.consume(((DepthSortedSetFactory) this.delegate).add(task));
    }

    @Override
    public void onResult(Object obj) {
        // Both branches only cast obj to Void, so any non-null argument throws ClassCastException.
        switch (this.kind) {
            case 22:
                Void result = (Void) obj;
                return;
            default:
                Void ignored = (Void) obj;
                return;
        }
    }

    public void updateAtomic() {
        // Lock-free update of the holder made by the CoroutineScope constructor: it keeps the
        // current entries map and resets the second component to EmptyEntries.
        MutableStateFlow cell = (MutableStateFlow) this.delegate;
        Object expected;
        Map entries;
        // If another writer replaces the value between getValue and compareAndSet, the compare
        // fails, and the loop rereads and retries, so a concurrent change to entries is not
        // overwritten.
        do {
            Object value;
            expected = value = cell.getValue();
            EntriesState state = (EntriesState) value;
            entries = state.entries;
            state.getClass();
            entries.getClass();
        } while (!cell.compareAndSet(expected, new EntriesState(entries, EmptyEntries.INSTANCE)));
    }

    @Override
    public void a(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public ExecutorFuture apply(Object obj) {
        return FutureUtils.immediate(((Mapper) this.delegate).apply(obj));
    }

    public void addNode(SortedNode node) {
        // An unattached node is only reported through Debugger.report; the add still goes ahead.
        if (!node.isAttached()) {
            Debugger.report("DepthSortedSet.add called on an unattached node");
        }
        ((NodeTreeSet) this.delegate).add(node);
    }

    public boolean removeNode(SortedNode node) {
        if (!node.isAttached()) {
            Debugger.report("DepthSortedSet.remove called on an unattached node");
        }
        // As in addNode, an unattached node is reported but removal is still attempted. Returns
        // the NodeTreeSet's remove result.
        return ((NodeTreeSet) this.delegate).remove(node);
    }

    @Override
    public String toString() {
        // Only kind 7 uses the NodeTreeSet's text; every other kind falls back to Object's
        // default.
        switch (this.kind) {
            case 7:
                return ((NodeTreeSet) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * For the entry at index in the current result, schedules one prefetch per key request and
     * returns the handles in request order. The result is read inside a trace session entered with
     * SharedUtils.enter. The session is restored on both the normal and the exception path, so a
     * failure cannot leave it entered. Returns an empty list when no result exists yet.
     */
    public ArrayList collectItems(int index) {
        ArrayList arrayList = new ArrayList();
        Holder2 holder = (Holder2) this.delegate;
        TraceSession session = SharedUtils.current();
        CacheStore observer = session != null ? session.readObserver() : null;
        TraceSession previous = SharedUtils.enter(session);
        try {
            // useCached picks the stored cachedResult over the live resultState value.
            ResultHolder result = holder.useCached ? holder.cachedResult : (ResultHolder) holder.resultState.getValue();
            if (result != null) {
                // One cursor, starting at 1, is shared by every PrefetchTask created in this call.
                BitCursor cursor = new BitCursor();
                cursor.value = 1;
                // index must have a list in result.lookup; a missing one throws
                // NullPointerException at size().
                List list = (List) result.lookup.get(index);
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    KeyRequest request = (KeyRequest) list.get(i2);
                    PrefetchScheduler scheduler = holder.prefetcher;
                    int intValue = ((Number) request.first).intValue();
                    long constraints = ((PackedConstraints) request.second).value;
                    ApiClient saver = Holder2.SAVER;
                    arrayList.add(scheduler.schedule(intValue, constraints, false, new PrefetchTask(null, cursor, list, index, result)));
                }
            }
            SharedUtils.restore(session, previous, observer);
            return arrayList;
        } catch (Throwable th) {
            SharedUtils.restore(session, previous, observer);
            throw th;
        }
    }

    /**
     * Reads the current layout snapshot inside a trace session and restores the session in
     * finally. Only then does it schedule the prefetch, outside the session, using the snapshot's
     * constraints and the reader's orientation.
     */
    public PrefetchHandle buildSample(int index, PrefetchCallback callback) {
        CacheReader reader = (CacheReader) this.delegate;
        TraceSession session = SharedUtils.current();
        CacheStore observer = session != null ? session.readObserver() : null;
        TraceSession previous = SharedUtils.enter(session);
        LayoutSnapshot value;
        try {
            value = (LayoutSnapshot) reader.layoutState.getValue();
        } finally {
            SharedUtils.restore(session, previous, observer);
        }
        return reader.scheduler.schedule(index, value.constraints, reader.isVertical, new PrefetchRequest(callback, index, value));
    }

    // Walks a Bresenham line and measures the black-white-black run along it
    public float lineCrossingScore(int fromX, int fromY, int toX, int toY) {
        // Taking the longer axis as the major one makes the loop visit one pixel per major step
        // with no gaps. The steep flag swaps x and y back when the grid is read.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int majorFrom;
        int majorTo;
        int minorFrom;
        int minorTo;
        if (steep) {
            majorFrom = fromY;
            majorTo = toY;
            minorFrom = fromX;
            minorTo = toX;
        } else {
            majorFrom = fromX;
            majorTo = toX;
            minorFrom = fromY;
            minorTo = toY;
        }
        int majorDistance = Math.abs(majorTo - majorFrom);
        int minorDistance = Math.abs(minorTo - minorFrom);
        // The Bresenham error term starts at minus half the major distance, so the minor
        // coordinate steps once the accumulated slope passes the midpoint. Example, from (0,0) to
        // (10,3): error is -5, then -2 after major 0, then 1 after major 1. That moves minor to 1
        // and drops error to -9.
        int error = -majorDistance / 2;
        int minorStep = -1;
        int majorStep;
        if (majorFrom < majorTo) {
            majorStep = 1;
        } else {
            majorStep = -1;
        }
        if (minorFrom < minorTo) {
            minorStep = 1;
        }
        int majorEnd = majorTo + majorStep;
        int minor = minorFrom;
        // state counts matches. At 0 it waits for a pixel where get is false, at 1 for one where
        // get is true, and at 2 for false again; the third match ends the walk. The very first
        // pixel can satisfy state 0 at once.
        int state = 0;
        for (int major = majorFrom; major != majorEnd; major += majorStep) {
            int x = steep ? minor : major;
            int y = steep ? major : minor;
            boolean wantBlack;
            if (state == 1) {
                wantBlack = true;
            } else {
                wantBlack = false;
            }
            if (wantBlack == ((BitGrid) this.delegate).get(x, y)) {
                if (state == 2) {
                    // distance takes major/minor pairs, which gives the same Euclidean length as
                    // x/y because both points are swapped alike.
                    return PointMath.distance(major, minor, majorFrom, minorFrom);
                }
                state++;
            }
            error += minorDistance;
            if (error > 0) {
                // Stops early when the minor coordinate already sits on its target and another
                // step would overshoot it.
                if (minor == minorTo) {
                    break;
                }
                minor += minorStep;
                error -= majorDistance;
            }
        }
        // If the walk ends while waiting for the third match, the third match is counted one step
        // past the endpoint. Fewer than two matches gives NaN.
        if (state == 2) {
            return PointMath.distance(majorEnd, minorTo, majorFrom, minorFrom);
        }
        return Float.NaN;
    }

    /**
     * Adds the crossing distance along from→to to the distance along the opposite ray from the
     * same start, with the mirrored endpoint cut back to the grid. The start pixel lies on both
     * rays, hence the -1. NaN from either ray makes the sum NaN.
     */
    public float scoreEdge(int fromX, int fromY, int toX, int toY) {
        BitGrid grid = (BitGrid) this.delegate;
        float score = lineCrossingScore(fromX, fromY, toX, toY);
        // Mirrors toX through fromX. Example: from (5,5) to (15,5) mirrors to -5, which is off the
        // left edge, so scaleX = 5/10 = 0.5 and the x end is clamped to 0.
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scaleX;
        if (otherToX < 0) {
            scaleX = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = grid.width;
            if (otherToX >= width) {
                scaleX = (float) (width - 1 - fromX) / (otherToX - fromX);
                width--;
                otherToX = width;
            } else {
                scaleX = 1.0F;
            }
        }
        float startY = fromY;
        // The y offset is shortened by the same factor as x, so the clamped end stays on the
        // mirrored direction. In the example the y offset is 0, so projectedY = 5 is in range,
        // scaleY = 1, and the second ray runs from (5,5) to (0,5).
        int projectedY = (int) (startY - (toY - fromY) * scaleX);
        float scaleY;
        // Below zero, otherToY keeps its initial 0, and scaleY shortens the x offset to match.
        if (projectedY < 0) {
            scaleY = startY / (fromY - projectedY);
        } else {
            int height = grid.height;
            if (projectedY >= height) {
                scaleY = (float) (height - 1 - fromY) / (projectedY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = projectedY;
                scaleY = 1.0F;
            }
        }
        // The x end is scaled again by scaleY, so a y clamp also keeps the direction.
        return lineCrossingScore(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + score - 1.0F;
    }

    /**
     * Scores the segment from both ends with scoreEdge. When one direction gives NaN, the other
     * alone is divided by 7; otherwise the sum is divided by 14, which is their average divided by
     * 7, so both cases share one scale. If both are NaN, the result is NaN.
     */
    public float computeDistanceScore(GridPoint from, GridPoint to) {
        int i = (int) from.x;
        int i2 = (int) from.y;
        int i3 = (int) to.x;
        int i4 = (int) to.y;
        float scoreEdge = scoreEdge(i, i2, i3, i4);
        float scoreEdge2 = scoreEdge((int) to.x, i4, (int) from.x, i2);
        if (Float.isNaN(scoreEdge)) {
            return scoreEdge2 / 7.0f;
        }
        if (Float.isNaN(scoreEdge2)) {
            return scoreEdge / 7.0f;
        }
        return (scoreEdge + scoreEdge2) / 14.0f;
    }

    public void writeByteValue(byte b) {
        ((Parcel) this.delegate).writeByte(b);
    }

    public void writeFloatValue(float f) {
        ((Parcel) this.delegate).writeFloat(f);
    }

    /**
     * Writes a one-byte type tag, then the float payload unless the type equals 0L. Tag 1 means
     * type 4294967296L (1L << 32) and tag 2 means 8589934592L (2L << 32).
     */
    public void writeLongCompressed(long j) {
        long b = Bits.typeOf(j);
        int i = 0;
        if (!BitsCheck.sameType(b, 0L)) {
            if (BitsCheck.sameType(b, 4294967296L)) {
                i = 1;
            } else if (BitsCheck.sameType(b, 8589934592L)) {
                i = 2;
            }
        }
        writeByteValue((byte) i);
        if (!BitsCheck.sameType(Bits.typeOf(j), 0L)) {
            writeFloatValue(Bits.valueOf(j));
        }
    }

    /**
     * Searches a window of allowanceFactor·moduleSize pixels on each side of the estimate, clamped
     * to the grid, for a pattern AlignmentFinder accepts. Throws MissingPatternException if the
     * window spans under three modules either way, or if no row confirms a mark and no candidate
     * was recorded. Example: moduleSize 4, factor 4 and estimatedX 10 give allowance 16 and left
     * 0, so regionWidth is min(width-1, 26) - 0, which is 26 on a wide grid, above the 12
     * required.
     */
    public AlignmentMark findAlignmentInRegion(float moduleSize, int estimatedX, int estimatedY, float allowanceFactor) throws MissingPatternException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        BitGrid grid = (BitGrid) this.delegate;
        int regionWidth = Math.min(grid.width - 1, estimatedX + allowance) - left;
        float minimumSize = 3.0F * moduleSize;
        if (regionWidth < minimumSize) {
            throw MissingPatternException.getInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int regionHeight = Math.min(grid.height - 1, estimatedY + allowance) - top;
        if (regionHeight < minimumSize) {
            throw MissingPatternException.getInstance();
        }
        BitGrid image = (BitGrid) this.delegate;
        AlignmentFinder finder = new AlignmentFinder(image, left, top, regionWidth, regionHeight, moduleSize);
        int width = finder.width;
        int startX = finder.startX;
        int maxX = width + startX;
        int height = finder.height;
        int middleY = height / 2 + finder.startY;
        int[] stateCount = new int[3];
        // Rows are scanned outward from the middle, alternating below and above
        for (int row = 0; row < height; row++) {
            // Offsets run 0, -1, +1, -2, +2, … from middleY, so rows nearest the estimate are
            // tried first.
            int y = ((row & 1) == 0 ? (row + 1) / 2 : -((row + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x;
            // Skips leading pixels where get is false, so counting starts at the first set pixel.
            for (x = startX; x < maxX && !image.get(x, y); x++) {}
            // stateCount holds run lengths: [0] the unset run before, [1] the set run, [2] the
            // unset run after. A set pixel after state 2 completes a pattern, which is tested. The
            // counts then shift so the trailing run becomes the leading one and the new pixel
            // starts a set run of 1.
            int state = 0;
            for (; x < maxX; x++) {
                if (image.get(x, y)) {
                    if (state == 1) {
                        stateCount[1]++;
                    } else if (state == 2) {
                        if (finder.matchesCross(stateCount)) {
                            AlignmentMark mark = finder.tryCandidate(y, x, stateCount);
                            if (mark != null) {
                                return mark;
                            }
                        }
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        state = 1;
                    } else {
                        state++;
                        stateCount[state]++;
                    }
                } else {
                    if (state == 1) {
                        state++;
                    }
                    stateCount[state]++;
                }
            }
            // A pattern still open at the window's right edge is tested once more with maxX as its
            // end.
            if (finder.matchesCross(stateCount)) {
                AlignmentMark mark = finder.tryCandidate(y, maxX, stateCount);
                if (mark != null) {
                    return mark;
                }
            }
        }
        // Candidates that tryCandidate recorded during the scan are the fallback; the first one is
        // returned when no row confirmed a mark.
        ArrayList candidates = finder.candidates;
        if (candidates.isEmpty()) {
            throw MissingPatternException.getInstance();
        }
        return (AlignmentMark) candidates.get(0);
    }

    @Override
    public Object animate(ScrollTarget target, Float from, Float velocity, CacheStore onFrame, Continuation continuation) {
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any other value is
        // the finished AnimationResult. The delegate supplies the decay spec.
        Object l = AppUtils.runAnimation(target, from.floatValue(), AnimationFactory.create(0.0f, velocity.floatValue(), 28), (DecaySpec) this.delegate, onFrame, continuation);
        if (l == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return l;
        }
        return (AnimationResult) l;
    }

    public OptionalValue getOptionalValue() {
        return null;
    }

    public ValueHolder getValueHolder() {
        return (ValueHolder) this.delegate;
    }

    /**
     * Returns a state that starts false and is handed to a LoadCallback. If the loader's load
     * state is already 1, it returns a fixed true state instead.
     */
    public StateValue awaitResult() {
        FontLoader loader = FontLoader.getInstance();
        if (loader.getLoadState() == 1) {
            return new FixedState(true);
        }
        VisibilityState state = KioskUtilsKt.wrapInState(Boolean.FALSE);
        LoadCallback callback = new LoadCallback(state, this);
        ((ReadWriteLock) loader.initLock).writeLock().lock();
        try {
            // The state is checked again under the write lock. While loading, the callback is
            // queued; if the state became 1 or 2 since the first check, the callback is posted to
            // the main handler instead, so a load that finished in between still reaches it.
            if (loader.loadState != 1 && loader.loadState != 2) {
                loader.pendingCallbacks.add(callback);
            } else {
                Handler handler = loader.mainHandler;
                int loadState = loader.loadState;
                List list = Arrays.asList(new LoadCallback[]{callback});
                handler.post(new CallbackDispatch(list, loadState, null));
            }
        } finally {
            ((ReadWriteLock) loader.initLock).writeLock().unlock();
        }
        return state;
    }

    @Override
    public Object createInstance() {
        // Kind 0 allocates an instance of the stored Class through InstanceAllocator, so no usable
        // constructor is needed. Every other kind calls the stored no-argument Constructor.
        switch (this.kind) {
            case 0:
                {
                    Class type = (Class) this.delegate;
                    try {
                        return InstanceAllocator.INSTANCE.newInstance(type);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                e);
                    }
                }
            default:
                {
                    Constructor constructor = (Constructor) this.delegate;
                    Object instance = null;
                    try {
                        // An InvocationTargetException is reported with the constructor's own
                        // cause unwrapped. An IllegalAccessException is also passed to
                        // ErrorUtils.fail.
                        instance = constructor.newInstance(null);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor)
                                + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        ErrorUtils.fail("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e.getCause());
                    } catch (IllegalAccessException e) {
                        AccessHelper helper = ReflectionSupport.HELPER;
                        ErrorUtils.fail("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                e);
                    }
                    return instance;
                }
        }
    }

    @Override
    public void onError(Throwable th) {
        try {
            // Kind 22 closes the delegate as AutoCloseable2, every other kind as Closeable2.
            switch (this.kind) {
                case 22:
                    ((AutoCloseable2) this.delegate).close();
                    return;
                default:
                    ((Closeable2) this.delegate).close();
                    return;
            }
        } catch (Throwable thrown) {
            // close() may throw checked exceptions; sneakyThrow rethrows them unchanged, without
            // wrapping or declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original Throwable
        // propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
