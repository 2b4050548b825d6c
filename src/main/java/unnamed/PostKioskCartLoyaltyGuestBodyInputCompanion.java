package unnamed;

import kotlinx.serialization.KSerializer;

/** PostKioskCartLoyaltyGuestBodyInput's companion: its serializer. */
public final class PostKioskCartLoyaltyGuestBodyInputCompanion {
    public final KSerializer serializer() {
        return PostKioskCartLoyaltyGuestBodyInputSerializer.INSTANCE;
    }
}
