/*
 * Value object for a bridge hello: host, bridge id, public key, build, ready roles, a card-ready
 * flag and an extra string. Only host and bridgeId are checked for null at construction. equals
 * compares all seven fields, hashCode folds them together, and toString prints them.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TillBridgeHello {
    public final String host;
    public final String bridgeId;
    public final String publicKey;
    public final String build;
    public final List readyRoles;
    public final boolean cardReady;
    public final String extra;

    public TillBridgeHello(String host, String bridgeId, String publicKey, String build, List readyRoles, boolean cardReady, String extra) {
        // equals calls methods on publicKey, build, readyRoles and extra, and hashCode calls one
        // on extra. Passing null for any of them therefore leads to NullPointerException in those
        // methods.
        host.getClass();
        bridgeId.getClass();
        this.host = host;
        this.bridgeId = bridgeId;
        this.publicKey = publicKey;
        this.build = build;
        this.readyRoles = readyRoles;
        this.cardReady = cardReady;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TillBridgeHello) {
                TillBridgeHello other = (TillBridgeHello) o;
                // Stops at the first field that differs, checking in declaration order. cardReady
                // is compared by value.
                if (Intrinsics.areEqual(host, other.host) && Intrinsics.areEqual(bridgeId, other.bridgeId) && publicKey.equals(other.publicKey) && build.equals(other.build) && readyRoles.equals(other.readyRoles) && cardReady == other.cardReady && extra.equals(other.extra)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from host's hash times 31 and chains the remaining fields through the
        // DataClassHelpers combiners in declaration order. Extra's hash is added last, with no
        // further multiply.
        int hash = host.hashCode() * 31;
        int hashBridge = DataClassHelpers.combineString(bridgeId, hash, 31);
        int hashPublicKey = DataClassHelpers.combineString(publicKey, hashBridge, 31);
        int hashAll = DataClassHelpers.combineBoolean(DataClassHelpers.accumulate(DataClassHelpers.combineString(build, hashPublicKey, 31), 31, readyRoles), 31, cardReady);
        return this.extra.hashCode() + hashAll;
    }

    @Override
    public final String toString() {
        StringBuilder builder = DataClassHelpers.builderOf("TillBridgeHello(host=", host, ", bridgeId=", bridgeId, ", publicKey=");
        DataClassHelpers.appendField(builder, publicKey, ", build=", build, ", readyRoles=");
        return DataClassHelpers.finish(builder.append(readyRoles).append(", cardReady=").append(cardReady).append(""), extra, ")");
    }
}
