package unnamed;

import kotlinx.serialization.KSerializer;

/** TillBridgeSaleRequest's companion: its serializer. */
public final class TillBridgeSaleRequestCompanion {
    public final KSerializer serializer() {
        return TillBridgeSaleRequestSerializer.INSTANCE;
    }
}
