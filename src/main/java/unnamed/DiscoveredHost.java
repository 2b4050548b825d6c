/*
 * Value object for a found host, made of address, port and name. Equality and hashCode both use
 * all three fields, so two finds of the same endpoint count as duplicates.
 */
package unnamed;

/**
 * Discovered host candidate.
 */
public final class DiscoveredHost {
    public final String host;
    public final int port;
    public final String name;

    public DiscoveredHost(String host, int port, String name) {
        this.host = host;
        this.port = port;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoveredHost)) {
            return false;
        }
        DiscoveredHost discoveredHost = (DiscoveredHost) obj;
        // Every field must match, so the same host and port under a different name counts as a
        // different value.
        if (!this.host.equals(discoveredHost.host) || this.port != discoveredHost.port || !this.name.equals(discoveredHost.name)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash mixes the same three fields that equals compares, which keeps it consistent
        // with equals.
        return this.name.hashCode() + DataClassHelpers.mixInt(this.port, this.host.hashCode() * 31, 31);
    }

    public final String toString() {
        // The text starts with "Found(" rather than the class name.
        return DataClassHelpers.finish(DataClassHelpers.startPair(this.port, "Found(host=", this.host, ", port=", ", name="), this.name, ")");
    }
}
