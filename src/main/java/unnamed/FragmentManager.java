/*
 * The app's copy of the fragment manager, as far as the activity's dialogs use it: it knows its
 * host activity and the dialog fragments shown on it, by tag, until they are dismissed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FragmentManager {
    public final FragmentActivity host;
    private final Map<String, DialogFragment> fragments = new HashMap<>();

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public DialogFragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    final void add(DialogFragment fragment, String tag) {
        fragments.put(tag, fragment);
    }

    final void remove(String tag) {
        fragments.remove(tag);
    }
}
