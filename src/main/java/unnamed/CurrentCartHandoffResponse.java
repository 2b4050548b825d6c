/*
 * Serializable response that holds one CartHandoff, which may be null; equality, hashing and
 * toString use only that field.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CurrentCartHandoffResponse {
    public static final CurrentCartHandoffResponseCompanion Companion = new CurrentCartHandoffResponseCompanion();
    public final KioskCartHandoffSnapshot handoff;

    public CurrentCartHandoffResponse(int seen, KioskCartHandoffSnapshot cartHandoff) {
        // Bit 0 of seen marks the handoff field as present in the input: seen 1 stores it, while
        // seen 0 reports it missing through throwMissing with this class's descriptor.
        if (1 == (seen & 1)) {
            this.handoff = cartHandoff;
        } else {
            SerializationErrors.throwMissingFieldException(seen, 1, CurrentCartHandoffResponseSerializer.INSTANCE.getDescriptor());
            // Reached only if throwMissing returns, so the constructor never completes without
            // handoff assigned.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrentCartHandoffResponse)) {
            return false;
        }
        CurrentCartHandoffResponse currentCartHandoffResponse = (CurrentCartHandoffResponse) other;
        return Intrinsics.areEqual(this.handoff, currentCartHandoffResponse.handoff);
    }

    @Override
    public final int hashCode() {
        KioskCartHandoffSnapshot cartHandoff = this.handoff;
        // A null handoff hashes to 0.
        return cartHandoff == null ? 0 : cartHandoff.hashCode();
    }

    @Override
    public final String toString() {
        return "CurrentCartHandoffResponse(handoff=" + this.handoff + ")";
    }
}
