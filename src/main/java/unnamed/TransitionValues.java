/*
 * Holds a view, a map of values and a list of transitions. equals and hashCode use the view's
 * identity and the map only, so transitions never affect them. toString prints the view and each
 * key with its value.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final View view;
    public final HashMap values;
    public final ArrayList transitions;

    public TransitionValues(View view) {
        this.values = new HashMap();
        this.transitions = new ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof TransitionValues) {
            return this.view == ((TransitionValues)other).view && this.values.equals(((TransitionValues)other).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // view must be non-null, and toString depends on this too because it prints this hash in
        // hexadecimal.
        return this.values.hashCode() + this.view.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        String s = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
        String s1 = (s + "    view = " + this.view + "\n").concat("    values:");
        HashMap values = this.values;
        for(String key: (Set<String>) values.keySet()) {
            s1 = s1 + "    " + key + ": " + values.get(key) + "\n";
        }
        return s1;
    }
}
