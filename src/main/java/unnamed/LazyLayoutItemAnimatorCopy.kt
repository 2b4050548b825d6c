package unnamed

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

/**
 * A renamed copy of Compose's LazyLayoutItemAnimator that the decompiler filed under ApiClient (the
 * real androidx.compose.foundation library provides it). Kept out of the build (excluded-sources.txt).
 */
class LazyLayoutItemAnimatorCopy {

    @JvmField
    val entries: Any

    @JvmField
    var version: Any? = null

    @JvmField
    val tracked: Any

    @JvmField
    val pendingHigh: Any

    @JvmField
    var pendingNormal: Any? = null

    @JvmField
    var pendingLow: Any? = null

    @JvmField
    var deferred: Any? = null

    @JvmField
    var state: Any? = null

    /**
     * Kind 2 fills every field with a state holder or a FloatHolder. Any other kind builds the
     * map, set and lists that onMeasured and reset cast to.
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> {
                val initial = false
                entries = ResultChecks.stateOf(initial)
                version = FloatHolder(1.0f)
                tracked = ResultChecks.stateOf(initial)
                pendingHigh = FloatHolder(1.0f)
                pendingNormal = ResultChecks.stateOf(initial)
                val point = PackedPoint.DEFAULT
                pendingLow = ResultChecks.stateOf(PackedPoint(point))
                deferred = ResultChecks.stateOf(initial)
                val color = PackedColor.DEFAULT
                state = ResultChecks.stateOf(PackedColor(color))
            }
            else -> {
                entries = SlotMap()
                tracked = SlotSet()
                pendingHigh = ArrayList<Any?>()
                pendingNormal = ArrayList<Any?>()
                pendingLow = ArrayList<Any?>()
                deferred = ArrayList<Any?>()
                state = ArrayList<Any?>()
            }
        }
    }

    fun checkItem(index: Int, key: Any?) {
        CastChecks.check((entries as SlotMap).get(key))
    }

    fun firstItemOffset(): Long {
        // An empty list gives an offset of 0.
        val items = state as ArrayList<*>
        if (items.size > 0) {
            CastChecks.check(items[0])
            throw NullPointerException()
        }
        return 0L
    }

    fun onMeasured(
        scrollDelta: Int,
        layoutSize: Int,
        list: ArrayList<Any?>,
        keyIndex: KeyIndexMap,
        scope: LayoutScope,
        vertical: Boolean,
        lookingAhead: Boolean,
        laneCount: Int,
        lookaheadDone: Boolean,
        minOffset: Int,
        maxOffset: Int,
    ) {
        // These casts require the list layout, meaning any constructor kind other than 2.
        val normal = pendingNormal as ArrayList<Any?>
        val high = pendingHigh as ArrayList<Any?>
        val trackedKeys = tracked as SlotSet
        val map = entries as SlotMap
        val deferredItems = deferred as ArrayList<Any?>
        val low = pendingLow as ArrayList<Any?>
        // The previous key index orders items already on screen, and the new one orders items
        // coming in. It is read before being replaced.
        val previousIndex = version as KeyIndexMap?
        version = keyIndex
        val size = list.size
        for (index in 0 until size) {
            val item = list[index] as LayoutItem
            val count = item.placeables().size
            for (slot in 0 until count) {
                (item.placeables()[slot] as ItemPlaceable).refresh()
            }
        }
        // With no tracked entries there is nothing to diff, so the pass clears state and stops
        // early.
        if (map.isEmpty()) {
            reset()
            return
        }
        val first = ListHelpers.firstOrNull(list) as LayoutItem?
        val shouldAnimate = if (!lookingAhead && lookaheadDone) 0 else 1
        // Walks the occupied slots of the hash table, eight control bytes per metadata word.
        val mapKeys = map.keys
        val mapMetadata = map.metadata
        val lastMapGroup = mapMetadata.size - 2
        if (lastMapGroup >= 0) {
            var group = 0
            while (true) {
                var word = mapMetadata[group]
                // A word is skipped when none of its bytes is below 128. A byte below 128 marks an
                // occupied slot.
                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // This gives 8 slots for every group except the last, which gets 7. For
                    // example, with lastMapGroup 3, group 2 scans 8 slots and group 3 scans 7.
                    val slots = 8 - ((group - lastMapGroup).inv() ushr 31)
                    for (slot in 0 until slots) {
                        if ((word and 0xffL) < 128L) {
                            trackedKeys.add(mapKeys[(group shl 3) + slot])
                        }
                        word = word shr 8
                    }
                    if (slots != 8) {
                        break
                    }
                }
                if (group == lastMapGroup) {
                    break
                }
                group++
            }
        }
        // Every map key was added to trackedKeys above. Removing the keys still in the list leaves
        // only the keys that are no longer positioned.
        val positionedCount = list.size
        for (index in 0 until positionedCount) {
            val item = list[index] as LayoutItem
            trackedKeys.remove(item.key)
            val count = item.placeables().size
            for (slot in 0 until count) {
                (item.placeables()[slot] as ItemPlaceable).refresh()
            }
            val key = item.key
            CastChecks.check(map.remove(key))
        }
        // Each lane keeps its own running offset. The offsets are zeroed after every group so that
        // groups stack independently.
        val offsets = IntArray(laneCount)
        if (shouldAnimate != 0 && previousIndex != null) {
            if (!high.isEmpty()) {
                if (high.size > 1) {
                    SortHelpers.sortWith(high, ItemComparator(previousIndex, 2))
                }
                if (high.size > 0) {
                    val item = high[0] as LayoutItem
                    computeMaxOffset(offsets, item, vertical)
                    val info = map.get(item.key)!!
                    CastChecks.check(info)
                    item.place(0)
                    throw NullPointerException()
                }
                Arrays.fill(offsets, 0, laneCount, 0)
            }
            if (!normal.isEmpty()) {
                if (normal.size > 1) {
                    SortHelpers.sortWith(normal, ItemComparator(previousIndex, 0))
                }
                if (normal.size > 0) {
                    val item = normal[0] as LayoutItem
                    computeMaxOffset(offsets, item, vertical)
                    BufferUtil.itemSize(item, vertical)
                    val info = map.get(item.key)!!
                    CastChecks.check(info)
                    item.place(0)
                    throw NullPointerException()
                }
                Arrays.fill(offsets, 0, laneCount, 0)
            }
        }
        val setElements = trackedKeys.elements
        val setMetadata = trackedKeys.metadata
        val lastSetGroup = setMetadata.size - 2
        if (lastSetGroup >= 0) {
            var group = 0
            while (true) {
                var word = setMetadata[group]
                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    val slots = 8 - ((group - lastSetGroup).inv() ushr 31)
                    for (slot in 0 until slots) {
                        if ((word and 0xffL) < 128L) {
                            CastChecks.check(map.get(setElements[(group shl 3) + slot]))
                        }
                        word = word shr 8
                    }
                    if (slots != 8) {
                        break
                    }
                }
                if (group == lastSetGroup) {
                    break
                }
                group++
            }
        }
        if (!low.isEmpty()) {
            if (low.size > 1) {
                SortHelpers.sortWith(low, ItemComparator(keyIndex, 3))
            }
            if (low.size > 0) {
                val item = low[0] as LayoutItem
                val info = map.get(item.key)!!
                CastChecks.check(info)
                computeMaxOffset(offsets, item, vertical)
                if (lookingAhead) {
                    (ListHelpers.first(list) as LayoutItem).place(0)
                }
                throw NullPointerException()
            }
            Arrays.fill(offsets, 0, laneCount, 0)
        }
        if (!deferredItems.isEmpty()) {
            if (deferredItems.size > 1) {
                SortHelpers.sortWith(deferredItems, ItemComparator(keyIndex, 1))
            }
            if (deferredItems.size > 0) {
                val item = deferredItems[0] as LayoutItem
                val info = map.get(item.key)!!
                CastChecks.check(info)
                computeMaxOffset(offsets, item, vertical)
                BufferUtil.itemSize(item, vertical)
                throw NullPointerException()
            }
        }
        // Low items are reversed before being prepended, so they end up in the opposite order to
        // their sort. Deferred items keep their sorted order at the end.
        Collections.reverse(low)
        list.addAll(0, low)
        list.addAll(deferredItems)
        // All scratch collections are emptied so the next pass starts with no leftover items or
        // keys.
        high.clear()
        normal.clear()
        low.clear()
        deferredItems.clear()
        trackedKeys.clear()
    }

    fun reset() {
        // Every stored value is checked before the map is cleared.
        val map = entries as SlotMap
        if (map.isNotEmpty()) {
            val values = map.values
            val metadata = map.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slots) {
                            if ((0xffL and word) < 128L) {
                                CastChecks.check(values[(group shl 3) + slot])
                                throw NullPointerException()
                            }
                            word = word shr 8
                        }
                        if (slots != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            map.clear()
        }
    }

    companion object {

        @JvmStatic
        fun computeMaxOffset(
            offsets: IntArray,
            item: LayoutItem,
            vertical: Boolean,
        ): Int {
            // The item covers lanes from lane up to lane + span. Each covered lane grows by the
            // item's size, and the largest new end is returned. For example, offsets [0,10,4] with
            // lane 1, span 2 and size 5 become [0,15,9], and the method returns 15.
            var lane = item.lane()
            val end = item.span() + lane
            var maxEnd = 0
            while (lane < end) {
                val previous = offsets[lane]
                offsets[lane] = BufferUtil.itemSize(item, vertical) + previous
                maxEnd = Math.max(maxEnd, offsets[lane])
                lane++
            }
            return maxEnd
        }
    }
}
