package unnamed;

import kotlinx.serialization.KSerializer;

public final class CartRequestSerializers {

    public final KSerializer serializer() {
        return GetKioskOrderResponseSerializer.INSTANCE;
    }
}
