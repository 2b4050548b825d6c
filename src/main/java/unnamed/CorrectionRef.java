package unnamed;

import kotlinx.serialization.KSerializer;

/** CorrectionRef, as its serializer CorrectionRefSerializer reads and writes it. */
public final class CorrectionRef {
    public static final SettingsSerializers Companion = new SettingsSerializers();
    public final String fiscalSign;
    public final String date;

    public CorrectionRef(String fiscalSign, int seen, String date) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, CorrectionRefSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fiscalSign = fiscalSign;
        this.date = date;
    }

    public static KSerializer serializer() {
        return CorrectionRefSerializer.INSTANCE;
    }
}
