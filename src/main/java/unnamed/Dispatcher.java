/*
 * Selects one of many small callbacks by kind. invoke casts payload and the argument to the types
 * that branch expects, then runs that branch. The branches range from a screensaver release,
 * filters and holder wrappers to editing till order snapshots; the libraries' branches stand in
 * ComposeDispatcher, NavigationDispatcher, SerializationDispatcher, CoroutinesDispatcher and
 * LibraryDispatcher. kind and payload are fixed at construction, so an
 * instance always runs the same branch. Any kind outside 0 to 28 falls to the default branch. A
 * payload or argument of the wrong type for its kind fails with a ClassCastException when invoked.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.math.MathKt;

/**
 * Implements DataFunction by switching on kind. Each branch returns Unit.INSTANCE, a Boolean, a
 * string or a built object, so a caller must know which kind it holds to read the result.
 */
public final class Dispatcher implements Function1 {
    /**
     * Read on every invoke. The values 0 through 28 have their own case, and every other value
     * runs the default order-draft branch.
     */
    public final int kind;
    /**
     * Cast on every call to the type its branch needs. Only kind 11 treats a null payload
     * specially, accepting every value.
     */
    public final Object payload;

    /**
     * Ignores tillManager and fixes kind at 28, so this instance always passes its tillInfo and
     * the given snapshot to TillManager.openedFromTill.
     */
    public Dispatcher(TillManager tillManager, TillInfo tillInfo) {
        this.kind = 28;
        this.payload = tillInfo;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                ScreensaverRuntime runtime = (ScreensaverRuntime) this.payload;
                BridgeErrorCode event = (BridgeErrorCode) arg;
                // The event is cast only to enforce its type; release runs whatever the event is.
                runtime.release();
                return Unit.INSTANCE;
            }
            case 1: {
                Set excluded = (LinkedHashSet) this.payload;
                Integer value = (Integer) arg;
                // getClass acts as a null check, so a null value throws before contains runs. The
                // branch returns TRUE for values absent from the set; e.g. with {2, 5}, 3 gives
                // true and 5 gives false.
                value.getClass();
                return Boolean.valueOf(!excluded.contains(value));
            }
            case 2: {
                CacheEvent event = (CacheEvent) this.payload;
                CacheEntry2 entry = (CacheEntry2) arg;
                entry.getClass();
                boolean matches = false;
                // This is a reference comparison, not equals: the entry matches only when it holds
                // this exact event object.
                if (entry.event == event) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            }
            case 3: {
                PlayerViewHolder playerHolder = (PlayerViewHolder) this.payload;
                AttachEvent event = (AttachEvent) arg;
                event.getClass();
                // The attach event is only null-checked. The holder is wrapped as a Holder of kind
                // 12, as kinds 7 and 8 wrap theirs with kinds 13 and 15.
                return new Holder(12, playerHolder);
            }
            case 5: {
                IntMapper mapping = (IntMapper) this.payload;
                Integer value = (Integer) arg;
                return mapping.map(value);
            }
            case 7: {
                NodeHolder holder = (NodeHolder) this.payload;
                AttachEvent event = (AttachEvent) arg;
                // Unlike kind 3, this branch does not null-check the attach event.
                return new Holder(13, holder);
            }
            case 8: {
                PinnedItem item = (PinnedItem) this.payload;
                AttachEvent event = (AttachEvent) arg;
                return new Holder(15, item);
            }
            case 9: {
                SlotHolder selector = (SlotHolder) this.payload;
                // Passes the selector's own slots back in as the second argument.
                return selector.select((Integer) arg, selector.slots);
            }
            case 10: {
                RangeEntry entry = (RangeEntry) this.payload;
                List bounds = (List) arg;
                // Expects at least two Numbers, start then end. A shorter list fails in List.get
                // and other element types fail in the cast; elements after the second are ignored.
                int start = ((Number) bounds.get(0)).intValue();
                int end = ((Number) bounds.get(1)).intValue();
                return new RangeContent(entry, start, end);
            }
            case 11: {
                PropertyStore predicate = (PropertyStore) this.payload;
                Object value = arg;
                // A null predicate accepts every value and returns TRUE.
                return predicate != null ? predicate.isValid(value) : true;
            }
            case 12: {
                IndexFilter filter = (IndexFilter) this.payload;
                Integer value = (Integer) arg;
                return filter.matches(value);
            }
            case 13: {
                byte[] bytes = (byte[]) this.payload;
                // Unboxing a null index throws here.
                int index = (Integer) arg;
                bytes.getClass();
                byte value2 = 0;
                // An index outside the array yields 0 instead of throwing.
                if (index >= 0 && index < bytes.length) {
                    value2 = (byte) bytes[index];
                }
                // Masking with 255 reports the byte as unsigned, from 0 to 255. E.g. a stored -1
                // becomes "255", and an out-of-range index gives "0".
                return String.valueOf(value2 & 255);
            }
            case 28: {
                TillInfo tillInfo = (TillInfo) this.payload;
                TrackSnapshot edit = (TrackSnapshot) arg;
                edit.getClass();
                // Null-checks the snapshot before passing it with the captured till info to
                // openedFromTill.
                return TillManager.openedFromTill(edit, tillInfo);
            }
            // Reached by kind 29 and by any other value not listed above.
            default: {
                OrderDraft draft = (OrderDraft) this.payload;
                TrackSnapshot edit = (TrackSnapshot) arg;
                edit.getClass();

                ArrayList flights = draft.items;
                // Each draft item becomes an item through OrderLine.toItem, in the same order as
                // draft.items.
                ArrayList lines = new ArrayList(CollectionsKt.collectionSizeOrDefault(flights, 10));
                for (Object element : flights) {
                    OrderLine line = (OrderLine) element;
                    lines.add(line.toItem());
                }

                // Returns a copy of the snapshot with state OPENING and the rebuilt lines; the
                // input snapshot is only read here.
                return TrackSnapshot.copy(edit, 0L, OrderState.OPENING, null, null, null, 0, null, null, 0, null, lines, 65407);
            }
        }
    }

    // The third argument is accepted but not stored.
    public Dispatcher(int kind, Object payload, Object extra) {
        // kind and payload must match one of the branches in invoke, or the casts there fail when
        // it runs.
        this.kind = kind;
        this.payload = payload;
    }

    public Dispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
