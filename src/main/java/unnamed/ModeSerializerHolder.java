package unnamed;

public final class ModeSerializerHolder {
    public final rs2 serializer() {
        // Returns the same TerminalReceiptLineSerializer instance on every call.
        return TerminalReceiptLineSerializer.INSTANCE;
    }
}
