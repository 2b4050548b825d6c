package unnamed;

import kotlinx.serialization.KSerializer;

/** TillBridgeSaleLine, as its serializer TillBridgeSaleLineSerializer reads and writes it. */
public final class TillBridgeSaleLine {
    public static final TillBridgeSaleLineSerializerCompanion Companion = new TillBridgeSaleLineSerializerCompanion();
    public final int quantity;
    public final long priceMinor;
    public final String name;

    public TillBridgeSaleLine(int seen, int quantity, long priceMinor, String name) {
        if (7 != (seen & 7)) {
            SerializationErrors.throwMissingFieldException(seen, 7, TillBridgeSaleLineSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.quantity = quantity;
        this.priceMinor = priceMinor;
        this.name = name;
    }

    public static KSerializer serializer() {
        return TillBridgeSaleLineSerializer.INSTANCE;
    }
}
