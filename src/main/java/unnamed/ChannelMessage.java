/*
 * Message type with a single string field, channel_, which starts empty. Its dynamicMethod maps
 * each operation key to one piece of the message: a byte, schema info listing the field names, a
 * fresh instance, a builder, the shared default instance, or a parser that is created lazily.
 */
package unnamed;

public final class ChannelMessage extends ProtoMessage {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private static final ChannelMessage DEFAULT_INSTANCE = new ChannelMessage();
    private String channel_ = "";

    static {
        ProtoMessage.registerDefaultInstance(ChannelMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int operation) {
        switch (BuilderUtil.methodKey(operation)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fieldNames = {"channel_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldNames);
            }
            case 3:
                return new ChannelMessage();
            case 4:
                return new ChannelMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock keeps two racing threads from each creating a
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (ChannelMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultParser();
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            default:
                // Any key outside 0 to 6 is passed to throwUnsupported.
                UnsupportedOperations.throwUnsupported();
                return null;
        }
    }
}
