/*
 * Zero-argument function whose result depends on kind: kinds 0 and 2 read a SupplierSource's lazy
 * value, kinds 1 and 3 call its compute method, and any other kind groups a ListHolder's entries
 * into an immutable map. The source must be of the type its kind expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class MultiSourceSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public MultiSourceSupplier(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object value;
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                value = ((SupplierSource) obj).lazy.getValue();
                return value;
            case 1:
                value = ((SupplierSource) obj).compute();
                return value;
            case 2:
                value = ((SupplierSource) obj).lazy.getValue();
                return value;
            case 3:
                value = ((SupplierSource) obj).compute();
                return value;
            default:
                ArrayList arrayList = ((ListHolder) obj).items;
                KeyValueMap keyValueMap = new KeyValueMap(arrayList.size());
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Entry entry = (Entry) arrayList.get(i2);
                    Object entryValue = entry;
                    Object obj3 = entry.data;
                    int i3 = entry.key;
                    Object obj2;
                    // Entries with null data are keyed by their int key alone; entries with data
                    // use a JoinedKey of both.
                    if (obj3 != null) {
                        obj2 = new JoinedKey(i3, entry.data);
                    } else {
                        obj2 = i3;
                    }
                    // A negative result means the key is absent, and its bitwise complement is the
                    // slot to insert at; e.g. -3 means insert at slot 2.
                    int f = keyValueMap.findIndex(obj2);
                    boolean z = f < 0;
                    Object obj4;
                    if (z) {
                        obj4 = null;
                    } else {
                        obj4 = keyValueMap.values[f];
                    }
                    // The first entry for a key is stored as it is. A second replaces it with a
                    // ValueList holding both, and later ones are appended, so entries A, B, C
                    // sharing a key end as [A, B, C].
                    if (obj4 != null) {
                        if (obj4 instanceof ValueList) {
                            ValueList valueList = (ValueList) obj4;
                            valueList.add(entryValue);
                            entryValue = valueList;
                        } else {
                            Object[] emptyArray = ImmutableArrays.EMPTY_ARRAY;
                            ValueList valueList = new ValueList(2);
                            valueList.add(obj4);
                            valueList.add(entryValue);
                            entryValue = valueList;
                        }
                    }
                    if (z) {
                        int i4 = ~f;
                        keyValueMap.keys[i4] = obj2;
                        keyValueMap.values[i4] = entryValue;
                    } else {
                        keyValueMap.values[f] = entryValue;
                    }
                }
                // Within each group, entries keep the order they had in the list.
                return new ImmutableMap(keyValueMap);
        }
    }
}
