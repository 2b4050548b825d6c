/*
 * Immutable UI event carrying a host string, with value semantics: two instances are equal, and
 * hash alike, exactly when their host strings are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectBridge implements UiEvent {
    public final String host;

    public ConnectBridge(String host) {
        // A null host fails here with a NullPointerException, so equals, hashCode and toString can
        // rely on a non-null host.
        host.getClass();
        this.host = host;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectBridge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, ((ConnectBridge) obj).host)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassHelpers.format("ConnectBridge(host=", this.host, ")");
    }
}
