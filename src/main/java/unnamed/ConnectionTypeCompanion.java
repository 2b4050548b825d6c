package unnamed;

import kotlinx.serialization.KSerializer;

/** ConnectionType's companion: its serializer. */
public final class ConnectionTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ConnectionType.serializer.getValue();
    }
}
