/*
 * The library members R8 had merged into ScheduleParser, moved out of it whole (its parseTimeRange, the
 * working hours' range, stays there; kept out of the build). It packs four 15-bit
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

public final class LibraryScheduleParser implements PreferenceStore {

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
