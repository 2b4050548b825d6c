/*
 * Serializable value holding a cart and an optional loyalty section, with a mask-driven
 * constructor used when decoding plus field-based equality, hashing and text form.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ClientCartResponse {
    public static final ClientCartResponseCompanion Companion = new ClientCartResponseCompanion();
    public final ClientCart cart;
    public final ClientCartLoyalty loyalty;

    /**
     * Bit 0 of i says cart arrived. When it is clear, control passes to throwMissingFieldException
     * with required mask 1 and the serializer's descriptor.
     */
    public ClientCartResponse(int i, ClientCart cartDto, ClientCartLoyalty clientCartLoyalty) {
        if ((i & 1) == 0) {
            SerializationErrors.throwMissingFieldException(i, 1, ClientCartResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cart = cartDto;
        // Bit 1 covers loyalty, which is optional: a mask of 1 stores null whatever was passed,
        // and a mask of 3 keeps the passed value.
        if ((i & 2) == 0) {
            this.loyalty = null;
        } else {
            this.loyalty = clientCartLoyalty;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClientCartResponse)) {
            return false;
        }
        ClientCartResponse that = (ClientCartResponse) other;
        return Intrinsics.areEqual(this.cart, that.cart) && Intrinsics.areEqual(this.loyalty, that.loyalty);
    }

    @Override
    public final int hashCode() {
        ClientCart cartDto = this.cart;
        // Each field hashes as 0 when null, so a response with both fields null hashes to 0.
        int result = (cartDto == null ? 0 : cartDto.hashCode()) * 31;
        ClientCartLoyalty clientCartLoyalty = this.loyalty;
        return result + (clientCartLoyalty != null ? clientCartLoyalty.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ClientCartResponse(cart=" + this.cart + ", loyalty=" + this.loyalty + ")";
    }

    /**
     * Hands out the shared generated serializer for this class.
     */
    public static KSerializer serializer() {
        return ClientCartResponseSerializer.INSTANCE;
    }
}
