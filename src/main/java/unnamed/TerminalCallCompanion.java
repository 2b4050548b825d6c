package unnamed;

import kotlinx.serialization.KSerializer;

/** TerminalCall's companion: its serializer. */
public final class TerminalCallCompanion {
    public final KSerializer serializer() {
        return TerminalCallSerializer.INSTANCE;
    }
}
