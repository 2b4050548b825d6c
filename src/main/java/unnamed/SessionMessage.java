/*
 * A protobuf-style message holding session fields such as client, version, data, subscriptions,
 * expiry, ping/pong, node and time. Everything generic is answered by dynamicMethod, which maps a
 * method code to a default flag, a message-info record, a new instance, a builder, the shared
 * default instance or a lazily created parser. The default instance is registered with
 * ProtoMessage while the class initializes.
 */
package unnamed;

public final class SessionMessage extends ProtoMessage {
    public static final int CLIENT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 3;
    public static final int EXPIRES_FIELD_NUMBER = 5;
    public static final int NODE_FIELD_NUMBER = 10;
    private static volatile MessageParser PARSER = null;
    public static final int PING_FIELD_NUMBER = 7;
    public static final int PONG_FIELD_NUMBER = 8;
    public static final int SESSION_FIELD_NUMBER = 9;
    public static final int SUBS_FIELD_NUMBER = 4;
    public static final int TIME_FIELD_NUMBER = 11;
    public static final int TTL_FIELD_NUMBER = 6;
    public static final int VERSION_FIELD_NUMBER = 2;
    /**
     * Declared before the static block, so it already exists when the block registers it; static
     * initializers run in text order.
     */
    private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();
    private boolean expires_;
    private int ping_;
    private boolean pong_;
    private long time_;
    private int ttl_;
    private SubscriptionList subs_ = SubscriptionList.EMPTY;
    private String client_ = "";
    private String version_ = "";
    private ByteBlob data_ = ByteBlob.EMPTY;
    private String session_ = "";
    private String node_ = "";

    static {
        ProtoMessage.registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (MessageFormats.methodCode(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names follow field numbers 1 to 11, with subs_ immediately followed by its
                // SubscriptionMeta entry; changing this order would misalign the message info.
                Object[] objs = {"client_", "version_", "data_", "subs_", SubscriptionMeta.meta, "expires_", "ttl_", "ping_", "pong_", "session_", "node_", "time_"};
                return new MessageInfoRecord(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new SessionMessage();
            case 4:
                return new SessionMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile PARSER is read once outside the lock and
                // again inside it, so concurrent callers end up sharing one DefaultParser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser parser2;
                    synchronized (SessionMessage.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultParser();
                            PARSER = parser2;
                        }
                    }
                    return parser2;
                }
                return parser;
            default:
                // Any code outside 0 to 6 is reported as unreachable and then answered with null.
                Log2.reportUnreachable();
                return null;
        }
    }
}
