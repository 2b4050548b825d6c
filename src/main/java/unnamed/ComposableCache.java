/*
 * Caches one composable slot per key and rebuilds it when the stored kind or content changes.
 * Saved values are looked up first in that cache and then in a saveable state holder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableCache {
    public final StateRegistry registry;
    public final PlayerListener saveableStateHolder;
    public final AttributeMap slots;

    public ComposableCache(StateRegistry registry, PlayerListener saveableStateHolder) {
        this.registry = registry;
        this.saveableStateHolder = saveableStateHolder;
        long[] array = ScatterDefaults.emptyGroup;
        slots = new AttributeMap();
    }

    public final Function2 getContent(int kind, Object key, Object content) {
        AttributeMap slots = this.slots;
        CacheEntry cached = (CacheEntry) slots.get(key);
        // A hit needs the same key, the same kind and equal content. A miss replaces any older
        // entry under the key, so each key holds at most one entry. The slot is built lazily and
        // then reused, so repeated calls return the same object.
        if (cached != null && cached.kind == kind && Intrinsics.areEqual(cached.content, content)) {
            ComposableSlot slot = cached.composable;
            if (slot == null) {
                ComposableCache owner = cached.owner;
                DeviceSettingsContent lambda = new DeviceSettingsContent(1, owner, cached);
                slot = new ComposableSlot(818252804, true, lambda);
                cached.composable = slot;
            }
            return slot;
        }
        CacheEntry entry = new CacheEntry(this, kind, key, content);
        slots.set(key, entry);
        ComposableSlot slot = entry.composable;
        if (slot == null) {
            DeviceSettingsContent lambda = new DeviceSettingsContent(1, this, entry);
            return entry.composable = new ComposableSlot(818252804, true, lambda);
        }
        return slot;
    }

    public final Object getSavedValue(Object key) {
        if (key == null) {
            return null;
        }
        CacheEntry entry = (CacheEntry) slots.get(key);
        if (entry != null) {
            return entry.content;
        }
        KeyedValues values = (KeyedValues) this.saveableStateHolder.get();
        // indexOf returns -1 when the holder lacks the key, and null is then returned.
        int index = values.indexOf(key);
        if (index != -1) {
            return values.valueAt(index);
        }
        return null;
    }
}
