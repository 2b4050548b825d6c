/*
 * A protocol-buffer-lite style message with one bytes field, data_, which starts as
 * ByteString.EMPTY and is exposed only through a getter. The runtime reaches every other operation
 * through dynamicMethod. A shared default instance is registered when the class loads.
 */
package unnamed;

public final class DataMessage extends MessageLite {
    public static final int DATA_FIELD_NUMBER = 1;
    /**
     * Created lazily in dynamicMethod. It is volatile so that a thread which sees it non-null also
     * sees the fully constructed parser.
     */
    private static volatile MessageParser PARSER;
    private static final DataMessage DEFAULT_INSTANCE = new DataMessage();
    private ByteString data_ = ByteString.EMPTY;

    static {
        MessageLite.registerDefaultInstance(DataMessage.class, DEFAULT_INSTANCE);
    }

    public static DataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {

        // BuilderUtil.methodToInvoke maps the request to a number from 0 to 6. Case 0 answers with
        // the byte 1, 2 with the field layout naming data_, 3 with a new instance, 4 with a
        // builder over the default, 5 with the default itself and 6 with the parser.
        switch (BuilderUtil.methodToInvoke(method)) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
              return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
        new Object[] {"data_"});

            }
            case 3: {
                return new DataMessage();
            }
            case 4: {
                return new PairingBaseScreen(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked creation: the lock is taken only while PARSER is still null. The
                // field is read again inside the lock, so only one parser is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (DataMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new ParserImpl();
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            default:
            // Any other method index goes to UnsupportedOperations.fail, and null is returned only
            // if that call returns.
            UnsupportedOperations.fail();
                return null;
        }
    }

    public final ByteString getData() {
        return this.data_;
    }
}
