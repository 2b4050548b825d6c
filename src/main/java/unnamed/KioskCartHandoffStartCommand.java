/*
 * Carries a request to start a cart handoff: the source cart, an optional table locator, a claim
 * token and an idempotency key. It uses value-based equality and text output. One constructor is
 * for serialized input and checks that all four properties were present; the other takes the
 * values directly.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class KioskCartHandoffStartCommand {
    /**
     * The serialization annotation and the Companion go together; the Companion gives access to
     * this type's serializer.
     */
    public static final KioskCartHandoffStartCommandCompanion Companion = new KioskCartHandoffStartCommandCompanion();
    public final KioskCartReference sourceCart;
    public final String tableLocator;
    public final String claimToken;
    public final String idempotencyKey;

    public KioskCartHandoffStartCommand(int seen, KioskCartReference sourceCart, String tableLocator, String claimToken, String idempotencyKey) {
        // All four low bits of seen must be set. For example, seen 7 fails the check, and
        // throwMissingFieldException is called with the seen mask, the required mask 15 and the
        // serializer's descriptor.
        if (15 != (seen & 15)) {
            SerializationErrors.throwMissingFieldException(seen, 15, KioskCartHandoffStartCommandSerializer.INSTANCE.getDescriptor());
            // Even if throwMissingFieldException returns, this throw ensures that a command with
            // missing properties is never built.
            throw null;
        }
        this.sourceCart = sourceCart;
        this.tableLocator = tableLocator;
        this.claimToken = claimToken;
        this.idempotencyKey = idempotencyKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskCartHandoffStartCommand)) {
            return false;
        }
        KioskCartHandoffStartCommand kioskCartHandoffStartCommand = (KioskCartHandoffStartCommand) obj;
        // All four properties must be equal according to Intrinsics.areEqual.
        return Intrinsics.areEqual(this.sourceCart, kioskCartHandoffStartCommand.sourceCart) && Intrinsics.areEqual(this.tableLocator, kioskCartHandoffStartCommand.tableLocator) && Intrinsics.areEqual(this.claimToken, kioskCartHandoffStartCommand.claimToken) && Intrinsics.areEqual(this.idempotencyKey, kioskCartHandoffStartCommand.idempotencyKey);
    }

    public final int hashCode() {
        // Only tableLocator may be null here, and a null one counts as 0. A null sourceCart or
        // idempotencyKey makes hashCode throw.
        return this.idempotencyKey.hashCode() + DataClassHelpers.combine(this.claimToken, ((this.sourceCart.hashCode() * 31) + (this.tableLocator == null ? 0 : this.tableLocator.hashCode())) * 31, 31);
    }

    public final String toString() {
        KioskCartReference page = this.sourceCart;
        String locator = this.tableLocator;
        String token = this.claimToken;
        String key = this.idempotencyKey;
        StringBuilder sb = new StringBuilder("KioskCartHandoffStartCommand(sourceCart=");
        sb.append(page);
        sb.append(", tableLocator=");
        sb.append(locator);
        sb.append(", claimToken=");
        // finish appends the claim token, the idempotency-key label, the key and the
        // closing parenthesis to the builder.
        return DataClassHelpers.finish(sb, token, ", idempotencyKey=", key, ")");
    }

    /**
     * No presence check is made here; the values are stored as given.
     */
    public KioskCartHandoffStartCommand(KioskCartReference sourceCart, String tableLocator, String claimToken, String idempotencyKey) {
        this.sourceCart = sourceCart;
        this.tableLocator = tableLocator;
        this.claimToken = claimToken;
        this.idempotencyKey = idempotencyKey;
    }
}
