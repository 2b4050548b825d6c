package unnamed;

import kotlinx.serialization.KSerializer;

/** ItemKind's companion: its serializer. */
public final class ItemKindCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ItemKind.lazySerializer.getValue();
    }
}
