package unnamed;

import kotlinx.serialization.KSerializer;

/** PostKioskCartLoyaltyRegistrationBodyInput, as its serializer CartLoyaltyRegistrationBodyInputSerializer reads and writes it. */
public final class PostKioskCartLoyaltyRegistrationBodyInput {
    public static final PostKioskCartLoyaltyRegistrationBodyInputCompanion Companion = new PostKioskCartLoyaltyRegistrationBodyInputCompanion();
    public final String cartSessionId;
    public final String phone;
    public final boolean consent;
    public final String consentTextVersion;

    public PostKioskCartLoyaltyRegistrationBodyInput(int seen, String cartSessionId, String phone, boolean consent, String consentTextVersion) {
        if (15 != (seen & 15)) {
            SerializationErrors.throwMissingFieldException(seen, 15, CartLoyaltyRegistrationBodyInputSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cartSessionId = cartSessionId;
        this.phone = phone;
        this.consent = consent;
        this.consentTextVersion = consentTextVersion;
    }

    public static KSerializer serializer() {
        return CartLoyaltyRegistrationBodyInputSerializer.INSTANCE;
    }
}
