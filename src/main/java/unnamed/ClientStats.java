/*
 * Message type carrying two int counts, numClients_ and numUsers_, which both start at 0. The
 * static block registers the single DEFAULT_INSTANCE. The d method maps an operation number to an
 * ordinal and returns field metadata, a new instance, a PairingBaseScreen builder, the default
 * instance or the lazily built parser. The class declares no getters or setters of its own.
 */
package unnamed;

public final class ClientStats extends iq2 {
    public static final int NUM_CLIENTS_FIELD_NUMBER = 1;
    public static final int NUM_USERS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    private static final ClientStats DEFAULT_INSTANCE = new ClientStats();
    private int numClients_;
    private int numUsers_;

    static {
        iq2.k(ClientStats.class, DEFAULT_INSTANCE);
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
                    // Listed in field-number order: numClients is 1 and numUsers is 2. The strings
                    // must match the Java field names.
                    Object[] fieldNames = {"numClients_", "numUsers_"};
                    ClientStats instance = DEFAULT_INSTANCE;
                    return new p57(instance, "", fieldNames);
                }
            case 3:
                return new ClientStats();
            case 4:
                return new PairingBaseScreen(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // The volatile PARSER is read once without the lock and again under the class
                    // lock before a ParserImpl is created, so concurrent first calls share one
                    // parser.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        MessageParser newParser;
                        synchronized (ClientStats.class) {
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
}
