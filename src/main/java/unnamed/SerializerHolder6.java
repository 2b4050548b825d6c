package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder6 {
    public final KSerializer serializer() {
        return OrderBodySerializer.INSTANCE;
    }
}
