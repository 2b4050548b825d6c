package unnamed;

import kotlinx.serialization.KSerializer;

/** PostKioskCartLoyaltyRegistrationBodyInput's companion: its serializer. */
public final class PostKioskCartLoyaltyRegistrationBodyInputCompanion {
    public final KSerializer serializer() {
        return CartLoyaltyRegistrationBodyInputSerializer.INSTANCE;
    }
}
