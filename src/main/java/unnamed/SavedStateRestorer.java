/*
 * Keeps saved-state bundles for a set of state handles across save and restore. restore merges any
 * earlier saved state with the bundle consumed from the registry under a fixed key, then marks
 * itself restored. save builds a new bundle from that saved state plus one nested bundle per
 * handle, then clears the flag. The SessionComponent holding the handles is created lazily from
 * the owner.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateRestorer implements StateProvider {
    public final StateRegistry registry;
    public final LazyValue provider;

    public Bundle savedState;
    public boolean restored;

    public SavedStateRestorer(StateRegistry savedStateRegistry, pd9 owner) {
        savedStateRegistry.getClass();
        this.registry = savedStateRegistry;
        ProviderInit factory = new ProviderInit(4, owner);
        this.provider = new LazyValue(factory);
    }

    @Override
    public final Bundle save() {
        Bundle bundle = MapUtils.createBundle(Arrays.copyOf(new KeyValue[0], 0));
        Bundle savedState = this.savedState;
        if (savedState != null) {
            // The older saved state is copied in first, so a handle's fresh bundle overwrites an
            // older entry under the same key.
            bundle.putAll(savedState);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((SessionComponent) provider.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle childBundle = ((BundleSource) ((HandleEntry) entry.getValue()).handle.source).toBundle();
            // Empty handle bundles are skipped, which leaves any earlier value for that key in
            // place.
            if (!childBundle.isEmpty()) {
                key.getClass();
                bundle.putBundle(key, childBundle);
            }
        }
        // Clearing the flag lets the next restore consume the registry again.
        this.restored = false;
        return bundle;
    }

    public final void restore() {
        // Repeated restore calls do nothing until save has run.
        if (!this.restored) {
            Bundle restoredState = this.registry.consume("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle merged = MapUtils.createBundle(Arrays.copyOf(new KeyValue[0], 0));
            Bundle savedState = this.savedState;
            if (savedState != null) {
                merged.putAll(savedState);
            }
            if (restoredState != null) {
                // Applied after the earlier state, so registry values win when keys clash.
                merged.putAll(restoredState);
            }
            this.savedState = merged;
            this.restored = true;
            // Reading the lazy value makes sure the handles provider exists once restore has run.
            SessionComponent handlesProvider = (SessionComponent) provider.getValue();
        }
    }
}
