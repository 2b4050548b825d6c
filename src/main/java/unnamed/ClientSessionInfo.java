/*
 * Message type with four fields: user and client strings, and connection and channel info held as
 * ByteBlocks. One DEFAULT_INSTANCE is built and registered statically, and getDefaultInstance
 * exposes it. The d method maps an operation number to an ordinal that picks what to return; for
 * the builder case it returns a PairingBaseScreen. Only the two ByteBlock fields have getters
 * here.
 */
package unnamed;

public final class ClientSessionInfo extends iq2 {
    public static final int CHAN_INFO_FIELD_NUMBER = 4;
    public static final int CLIENT_FIELD_NUMBER = 2;
    public static final int CONN_INFO_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER;
    public static final int USER_FIELD_NUMBER = 1;
    private static final ClientSessionInfo DEFAULT_INSTANCE = new ClientSessionInfo();
    private String user_ = "";
    private String client_ = "";
    private ByteBlock connInfo_ = ByteBlock.EMPTY;
    /**
     * Field initializers run top to bottom, so connInfo_ already holds ByteBlock.EMPTY at this
     * point, and both block fields start out as that same empty block.
     */
    private ByteBlock chanInfo_ = connInfo_;

    static {
        iq2.k(ClientSessionInfo.class, DEFAULT_INSTANCE);
    }

    public static ClientSessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object d(int methodToInvoke) {
        switch (StringConcat.ordinalOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // The names follow the field numbers 1 to 4 (user, client, connInfo,
                    // chanInfo). Each string must match its Java field name exactly.
                    Object[] fieldNames = {"user_", "client_", "connInfo_", "chanInfo_"};
                    ClientSessionInfo instance = DEFAULT_INSTANCE;
                    return new p57(instance, "",
                            fieldNames);
                }
            case 3:
                return new ClientSessionInfo();
            case 4:
                return new PairingBaseScreen(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Creates the shared parser lazily with double-checked locking on the class
                    // object. The volatile PARSER is read again under the lock, so at most one
                    // ParserImpl is published.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        MessageParser newParser;
                        synchronized (ClientSessionInfo.class) {
                            newParser = PARSER;
                            if (newParser == null) {
                                newParser = new ParserImpl();
                                PARSER = newParser;
                            }
                        }
                        return newParser;
                    }
                    return parser;
                }
            default:
                DecodeFailure.unsupported();
                return null;
        }
    }

    public final ByteBlock getChanInfo() {
        return chanInfo_;
    }

    public final ByteBlock getConnInfo() {
        return connInfo_;
    }
}
