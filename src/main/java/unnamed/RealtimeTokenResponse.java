/*
 * Serializable holder of one required token string; equality, hash and text form all come from
 * that token.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class RealtimeTokenResponse {
    public static final RealtimeTokenResponseCompanion Companion = new RealtimeTokenResponseCompanion();
    public final String token;

    public RealtimeTokenResponse(String token, int seen) {
        // Bit 0 of the mask marks token as present. Token is required, so a clear bit is reported
        // through throwMissingFieldException.
        if (1 == (seen & 1)) {
            this.token = token;
        } else {
            SerializationErrors.throwMissingFieldException(seen, 1, RealtimeTokenResponseSerializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns. The throw ends this path, so the final token
            // field counts as definitely assigned under Java's rules.
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealtimeTokenResponse)) {
            return false;
        }
        // Tokens are compared with null-safe equality.
        return Intrinsics.areEqual(this.token, ((RealtimeTokenResponse) obj).token);
    }

    public final int hashCode() {
        return this.token.hashCode();
    }

    public final String toString() {
        return DataClassHelpers.format("RealtimeTokenResponse(token=", this.token, ")");
    }
}
