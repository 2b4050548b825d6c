package unnamed;

import kotlinx.serialization.KSerializer;

/** SwitchToCounter's companion: its serializer. */
public final class SwitchToCounterCompanion {
    public final KSerializer serializer() {
        return SwitchToCounterSerializer.INSTANCE;
    }
}
