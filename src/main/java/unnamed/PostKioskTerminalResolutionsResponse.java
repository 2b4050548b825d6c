package unnamed;

import kotlinx.serialization.KSerializer;

/** PostKioskTerminalResolutionsResponse, as its serializer PostKioskTerminalResolutionsResponseSerializer reads and writes it. */
public final class PostKioskTerminalResolutionsResponse {
    public static final PostKioskTerminalResolutionsResponseCompanion Companion = new PostKioskTerminalResolutionsResponseCompanion();
    public final int stored;
    public final int duplicates;

    public PostKioskTerminalResolutionsResponse(int seen, int stored, int duplicates) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, PostKioskTerminalResolutionsResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stored = stored;
        this.duplicates = duplicates;
    }

    public static KSerializer serializer() {
        return PostKioskTerminalResolutionsResponseSerializer.INSTANCE;
    }
}
