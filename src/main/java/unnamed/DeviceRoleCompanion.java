package unnamed;

import kotlinx.serialization.KSerializer;

/** DeviceRole's companion (in no file): hands out the enum's lazily built serializer. */
public final class DeviceRoleCompanion {
    public final KSerializer serializer() {
        return (KSerializer) DeviceRole.lazySerializer.getValue();
    }
}
