/*
 * An immutable value that pairs whether a connection is up with whether one was requested.
 * Equality, hashing and toString all use both flags, so two instances are equal only when both
 * flags match.
 */
package unnamed;

public final class RealtimeConnectionState {
    public final boolean isConnected;
    public final boolean isConnectionRequested;

    public RealtimeConnectionState(boolean isConnected, boolean isConnectionRequested) {
        this.isConnected = isConnected;
        this.isConnectionRequested = isConnectionRequested;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealtimeConnectionState)) {
            return false;
        }
        RealtimeConnectionState realtimeConnectionState = (RealtimeConnectionState) obj;
        if (this.isConnected != realtimeConnectionState.isConnected) {
            return false;
        }
        return this.isConnectionRequested == realtimeConnectionState.isConnectionRequested;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(isConnected) + hash(isConnectionRequested). With Boolean.hashCode
        // giving 1231 for true and 1237 for false, (true, false) hashes to 31*1231 + 1237 = 39398,
        // while (false, true) gives 31*1237 + 1231 = 39578.
        return Boolean.hashCode(this.isConnectionRequested) + (Boolean.hashCode(this.isConnected) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RealtimeConnectionState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isConnectionRequested=");
        sb.append(this.isConnectionRequested);
        sb.append(")");
        return sb.toString();
    }
}
