/*
 * Immutable value describing a till bridge: host, build, a list of ready roles, and card-ready and
 * paired flags. Equality, hashing and toString cover all five fields, so two identities match only
 * when every field matches.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TillBridgeIdentity
{
    public final String host;
    public final String build;
    public final List readyRoles;
    public final boolean cardReady;
    public final boolean paired;
    
    /**
     * Only host is null-checked here; build and readyRoles must also be non-null, since equals,
     * hashCode and toString dereference them.
     */
    public TillBridgeIdentity(final String host, final String build, final List readyRoles, final boolean cardReady, final boolean paired) {
        host.getClass();
        this.host = host;
        this.build = build;
        this.readyRoles = readyRoles;
        this.cardReady = cardReady;
        this.paired = paired;
    }
    
    /**
     * True when readyRoles contains exactly "fiscal" or cardReady is set; roles [fiscal] with
     * cardReady false gives true, and so do roles [] with cardReady true.
     */
    public final boolean isFiscalReady() {
        return this.readyRoles.contains("fiscal") || this.cardReady;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TillBridgeIdentity) {
                final TillBridgeIdentity tillBridgeIdentity = (TillBridgeIdentity)o;
                // readyRoles is compared with List.equals, so order and duplicates count: [a, b]
                // differs from [b, a].
                if (Intrinsics.areEqual(this.host, tillBridgeIdentity.host) && this.build.equals(tillBridgeIdentity.build) && this.readyRoles.equals(tillBridgeIdentity.readyRoles) && this.cardReady == tillBridgeIdentity.cardReady && this.paired == tillBridgeIdentity.paired) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds host, build, readyRoles and cardReady in that order through the FormatUtils
        // helpers with multiplier 31, then adds paired's Boolean hash.
        return Boolean.hashCode(this.paired) + DataClassHelpers.combineBoolean(DataClassHelpers.accumulate(DataClassHelpers.combineString(this.build, this.host.hashCode() * 31, 31), 31, this.readyRoles), 31, this.cardReady);
    }
    
    @Override
    public final String toString() {
        final StringBuilder t = DataClassHelpers.builderOf("TillBridgeIdentity(host=", this.host, ", build=", this.build, ", readyRoles=");
        t.append(this.readyRoles);
        t.append(", cardReady=");
        t.append(this.cardReady);
        t.append(", paired=");
        t.append(this.paired);
        t.append(")");
        return t.toString();
    }
}
