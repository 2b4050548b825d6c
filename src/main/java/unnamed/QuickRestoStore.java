/*
 * Serializable store record with a nullable host and a list of jobs. The mask constructor replaces
 * fields the decoder did not read with null and an empty list. The no-argument constructor
 * produces the same defaults. withJobs builds a new store that keeps the host and swaps in a new
 * jobs list.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.ArrayList;
import java.util.List;

@Serializable
public final class QuickRestoStore {
    public static final QuickRestoStoreCompanion Companion = new QuickRestoStoreCompanion();
    /**
     * Index 0 is null for the host. Index 1 is the jobs list serializer, built on first use; under
     * PUBLICATION mode, concurrent first calls may each build one, but only one result is kept.
     */
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(10))};
    public final String host;
    public final List jobs;

    /**
     * Bit 0 controls the host and bit 1 controls the jobs. For example, mask 2 gives a null host
     * and the decoded list.
     */
    public QuickRestoStore(int mask, String host, List jobs) {
        if ((mask & 1) == 0) {
            this.host = null;
        } else {
            this.host = host;
        }
        if ((mask & 2) == 0) {
            this.jobs = CollectionsKt.emptyList();
        } else {
            this.jobs = jobs;
        }
    }

    /**
     * Produces a new instance and leaves the given store unchanged.
     */
    public static QuickRestoStore withJobs(QuickRestoStore store, ArrayList jobs) {
        String host = store.host;
        return new QuickRestoStore(host, jobs);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickRestoStore)) {
            return false;
        }
        QuickRestoStore quickRestoStore = (QuickRestoStore) obj;
        if (Intrinsics.areEqual(this.host, quickRestoStore.host) && Intrinsics.areEqual(this.jobs, quickRestoStore.jobs)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String host = this.host;
        // The host hash, 0 for a null host, is multiplied by 31 and added to the jobs hash.
        return this.jobs.hashCode() + ((host == null ? 0 : host.hashCode()) * 31);
    }

    public final String toString() {
        return "QuickRestoStore(host=" + this.host + ", jobs=" + this.jobs + ")";
    }

    public QuickRestoStore(String host, List jobs) {
        this.host = host;
        this.jobs = jobs;
    }

    public QuickRestoStore() {
        this(null, CollectionsKt.emptyList());
    }
}
