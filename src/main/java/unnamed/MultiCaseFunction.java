/*
 * One-argument function whose behavior is picked by kind, with each case applying the stored
 * target and index to the argument. The cases cover copying a layout with an added entry, reading
 * a flag into a ref, placing a box, nested prefetch, configuring a player view, replacing a style
 * map entry, appending a typed character under a length limit, and inserting a collection into a
 * list. Both constructors set the same three fields but take the index and target in opposite
 * order.
 */
package unnamed;

import androidx.media3.ui.PlayerView;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

public final class MultiCaseFunction implements Function1 {
    public final Object target;
    public final int index;
    public final int kind;

    public MultiCaseFunction(int i, Object obj, int i2) {
        this.kind = i2;
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7:
                Layout2 layout2 = (Layout2) obj;
                Binding binding = (Binding) this.target;
                int i = this.index;
                layout2.getClass();
                // Passes index + 1 into the copy and appends the binding source's current value to
                // the entries. Index 3, for example, passes 4.
                return Layout2.copy(layout2, 0L, null, null, null, null, i + 1, null, CollectionsKt.plus(layout2.entries, binding.source.current()), 0, null, null, 120831);
            case 2:
                // Stores whether the canvas has the index set into the shared ref, and returns
                // that same boolean.
                return ((BooleanRef) this.target).element = ((Canvas2) obj).isSet(this.index);
            case 1:
                PlaceableScope placeableScope = (PlaceableScope) obj;
                placeableScope.getClass();
                // Places the box at y = index - offsetY. Index 100 with offsetY 20 places it at
                // 80.
                placeableScope.place((PositionedBox) this.target, 0, this.index - ((PositionedBox) this.target).offsetY, 0.0f);
                return Unit.INSTANCE;
            case 6:
                ItemCollector scope = (ItemCollector) obj;
                CacheReader cacheReader = (CacheReader) this.target;
                int i2 = this.index;
                PrefetchStrategy strategy = cacheReader.prefetchStrategy;
                TraceSession trace = SharedUtils.currentSnapshot();
                Function1 readObserver = trace != null ? trace.getReadObserver() : null;
                // Switches the current snapshot to non-observable and restores it right away with
                // the saved read observer.
                SharedUtils.restoreNonObservable(trace, SharedUtils.makeCurrentNonObservable(trace), readObserver);
                // Hands nested prefetch for the index to the cache reader's prefetch strategy.
                strategy.onNestedPrefetch(scope, i2);
                return Unit.INSTANCE;
            case 4:
                PlayerView handle = (PlayerView) obj;
                handle.getClass();
                // The resize mode is applied before the view is bound to the target.
                handle.setResizeMode(this.index);
                ((PlayerRelease) this.target).bind(handle);
                return Unit.INSTANCE;
            case 5:
                ItemCollector scope2 = (ItemCollector) obj;
                Holder2 holder = (Holder2) this.target;
                int i3 = this.index;
                ScopeHandle handle2 = holder.handle;
                TraceSession trace2 = SharedUtils.currentSnapshot();
                Function1 readObserver2 = trace2 != null ? trace2.getReadObserver() : null;
                SharedUtils.restoreNonObservable(trace2, SharedUtils.makeCurrentNonObservable(trace2), readObserver2);
                handle2.getClass();
                int count = scope2.nestedPrefetchItemCount;
                // -1 means unspecified; two items are prefetched by default
                if (count == -1) {
                    count = 2;
                }
                // Schedules consecutive indexes starting at the stored one. With index 10 and the
                // default count, items 10 and 11 are scheduled. A count of 0 schedules none.
                for (int i4 = 0; i4 < count; i4++) {
                    scope2.schedulePrefetch(i3 + i4);
                }
                return Unit.INSTANCE;
            case 0:
                StateMap paragraphStyle = (StateMap) obj;
                TextStyleData style = (TextStyleData) this.target;
                int i5 = this.index;
                paragraphStyle.getClass();
                Map entries = paragraphStyle.entries;
                TextStyleData existing = (TextStyleData) entries.get(i5);
                // With no existing style for the index, a fresh style carrying the incoming source
                // key supplies the version.
                TextStyleData textStyleData = existing == null ? new TextStyleData(null, 0, null, null, null, null, 0L, style.sourceKey, false, null, 16255) : existing;
                Object obj5 = Integer.valueOf(i5);
                long j = textStyleData.version;
                // The new entry is the incoming style with an empty list and the previous entry's
                // version.
                TextStyleData a = TextStyleData.copy(style, null, 0, null, null, null, null, 0L, null, false, null, false, false, EmptyList.INSTANCE, j, 3071);
                Map map;
                // An empty map becomes a singleton. Otherwise the entries are copied into a
                // LinkedHashMap, so the input map is left unchanged and an existing key is
                // replaced in place.
                if (entries.isEmpty()) {
                    map = Collections.singletonMap(obj5, a);
                    map.getClass();
                } else {
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap(entries);
                    linkedHashMap2.put(obj5, a);
                    map = linkedHashMap2;
                }
                return StateMap.copy(paragraphStyle, map, 14);
            case 3:
                Object obj6 = this.target;
                char cCharValue = ((Character) obj).charValue();
                // Appends the character only while the text is shorter than index, so index works
                // as a maximum length. With index 4, a fourth character is added but a fifth is
                // not.
                if (((String) ((MutableBooleanState) obj6).getValue()).length() < this.index) {
                    ((MutableBooleanState) obj6).setValue(((String) ((MutableBooleanState) obj6).getValue()) + cCharValue);
                }
                return Unit.INSTANCE;
            default:
                // Any other kind inserts the target collection into the list at index and returns
                // whether the list changed.
                return ((List) obj).addAll(this.index, (Collection) this.target);
        }
    }

    public MultiCaseFunction(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }
}
