/*
 * Holds the cart and an optional upsale from a cart mutation as a @Serializable holder. The
 * constructor takes a mask of which elements were decoded, and it requires the cart. upsale is
 * filled only when its bit is present. equals, hashCode and toString each cover both fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ClientCartMutationResponse {
    public static final ClientCartMutationResponseCompanion Companion = new ClientCartMutationResponseCompanion();
    public final ClientCart cart;
    public final KioskCartUpsale upsale;

    /**
     * seen holds one bit per element: 1 for cart and 2 for upsale. For example, seen = 1 gives a
     * response whose upsale is null, even if a non-null upsale argument is passed.
     */
    public ClientCartMutationResponse(int seen, ClientCart cart, KioskCartUpsale upsale) {
        // cart is required (bit 1). Without it, throwMissingFieldException is called before any
        // field is set.
        if ((seen & 1) == 0) {
            SerializationErrors.throwMissingFieldException(seen, 1, ClientCartMutationResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cart = cart;
        if ((seen & 2) == 0) {
            this.upsale = null;
        } else {
            this.upsale = upsale;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientCartMutationResponse)) {
            return false;
        }
        ClientCartMutationResponse clientCartMutationResponse = (ClientCartMutationResponse) obj;
        if (!Intrinsics.areEqual(this.cart, clientCartMutationResponse.cart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upsale, clientCartMutationResponse.upsale)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // cart is dereferenced directly, while upsale adds 0 when it is null.
        int hashCode = this.cart.hashCode() * 31;
        KioskCartUpsale upsaleBlock = this.upsale;
        return hashCode + (upsaleBlock == null ? 0 : upsaleBlock.hashCode());
    }

    @Override
    public final String toString() {
        return "ClientCartMutationResponse(cart=" + this.cart + ", upsale=" + this.upsale + ")";
    }
}
