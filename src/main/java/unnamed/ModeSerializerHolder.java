/*
 * Its only method, serializer(), returns the shared TerminalReceiptLineSerializer.INSTANCE object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ModeSerializerHolder {
    public final KSerializer serializer() {
        return TerminalReceiptLineSerializer.INSTANCE;
    }
}
