/*
 * Message type with a single string field, channel_, numbered 1 and starting empty. One shared
 * DEFAULT_INSTANCE is created and registered in the static block. newBuilder gets a builder from
 * that instance, and setChannel writes the field directly. The d method is a dispatcher: it maps
 * the incoming number to an ordinal, and each ordinal returns one kind of object, such as field
 * metadata, a fresh instance, a builder, the default instance or the shared parser.
 */
package unnamed;

public final class ChannelMessage extends iq2 {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private static final ChannelMessage DEFAULT_INSTANCE = new ChannelMessage();
    private String channel_ = "";

    static {
        iq2.k(ChannelMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Static setter that writes straight into the field. Both getClass calls make a null message
     * or a null channel throw NullPointerException before anything is written.
     */
    public static void setChannel(ChannelMessage message, String channel) {
        message.getClass();
        channel.getClass();
        message.channel_ = channel;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.c();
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
                    // The name must match the Java field exactly, because the field is referred to
                    // by this string and not by a reference, so renaming channel_ means updating
                    // it here too.
                    Object[] fieldNames = {"channel_"};
                    ChannelMessage instance = DEFAULT_INSTANCE;
                    return new p57(instance, "", fieldNames);
                }
            case 3:
                return new ChannelMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking. The volatile read avoids taking the lock once PARSER
                    // is set, and the second read inside the synchronized block stops two racing
                    // threads from each publishing their own parser.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        MessageParser newParser;
                        synchronized (ChannelMessage.class) {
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
                // Ordinals with no case go to DecodeFailure.unsupported. The null return after it
                // is reached only if that call returns normally.
                DecodeFailure.unsupported();
                return null;
        }
    }
}
