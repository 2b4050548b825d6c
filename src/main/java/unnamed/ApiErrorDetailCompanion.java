package unnamed;

import kotlinx.serialization.KSerializer;

/** ApiErrorDetail's companion: its serializer. */
public final class ApiErrorDetailCompanion {
    public final KSerializer serializer() {
        return ApiErrorDetailSerializer.INSTANCE;
    }
}
