package unnamed;

import kotlinx.serialization.KSerializer;

/** QuickRestoModifierGroup's companion: its serializer. */
public final class QuickRestoModifierGroupCompanion {
    public final KSerializer serializer() {
        return QuickRestoModifierGroupSerializer.INSTANCE;
    }
}
