package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder7 {
    public final KSerializer serializer() {
        return (KSerializer) CacheControlMode.publicationSpec.getValue();
    }
}
