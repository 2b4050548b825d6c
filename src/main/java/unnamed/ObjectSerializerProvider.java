package unnamed;

public final class ObjectSerializerProvider {
    public final df3 serializer() {
        return KioskTerminalReceiptLineSerializer.instance;
    }
}
