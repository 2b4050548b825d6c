package unnamed;

import kotlinx.serialization.KSerializer;

/** QuickRestoModifier's companion: its serializer. */
public final class QuickRestoModifierCompanion {
    public final KSerializer serializer() {
        return QuickRestoModifierSerializer.INSTANCE;
    }
}
