package unnamed;

import kotlinx.serialization.KSerializer;

/** TerminalReceipt's companion: its serializer. */
public final class TerminalReceiptCompanion {
    public final KSerializer serializer() {
        return TerminalReceiptSerializer.INSTANCE;
    }
}
