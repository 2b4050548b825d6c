/*
 * A lite message with one bytes field, data_, which starts as ByteString.EMPTY. dynamicMethod()
 * answers the runtime by method kind, returning a constant byte, field info, a new instance, a
 * builder, the shared default instance or a lazily created parser.
 */
package unnamed;

public final class ByteDataMessage extends LiteMessage {
    public static final int DATA_FIELD_NUMBER = 1;
    private static final ByteDataMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so the parser created in case 6 is visible to other threads.
     */
    private static volatile MessageParser PARSER;
    private ByteString data_ = ByteString.EMPTY;

    @Override
    public final Object dynamicMethod(int i) {
        switch (BuilderUtil.getMethodKind(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"data_"});
            case 3:
                return new ByteDataMessage();
            case 4:
                return new PairingBaseScreen(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // The field is read again inside the lock, so a thread that lost the race
                    // reuses the stored parser instead of storing another.
                    synchronized (ByteDataMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                ProtoErrors.unsupportedMethod();
                return null;
        }
    }

    static {
        // Created and registered once, when the class loads.
        ByteDataMessage byteDataMessage = new ByteDataMessage();
        DEFAULT_INSTANCE = byteDataMessage;
        LiteMessage.registerDefaultInstance(ByteDataMessage.class, byteDataMessage);
    }
}
