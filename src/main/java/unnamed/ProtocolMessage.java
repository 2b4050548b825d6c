/*
 * Protocol-buffer lite message with eleven fields, including a bytes field and the subs map. A
 * shared default instance is registered at class load, and the runtime gets construction, schema
 * info and the parser through dynamicMethod. Every field starts at its empty or zero value, and
 * getters here cover only data, expires, ping, pong, subs and ttl.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ProtocolMessage extends MessageLite {

    /**
     * Wire field numbers, matching the order of the names given to RawMessageInfo below.
     */
    public static final int CLIENT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 5;
    public static final int EXPIRES_FIELD_NUMBER = 3;
    public static final int NODE_FIELD_NUMBER = 10;
    public static final int PING_FIELD_NUMBER = 7;
    public static final int PONG_FIELD_NUMBER = 8;
    public static final int SESSION_FIELD_NUMBER = 9;
    public static final int SUBS_FIELD_NUMBER = 6;
    public static final int TIME_FIELD_NUMBER = 11;
    public static final int TTL_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final ProtocolMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so a parser created by one thread in dynamicMethod is fully visible to the others.
     */
    private static volatile MessageParser PARSER;
    private ByteString data_ = ByteString.EMPTY;
    private boolean expires_;
    private int ping_;
    private boolean pong_;
    private long time_;
    private int ttl_;
    private MapField subs_ = MapField.EMPTY;
    private String client_ = "";
    private String version_ = "";
    private String session_ = "";
    private String node_ = "";

    static {
        ProtocolMessage defaultInstance = new ProtocolMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLite.registerDefaultInstance(ProtocolMessage.class, defaultInstance);
    }

    public final ByteString getData() {
        return this.data_;
    }

    public final boolean getExpires() {
        return this.expires_;
    }

    public final int getPing() {
        return this.ping_;
    }

    public final boolean getPong() {
        return this.pong_;
    }

    public static ProtocolMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Map getSubsMap() {
        // Read-only view over the live subs map; callers cannot change the message through it.
        return Collections.unmodifiableMap(this.subs_);
    }

    public final int getTtl() {
        return this.ttl_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Dispatches on the ordinal: 0 gives the byte 1, 1 null, 2 schema info, 3 a new message, 4
        // a PairingBaseScreen over the default instance, 5 the default instance, 6 the parser.
        switch (StringConcat.ordinalOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names follow field numbers 1 to 11, and the map entry default comes right after
                // subs_.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"client_", "version_", "expires_", "ttl_", "data_", "subs_", MapEntryHolder.DEFAULT_ENTRY, "ping_", "pong_", "session_", "node_", "time_"});
            case 3:
                return new ProtocolMessage();
            case 4:
                return new PairingBaseScreen(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked: the lock is taken only while PARSER is null, and the second read
                // keeps two threads from each installing a parser.
                if (messageParser == null) {
                    synchronized (ProtocolMessage.class) {
                        MessageParser currentParser = PARSER;
                        messageParser = currentParser;
                        if (currentParser == null) {
                            ParserImpl parserImpl = new ParserImpl();
                            PARSER = parserImpl;
                            messageParser = parserImpl;
                        }
                    }
                }
                return messageParser;
            default:
                UnsupportedOperations.throwUnsupported();
                return null;
        }
    }
}
