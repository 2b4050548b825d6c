package unnamed;

import kotlinx.serialization.KSerializer;

/** PostKioskCartUpsaleOffersResponse's companion: its serializer. */
public final class UpsaleOffersCompanion {
    public final KSerializer serializer() {
        return PostKioskCartUpsaleOffersResponseSerializer.INSTANCE;
    }
}
