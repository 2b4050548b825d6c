package unnamed;

public final class CompanionSerializers {
    public static final CompanionSerializers INSTANCE = new CompanionSerializers();
    public final df3 serializer() { return TerminalRefundSerializer.INSTANCE; }
}
