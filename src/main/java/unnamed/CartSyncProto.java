package unnamed;

public final class CartSyncProto extends ProtoMessage {
    private static final CartSyncProto DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER = null;

    static {
        CartSyncProto cartSyncProto = new CartSyncProto();
        DEFAULT_INSTANCE = cartSyncProto;
        ProtoMessage.registerDefaultInstance(CartSyncProto.class, cartSyncProto);
    }

    @Override
    public final Object dynamicMethod(int i) {
        int B = MessageFormats.ordinalOf(i);
        if (B == 0) {
            return (byte) 1;
        }
        if (B == 1) {
            return null;
        }
        if (B == 2) {
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
        }
        if (B == 3) {
            return new CartSyncProto();
        }
        if (B == 4) {
            return new ProtoBuilder(DEFAULT_INSTANCE);
        }
        if (B == 5) {
            return DEFAULT_INSTANCE;
        }
        if (B != 6) {
            Exceptions.unsupported();
            return null;
        }
        ProtoParser parser = PARSER;
        if (parser == null) {
            synchronized (CartSyncProto.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultProtoParser();
                    PARSER = parser;
                }
            }
        }
        return parser;
    }
}
