package unnamed;

import kotlinx.serialization.KSerializer;

/** PublicCompanyCoverItem's companion: its serializer. */
public final class PublicCompanyCoverItemCompanion {
    public final KSerializer serializer() {
        return PublicCompanyCoverItemSerializer.INSTANCE;
    }
}
