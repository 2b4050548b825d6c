package unnamed;

import kotlinx.serialization.KSerializer;

/** CompanyTag's companion: its serializer. */
public final class CompanyTagCompanion {
    public final KSerializer serializer() {
        return CompanyTagSerializer.INSTANCE;
    }
}
