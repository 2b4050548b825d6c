package unnamed;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.KSerializer;

/** KioskDemoCompany, as its serializer KioskDemoCompanySerializer reads and writes it. */
public final class KioskDemoCompany {
    public final int id;
    public final String name;
    public final String shortname;
    public final JsonObject logo;
    public final String addressFormatted;

    public KioskDemoCompany(int seen, int id, String name, String shortname, JsonObject logo, String addressFormatted) {
        if (31 != (seen & 31)) {
            SerializationErrors.throwMissingFieldException(seen, 31, KioskDemoCompanySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.shortname = shortname;
        this.logo = logo;
        this.addressFormatted = addressFormatted;
    }

    public static KSerializer serializer() {
        return KioskDemoCompanySerializer.INSTANCE;
    }
}
