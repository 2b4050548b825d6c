/*
 * Message made of an int id and twelve message-typed sub-request fields, each with a field number.
 * Static setters write one field on a given instance, and the setters for message fields also set
 * a bit in bitField0_. The method d answers numbered requests for metadata, new instances, a
 * builder, the default instance or the shared parser. The static block builds the default instance
 * that newBuilder and d both use.
 */
package unnamed;

public final class ClientCommand extends iq2 {

    public static final int ID_FIELD_NUMBER = 1;
    private int id_;

    public static final int CONNECT_FIELD_NUMBER = 4;
    private ConnectRequest connect_;

    public static final int SUBSCRIBE_FIELD_NUMBER = 5;
    private SubscribeRequest subscribe_;

    public static final int UNSUBSCRIBE_FIELD_NUMBER = 6;
    private ChannelMessage unsubscribe_;

    public static final int PUBLISH_FIELD_NUMBER = 7;
    private PublishRequest publish_;

    public static final int PRESENCE_FIELD_NUMBER = 8;
    private PresenceRequest presence_;

    public static final int PRESENCE_STATS_FIELD_NUMBER = 9;
    private PresenceStatsRequest presenceStats_;

    public static final int HISTORY_FIELD_NUMBER = 10;
    private HistoryRequest history_;

    public static final int PING_FIELD_NUMBER = 11;
    private PingRequest ping_;

    public static final int SEND_FIELD_NUMBER = 12;
    private SendRequest send_;

    public static final int RPC_FIELD_NUMBER = 13;
    private RpcRequest rpc_;

    public static final int REFRESH_FIELD_NUMBER = 14;
    private RefreshRequest refresh_;

    public static final int SUB_REFRESH_FIELD_NUMBER = 15;
    private SubRefreshRequest subRefresh_;

    /**
     * Bits set by the setters below are connect 1, subscribe 2, unsubscribe 4, refresh 1024 and
     * subRefresh 2048; for example, setConnect followed by setRefresh leaves 1025.
     */
    private int bitField0_;
    private static final ClientCommand DEFAULT_INSTANCE;
    /**
     * Created lazily in d and declared volatile, so a thread that reads a non-null value also sees
     * the fully built parser.
     */
    private static volatile h16 PARSER;

    /**
     * Writes id_ only; unlike the message setters, it sets no bit in bitField0_.
     */
    public static void setId(final ClientCommand builder, final int value) {
        builder.id_ = value;
    }

    public static void setConnect(final ClientCommand builder, final ConnectRequest value) {
        builder.connect_ = value;
        builder.bitField0_ |= 1;
    }

    public static void setSubscribe(final ClientCommand builder, final SubscribeRequest value) {
        builder.subscribe_ = value;
        builder.bitField0_ |= 2;
    }

    public static void setUnsubscribe(final ClientCommand builder, final ChannelMessage value) {
        builder.unsubscribe_ = value;
        builder.bitField0_ |= 4;
    }

    public static void setRefresh(final ClientCommand builder, final RefreshRequest value) {
        builder.refresh_ = value;
        builder.bitField0_ |= 1024;
    }

    public static void setSubRefresh(final ClientCommand builder, final SubRefreshRequest value) {
        builder.subRefresh_ = value;
        builder.bitField0_ |= 2048;
    }

    /**
     * Gets the builder through the default instance's c() and casts it; class loading runs the
     * static block before this, so DEFAULT_INSTANCE is already set.
     */
    public static ClientCommandBuilder newBuilder() {
        return (ClientCommandBuilder) DEFAULT_INSTANCE.c();
    }

    @Override
    public final Object d(final int accessFlags) {
        // After BuilderUtil.resolve maps the flag, 0 yields byte 1, 1 yields null, 2 the
        // field-name table, 3 a new empty message, 4 a builder, 5 the shared default and 6 the
        // parser; any other value goes to UnsupportedOperations.fail.
        switch (BuilderUtil.resolve(accessFlags)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // After bitField0_, the names list the message fields from connect_ to subRefresh_
                // in field-number order, 4 through 15.
                Object[] objects = new Object[]
                    {"bitField0_", "", "connect_", "subscribe_", "unsubscribe_",
                     "publish_", "presence_", "presenceStats_", "history_",
                     "ping_", "send_", "rpc_", "refresh_", "subRefresh_"};
                ClientCommand msg = DEFAULT_INSTANCE;
                return new p57(msg, "", objects);
            }
            case 3:
                return new ClientCommand();
            case 4:
                return new ClientCommandBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The second read inside the lock stops two racing threads from each creating and
                // publishing their own parser.
                h16 p = PARSER;
                if (p == null) {
                    synchronized (ClientCommand.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new hq2();
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
            default:
                UnsupportedOperations.fail();
                return null;
        }
    }

    public final int getId() {
        return this.id_;
    }

    static {
        // Runs at class load, creating the default instance and passing it along with the class to
        // iq2.k.
        ClientCommand cmd = new ClientCommand();
        DEFAULT_INSTANCE = cmd;
        iq2.k(ClientCommand.class, cmd);
    }
}
