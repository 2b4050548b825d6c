/*
 * Message type with eleven numbered fields, whose framework hooks are all routed through d(int). A
 * static default instance is built once and passed to n42.k. The no-argument constructor gives
 * every string field, data_ and subs_ a non-null starting value. Depending on the request, d
 * returns a field table, a new instance, a builder seeded with the default, the default itself, or
 * a parser shared across calls.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ClientPushMessage extends n42 {
    /**
     * Field numbers run from 1 to 11 and match the order of names in the table that d builds.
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
    private static final ClientPushMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked creation in d publishes a fully built parser to other
     * threads.
     */
    private static volatile h25 PARSER;
    private String client_;
    private j00 data_;
    private boolean expires_;
    private String node_;
    private int ping_;
    private boolean pong_;
    private String session_;
    private je4 subs_;
    private long time_;
    private int ttl_;
    private String version_;

    public static ClientPushMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final j00 getData() {
        return data_;
    }

    public final boolean getExpires() {
        return expires_;
    }

    public final int getPing() {
        return ping_;
    }

    public final boolean getPong() {
        return pong_;
    }

    public final Map getSubsMap() {
        // Callers get a read-only view, and any attempt to change it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(subs_);
    }

    public final int getTtl() {
        return ttl_;
    }

    static {
        ClientPushMessage instance = new ClientPushMessage();
        DEFAULT_INSTANCE = instance;
        n42.k(ClientPushMessage.class, instance);
    }

    public ClientPushMessage() {
        this.subs_ = je4.S;
        String empty = "";
        this.client_ = empty;
        this.version_ = empty;
        this.data_ = j00.S;
        this.session_ = empty;
        this.node_ = empty;
    }

    @Override
    public final Object d(int method) {
        // The raw method code is first mapped through s20.B, and the cases below switch on that
        // result.
        switch (s20.B(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names follow field numbers 1 to 11, with the default map entry placed directly
                // after subs_.
                return new rx5(DEFAULT_INSTANCE, "", new Object[]{"client_", "version_", "expires_", "ttl_", "data_", "subs_", SubsDefaultEntryHolder.defaultEntry, "ping_", "pong_", "session_", "node_", "time_"});
            case 3:
                return new ClientPushMessage();
            case 4:
                return new ClientPushMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read once outside the lock and again inside it, so only the first
                // caller creates m42 and later callers skip the lock.
                h25 parser = PARSER;
                if (parser == null) {
                    synchronized (ClientPushMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new m42();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other result goes to b96.b and yields null.
                b96.b();
                return null;
        }
    }
}
