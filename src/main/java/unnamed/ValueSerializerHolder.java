package unnamed;

import kotlinx.serialization.KSerializer;

public final class ValueSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) OrderStatus.lazySerializer.getValue();
    }
}
