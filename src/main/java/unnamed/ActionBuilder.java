/*
 * Collects ga2 entries, each pairing a dq0 with an nu6, alongside a fixed cc2 scope and key. The
 * constructor rejects null arguments through getClass but keeps no reference to managedEntity.
 */
package unnamed;

import java.util.ArrayList;

public final class ActionBuilder {
    public final cc2 scope;
    public final ArrayList entries;
    public final Object key;
    public final iu0 mutex;

    public ActionBuilder(xk managedEntity, cc2 barrier, Object scopedCoroutineScope) {
        managedEntity.getClass();
        barrier.getClass();
        scopedCoroutineScope.getClass();
        this.scope = barrier;
        this.key = scopedCoroutineScope;
        this.entries = new ArrayList();
        mutex = new iu0(2);
    }

    public final void addEntry(dq0 trackedResource, nu6 tracker) {
        trackedResource.getClass();
        ga2 entry = new ga2(trackedResource, tracker);
        entries.add(entry);
    }
}
