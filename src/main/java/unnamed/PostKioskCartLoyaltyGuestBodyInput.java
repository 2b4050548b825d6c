package unnamed;

import kotlinx.serialization.KSerializer;

/** PostKioskCartLoyaltyGuestBodyInput, as its serializer PostKioskCartLoyaltyGuestBodyInputSerializer reads and writes it. */
public final class PostKioskCartLoyaltyGuestBodyInput {
    public static final PostKioskCartLoyaltyGuestBodyInputCompanion Companion = new PostKioskCartLoyaltyGuestBodyInputCompanion();
    public final String cartSessionId;
    public final String phone;
    public final String card;

    public PostKioskCartLoyaltyGuestBodyInput(int seen, String cartSessionId, String phone, String card) {
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFieldException(seen, 1, PostKioskCartLoyaltyGuestBodyInputSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cartSessionId = cartSessionId;
        if ((seen & 2) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        if ((seen & 4) == 0) {
            this.card = null;
        } else {
            this.card = card;
        }
    }

    public PostKioskCartLoyaltyGuestBodyInput(String cartSessionId, String phone, String card) {
        this(7, cartSessionId, phone, card);
    }

    public static KSerializer serializer() {
        return PostKioskCartLoyaltyGuestBodyInputSerializer.INSTANCE;
    }
}
