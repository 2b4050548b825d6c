/*
 * Acts as a predicate that returns true for an entry whose entryState.key is absent from the
 * owner's entries map. Both variant values run the same check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MissingKeyFilter implements Function1 {
    public final int variant;
    public final KeyedOwner $this_collectBackStackEntryDecorationRequirements;

    public MissingKeyFilter(KeyedOwner keyedOwner, int i) {
        this.variant = i;
        this.$this_collectBackStackEntryDecorationRequirements = keyedOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                KeyedEntry keyedEntry = (KeyedEntry) obj;
                // A null entry throws NullPointerException here, before the map lookup.
                keyedEntry.getClass();
                return Boolean.valueOf(!this.$this_collectBackStackEntryDecorationRequirements.entries.containsKey(keyedEntry.entryState.key));
            default:
                KeyedEntry keyedEntry2 = (KeyedEntry) obj;
                keyedEntry2.getClass();
                return Boolean.valueOf(!this.$this_collectBackStackEntryDecorationRequirements.entries.containsKey(keyedEntry2.entryState.key));
        }
    }
}
