package unnamed;

import kotlinx.serialization.KSerializer;

/** PostKioskUnpairResponse, as its serializer PostKioskUnpairResponseSerializer reads and writes it. */
public final class PostKioskUnpairResponse {
    public static final PostKioskUnpairResponseSerializerHolder Companion = new PostKioskUnpairResponseSerializerHolder();
    public final boolean unpaired;

    public PostKioskUnpairResponse(int seen, boolean unpaired) {
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFieldException(seen, 1, PostKioskUnpairResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.unpaired = unpaired;
    }

    public static KSerializer serializer() {
        return PostKioskUnpairResponseSerializer.INSTANCE;
    }
}
