/*
 * Produces a Bundle of saved state for one of three owners, chosen by kind. Kind 0 saves a result
 * registry's registered keys, request codes, launched keys and pending results. Kind 1 saves each
 * named list from a SavedListsHolder snapshot as a parcelable ArrayList. Any other kind first
 * pushes each flow's current value, and then each nested source's saved Bundle, into a store's
 * values, and bundles every stored entry. Because nested sources share the StateBundleSource
 * interface, saving one store can call saveState on further providers.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateBundleProvider implements StateBundleSource {
    public final int kind;
    public final Object target;

    public StateBundleProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ActivityHost component = (ActivityHost) target;
                Bundle bundle = new Bundle();
                RegistryState registryState = component.resultRegistry;
                LinkedHashMap keyToRequestCode = registryState.keyToRequestCode;
                // Codes and keys both come from the same LinkedHashMap, so position i in one list
                // matches position i in the other.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(keyToRequestCode.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>((Collection) keyToRequestCode.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registryState.launchedKeys));
                // Pending results are copied into a new Bundle, not stored by reference.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registryState.pendingResults));
                return bundle;
            case 1:
                SavedListsHolder controller = (SavedListsHolder) target;
                Map map = controller.snapshot();
                Bundle bundle2 = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // Bundle parcelable lists must be ArrayList, so any other List type is copied
                    // into one first.
                    if (!(list instanceof ArrayList)) {
                        list = new ArrayList(list);
                    }
                    bundle2.putParcelableArrayList(key, (ArrayList) list);
                }
                return bundle2;
            default:
                SavedStateStore component2 = (SavedStateStore) target;
                // Flows are written before nested providers, and both loops iterate over
                // MapCapacity.copyOf results, not the live maps.
                for (Map.Entry entry2 : (Set<Map.Entry>) MapCapacity.copyOf((LinkedHashMap) component2.stateFlows).entrySet()) {
                    component2.putValue((String) entry2.getKey(), ((ValueFlow) entry2.getValue()).getValue());
                }
                for (Map.Entry entry3 : (Set<Map.Entry>) MapCapacity.copyOf((LinkedHashMap) component2.providers).entrySet()) {
                    component2.putValue((String) entry3.getKey(), ((StateBundleSource) entry3.getValue()).saveState());
                }
                LinkedHashMap linkedHashMap = (LinkedHashMap) component2.values;
                NamedValue[] namedValues;
                // An empty store produces a zero-length array, so the resulting Bundle has no
                // entries.
                if (linkedHashMap.isEmpty()) {
                    namedValues = new NamedValue[0];
                } else {
                    ArrayList arrayList = new ArrayList(linkedHashMap.size());
                    for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        arrayList.add(new NamedValue((String) entry4.getKey(), entry4.getValue()));
                    }
                    namedValues = (NamedValue[]) arrayList.toArray(new NamedValue[0]);
                }
                return GroupBuilder.bundleOf(Arrays.copyOf(namedValues, namedValues.length));
        }
    }
}
