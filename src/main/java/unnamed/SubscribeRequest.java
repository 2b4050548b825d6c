/*
 * Message with channel, token, recovery, position, paging and flag fields, each keyed by a
 * field-number constant. Values change only through private setters, which are reached by static
 * wrappers. A shared DEFAULT_INSTANCE is registered with ProtoMessageBase when the class loads and
 * seeds builders. dynamicMethod answers the base class's requests by index, returning the
 * field-name table, a new instance, a builder, the default instance or a lazily created parser.
 */
package unnamed;

public final class SubscribeRequest extends ProtoMessageBase {
    /**
     * bitField0_ is the first name in the field-name table that dynamicMethod builds.
     */
    private int bitField0_;
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private String channel_ = "";
    public static final int TOKEN_FIELD_NUMBER = 2;
    private String token_ = "";
    public static final int RECOVER_FIELD_NUMBER = 3;
    private boolean recover_;
    public static final int EPOCH_FIELD_NUMBER = 6;
    private String epoch_ = "";
    public static final int OFFSET_FIELD_NUMBER = 7;
    private long offset_;
    public static final int DATA_FIELD_NUMBER = 8;
    /**
     * Until a setter runs, each field holds its initializer value (an empty string,
     * ByteData.EMPTY, zero or false), and tf_ is null.
     */
    private ByteData data_ = ByteData.EMPTY;
    public static final int POSITIONED_FIELD_NUMBER = 9;
    private boolean positioned_;
    public static final int RECOVERABLE_FIELD_NUMBER = 10;
    private boolean recoverable_;
    public static final int JOIN_LEAVE_FIELD_NUMBER = 11;
    private boolean joinLeave_;
    public static final int DELTA_FIELD_NUMBER = 12;
    private String delta_ = "";
    public static final int TF_FIELD_NUMBER = 13;
    private TfMessage tf_;
    public static final int FLAG_FIELD_NUMBER = 14;
    private long flag_;
    public static final int TYPE_FIELD_NUMBER = 15;
    private int type_;
    public static final int PHASE_FIELD_NUMBER = 16;
    private int phase_;
    public static final int CURSOR_FIELD_NUMBER = 17;
    private String cursor_ = "";
    public static final int LIMIT_FIELD_NUMBER = 18;
    private int limit_;
    public static final int ASC_FIELD_NUMBER = 19;
    private boolean asc_;
    private static final SubscribeRequest DEFAULT_INSTANCE = new SubscribeRequest();
    /**
     * Volatile, so the double-checked creation in dynamicMethod case 6 publishes a fully built
     * parser to other threads.
     */
    private static volatile MessageParser PARSER;

    private void setChannel(String value) {
        // getClass() on a null value throws NullPointerException, so the string setters reject
        // null before storing anything.
        value.getClass();
        this.channel_ = value;
    }

    private void setToken(String value) {
        value.getClass();
        this.token_ = value;
    }

    /**
     * Takes no argument: this setter only turns recover_ on.
     */
    private void setRecover() {
        this.recover_ = true;
    }

    private void setEpoch(String value) {
        value.getClass();
        this.epoch_ = value;
    }

    private void setOffset(long value) {
        this.offset_ = value;
    }

    private void setPositioned(boolean value) {
        this.positioned_ = value;
    }

    private void setRecoverable(boolean value) {
        this.recoverable_ = value;
    }

    /**
     * clearJoinLeave resets joinLeave_ to false and clearDelta resets delta_ to its initial empty
     * string. setFlag always stores 1.
     */
    private void clearJoinLeave() {
        this.joinLeave_ = false;
    }

    private void clearDelta() {
        this.delta_ = "";
    }

    private void setFlag() {
        this.flag_ = 1L;
    }

    public static SubscribeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubscribeRequestBuilder newBuilder() {
        // createBuilder comes from ProtoMessageBase. The cast expects the builder that case 4 of
        // dynamicMethod creates, a SubscribeRequestBuilder.
        return (SubscribeRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // CodeOutlines.ordinal turns the request code into a case index. Case 0 returns the byte 1
        // and case 1 returns null.
        switch (CodeOutlines.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fieldNames = {"bitField0_", "channel_", "token_", "recover_", "epoch_", "offset_", "data_",
                        "positioned_", "recoverable_", "joinLeave_", "delta_", "", "flag_", "type_", "phase_",
                        "cursor_", "limit_", ""};
                return new FieldInfoTable(DEFAULT_INSTANCE, "", fieldNames);
            }
            case 3:
                return new SubscribeRequest();
            case 4:
                return new SubscribeRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked: a lock-free read comes first, then a second read under the class
                // lock, so only one DefaultParser is stored.
                MessageParser p = PARSER;
                if (p == null) {
                    MessageParser created;
                    synchronized (SubscribeRequest.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultParser();
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return p;
            }
            default:
                // Any other index goes to failUnknownMethod. null is returned only if that call
                // comes back.
                UnsupportedOperations.failUnknownMethod();
                return null;
        }
    }

    /**
     * These static wrappers expose the private setters outside the class, each applying its change
     * to the given message.
     */
    public static void setChannel(SubscribeRequest message, String value) {
        message.setChannel(value);
    }

    public static void setToken(SubscribeRequest message, String value) {
        message.setToken(value);
    }

    public static void setRecover(SubscribeRequest message) {
        message.setRecover();
    }

    public static void setEpoch(SubscribeRequest message, String value) {
        message.setEpoch(value);
    }

    public static void setOffset(SubscribeRequest message, long value) {
        message.setOffset(value);
    }

    public static void setPositioned(SubscribeRequest message, boolean value) {
        message.setPositioned(value);
    }

    public static void setRecoverable(SubscribeRequest message, boolean value) {
        message.setRecoverable(value);
    }

    public static void clearJoinLeave(SubscribeRequest message) {
        message.clearJoinLeave();
    }

    public static void clearDelta(SubscribeRequest message) {
        message.clearDelta();
    }

    public static void setFlag(SubscribeRequest message) {
        message.setFlag();
    }

    static {
        // DEFAULT_INSTANCE is declared above this block, so it already exists when this block
        // registers it at class load.
        ProtoMessageBase.registerDefaultInstance(SubscribeRequest.class, DEFAULT_INSTANCE);
    }
}
