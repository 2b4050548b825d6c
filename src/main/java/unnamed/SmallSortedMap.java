/*
 * Sorted map that keeps up to arrayLimit entries in a sorted list of d58 entries and puts every
 * further entry into a TreeMap overflow. Lookups binary-search the list first and then fall back
 * to the overflow. Puts and removes keep every list key smaller than every overflow key, moving
 * entries between the two parts as needed. After isImmutable is set, each mutator throws through
 * checkMutable. Keys must be Comparable, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap
extends AbstractMap {
    public static final int DEFAULT_INDEX = 0;
    public final int arrayLimit;
    /**
     * Entry-set view, created on first use of entrySet() and reused afterwards.
     */
    public volatile gp entrySetView;
    public boolean isImmutable;
    /**
     * Starts as the shared empty map and becomes a TreeMap on the first overflow write;
     * overflowView then holds its descending view.
     */
    public Map overflow;
    public Map overflowView;
    /**
     * Starts as the immutable empty list; putEntry swaps in an ArrayList on first insertion.
     */
    public List entryList = Collections.emptyList();

    public SmallSortedMap(int n) {
        super();
        this.arrayLimit = n;
        this.overflow = Collections.emptyMap();
        this.overflowView = Collections.emptyMap();
    }

    // Returns the index of the key in the array part, or -(insertion point + 1) if absent.
    public final int binarySearch(Comparable object) {
        int n = this.entryList.size();
        int n2 = n - 1;
        if (n2 >= 0) {
            // The last key is checked first, so a key above the current maximum needs no search:
            // with keys [2, 5, 9], key 12 gives n3 > 0 and returns -(3 + 1) = -4.
            int n3 = object.compareTo(((d58) this.entryList.get(n2)).X);
            if (n3 > 0) {
                return -(n + 1);
            }
            if (n3 == 0) {
                return n2;
            }
        }
        n = 0;
        while (n <= n2) {
            // With keys [2, 5, 9] and key 6: mid 1 holds 5 and 6 > 5, so n = 2; mid 2 holds 9, so
            // n2 = 1; the loop ends and returns -3, meaning insertion index 2.
            int n4 = (n + n2) / 2;
            int n5 = object.compareTo(((d58) this.entryList.get(n4)).X);
            if (n5 < 0) {
                n2 = n4 - 1;
                continue;
            }
            if (n5 <= 0) return n4;
            n = n4 + 1;
        }
        return -(n + 1);
    }

    public final void checkMutable() {
        if (!this.isImmutable) return;
        UnsupportedOperations.throwUnsupported();
    }

    public final SortedMap getOverflowMap() {
        this.checkMutable();
        // Only the empty placeholder is replaced, so an existing TreeMap, even if empty, keeps its
        // entries and view.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.overflowView = treeMap.descendingMap();
        }
        return (SortedMap)this.overflow;
    }

    public final Map.Entry getArrayEntry(int n) {
        return (Map.Entry)this.entryList.get(n);
    }

    @Override
    public final void clear() {
        this.checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (this.overflow.isEmpty()) return;
        this.overflow.clear();
    }

    @Override
    public final boolean containsKey(Object object) {
        Comparable comparable = (Comparable)object;
        if (this.binarySearch(comparable) >= 0) {
            return true;
        }
        if (this.overflow.containsKey(comparable)) {
            return true;
        }
        return false;
    }

    public final Iterable overflowEntries() {
        if (!this.overflow.isEmpty()) return this.overflow.entrySet();
        // When the overflow is empty, the shared iu1.i value is returned instead of an entry set.
        return iu1.i;
    }

    @Override
    public final Set entrySet() {
        gp gp2;
        if (this.entrySetView == null) {
            gp2 = new gp(1, this);
            this.entrySetView = gp2;
            return gp2;
        }
        gp2 = this.entrySetView;
        return gp2;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof SmallSortedMap)) {
            return super.equals(object);
        }
        SmallSortedMap other = (SmallSortedMap)object;
        if (this.size() != other.size()) {
            return false;
        }
        // When both maps have the same list length, list entries are compared pairwise in order,
        // then the overflows are compared only if entries remain; different list lengths fall back
        // to comparing entry sets.
        int n = this.entryList.size();
        if (n != other.entryList.size()) {
            return ((AbstractSet)this.entrySet()).equals(other.entrySet());
        }
        int n2 = 0;
        while (n2 < n) {
            if (!this.getArrayEntry(n2).equals(other.getArrayEntry(n2))) return false;
            ++n2;
        }
        if (n == (n2 = this.size())) return bl;
        bl = this.overflow.equals(other.overflow);
        return bl;
    }

    // Keeps the array part sorted and at most arrayLimit long; entries beyond it go to the overflow map.
    public final Object putEntry(Comparable k, Object v) {
        this.checkMutable();
        int n = this.binarySearch(k);
        if (n >= 0) {
            return ((d58)this.entryList.get(n)).setValue(v);
        }
        this.checkMutable();
        // The first insertion replaces the empty placeholder with an ArrayList sized to
        // arrayLimit.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.arrayLimit);
        }
        n = -(n + 1);
        // With arrayLimit 2 and list [2, 5], putting 9 gives index 2, so it goes to the overflow.
        // Putting 3 gives index 1 on a full list, so 5 moves to the overflow and the list becomes
        // [2, 3].
        if (n >= this.arrayLimit) {
            return this.getOverflowMap().put(k, v);
        }
        if (this.entryList.size() == this.arrayLimit) {
            // The evicted last entry is larger than the new key and smaller than every overflow
            // key, so both parts stay ordered.
            d58 d58Var = (d58)this.entryList.remove(this.arrayLimit - 1);
            this.getOverflowMap().put(d58Var.X, d58Var.Y);
        }
        this.entryList.add(n, new d58(this, k, v));
        return null;
    }

    public final Object removeArrayEntry(int n) {
        this.checkMutable();
        Object object = ((d58)this.entryList.remove(n)).Y;
        if (this.overflow.isEmpty()) return object;
        // Because the overflow is non-empty, it is a TreeMap, and its first entry is the smallest
        // overflow key. Appending that entry keeps the list sorted and refills the slot that was
        // freed.
        Iterator iterator = this.getOverflowMap().entrySet().iterator();
        Map.Entry entry = (Map.Entry)iterator.next();
        this.entryList.add(new d58(this, (Comparable)entry.getKey(), entry.getValue()));
        iterator.remove();
        return object;
    }

    @Override
    public final Object get(Object object) {
        Comparable comparable = (Comparable)object;
        int n = this.binarySearch(comparable);
        if (n >= 0) return ((d58)this.entryList.get(n)).Y;
        return this.overflow.get(comparable);
    }

    @Override
    public final int hashCode() {
        int n;
        int n2 = this.entryList.size();
        int n3 = n = 0;
        while (n < n2) {
            // Sums the entry hashes and adds the overflow map's hash, which is also a sum of entry
            // hashes. The result therefore matches any Map holding the same entries.
            n3 += ((d58)this.entryList.get(n)).hashCode();
            ++n;
        }
        n2 = n3;
        if (this.overflow.size() <= 0) return n2;
        n2 = this.overflow.hashCode() + n3;
        return n2;
    }

    @Override
    public final Object put(Object k, Object v) {
        return this.putEntry((Comparable)k, v);
    }

    @Override
    public final Object remove(Object object) {
        this.checkMutable();
        Comparable comparable = (Comparable)object;
        int n = this.binarySearch(comparable);
        if (n >= 0) {
            return this.removeArrayEntry(n);
        }
        // With an empty overflow, a missing key returns null without touching the placeholder map.
        if (this.overflow.isEmpty()) return null;
        return this.overflow.remove(comparable);
    }

    @Override
    public final int size() {
        int n = this.entryList.size();
        return this.overflow.size() + n;
    }
}
