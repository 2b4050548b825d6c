package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskFiscalReceipt's companion: its serializer. */
public final class KioskFiscalReceiptCompanion {
    public final KSerializer serializer() {
        return KioskFiscalReceiptSerializer.INSTANCE;
    }
}
