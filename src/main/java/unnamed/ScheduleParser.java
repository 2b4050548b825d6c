/*
 * Parses a trimmed time-range string with a shared regex into start and end minutes since
 * midnight, returned as a Pair2, or null when the text does not fit. It also packs four 15-bit
 * fields into one long and reads them back, and builds schedule entries and holders. It gives each
 * View one ViewStateHolder, kept in a shared weak map and remembered in the composition. The
 * PreferenceStore methods only check their arguments for null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ScheduleParser implements PreferenceStore {

    public static final Pair2 parseTimeRange(String input) {
        LogFileRegex regex = RegexHolder.pattern;
        // Leading and trailing whitespace is trimmed before matching, so padded input still
        // parses.
        MatchGroups matchResult = RegexHolder.pattern.match(StringsKt.trim(input).toString());
        if (matchResult == null) {
            return null;
        }
        List groupValues = matchResult.getGroupValues();
        int size = ((IndexRange) matchResult.getGroupValues()).getSize();
        BaseList groups = (BaseList) groupValues;
        // group 0 is the whole match; the remaining groups are the time components
        SubListView components = new SubListView(groups, 1, size);
        ArrayList parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(components, 10));
        ListIteratorImpl iterator = new ListIteratorImpl(0, components);
        while (iterator.hasNext()) {
            // Each captured group after the whole match becomes an Integer, read in order: start
            // hour, start minute, end hour, end minute.
            parsed.add(Integer.valueOf(Integer.parseInt((String) iterator.next())));
        }
        // At least four captured groups are needed here, and any after the fourth are ignored.
        int startHour = ((Number) parsed.get(0)).intValue();
        int startMinute = ((Number) parsed.get(1)).intValue();
        int endHour = ((Number) parsed.get(2)).intValue();
        int endMinute = ((Number) parsed.get(3)).intValue();
        // A minute value over 59 at either end is rejected; hours are checked only through the
        // totals below.
        if (startMinute <= 59 && endMinute <= 59) {
            // minutes since midnight; the end may be exactly 24:00
            int start = startHour * 60 + startMinute;
            int end = endHour * 60 + endMinute;
            // Example: 9, 30, 24, 0 gives start 570 and end 1440, which passes. An end of 24:01
            // gives 1441 and returns null, and so does a start of 24:00. No check requires start
            // to come before end.
            if (start >= 0 && start < 1440 && end >= 0 && end < 1441) {
                Integer startValue = start;
                Integer endValue = end;
                return new Pair2(startValue, endValue);
            }
        }
        return null;
    }

    /**
     * Each argument is masked to 15 bits, so values above 32767 wrap (32768 packs as 0). From bit
     * 0 the fields are displayRow, then displayOffset at bit 15, usageRow at 30 and usageOffset at
     * 45. Bit 63 is always set, so the result is negative and never zero. Example: pack(1, 2, 0,
     * 0) sets bits 0 and 16 plus bit 63.
     */
    public static long pack(int displayRow, int displayOffset, int usageRow, int usageOffset) {
        return ((long) (displayOffset & 32767) << 15) | (displayRow & 32767) | ((long) (usageRow & 32767) << 30) | ((long) (usageOffset & 32767) << 45) | 0x8000000000000000L;
    }

    /**
     * Reads the 15-bit field that starts at bit index*15, matching pack: index 0 gives displayRow,
     * 1 displayOffset, 2 usageRow and 3 usageOffset. The mask drops bit 63 and the neighbouring
     * fields.
     */
    public static final int extractField(int index, long packed) {
        int fieldCount = LongBitExtractor.fieldCount;
        return (int) ((packed >> ((index * 15) + 0)) & 32767);
    }

    public static final ScheduleEntry createEntry(int usageRow, String usageOffset) {
        WeakHashMap weakHashMap = ViewStateHolder.cache;
        // Builds a ScheduleEntry with all-zero Bounds and the given string.
        return new ScheduleEntry(new Bounds(0, 0, 0, 0), usageOffset);
    }

    public static final ScheduleHolder createHolder(int displayOffset, String data) {
        WeakHashMap weakHashMap = ViewStateHolder.cache;
        return new ScheduleHolder(displayOffset, data);
    }

    /**
     * Returns the single ViewStateHolder for the View held in the composition's current local,
     * creating it on first use, and keeps a ViewCallback for it remembered across recompositions.
     */
    public static ViewStateHolder getViewHolder(Composer composer) {
        View consume = (View) composer.consume(ComposeLocals.localView);
        WeakHashMap weakHashMap = ViewStateHolder.cache;
        ViewStateHolder viewStateHolder;
        // Lookup and insert run under the map's lock, so two callers for the same View cannot
        // create two holders. The weak keys let an entry go once its View is no longer reachable.
        synchronized (weakHashMap) {
            viewStateHolder = (ViewStateHolder) weakHashMap.get(consume);
            if (viewStateHolder == null) {
                viewStateHolder = new ViewStateHolder(consume);
                weakHashMap.put(consume, viewStateHolder);
            }
        }
        boolean changedInstance = composer.changed(viewStateHolder) | composer.changed(consume);
        Object nextSlot = composer.rememberedValue();
        // A new callback is built when either the holder or the View changed, or when the slot is
        // still empty on first composition; otherwise the remembered one is reused.
        if (changedInstance || nextSlot == Composer.Companion.getEmpty()) {
            nextSlot = new ViewCallback(15, viewStateHolder, consume);
            composer.updateRememberedValue(nextSlot);
        }
        // Runs on every call, with either the rebuilt callback or the remembered one.
        Equality.runEffect(viewStateHolder, (Function1) nextSlot, composer);
        return viewStateHolder;
    }

    @Override
    public String findKey(String text) {
        text.getClass();
        return null;
    }

    @Override
    public void validateEntry(String str, String interfaceName) {
        str.getClass();
        interfaceName.getClass();
    }

    @Override
    public void validateName(String str) {
        str.getClass();
    }
}
