package unnamed;

import kotlinx.serialization.KSerializer;

/** CommentBody's companion: its serializer. */
public final class CommentBodyCompanion {
    public final KSerializer serializer() {
        return CommentBodySerializer.INSTANCE;
    }
}
