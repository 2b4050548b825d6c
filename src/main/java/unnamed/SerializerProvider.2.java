package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return (KSerializer) LazySerializerHolder.lazySerializer.getValue();
    }
}
