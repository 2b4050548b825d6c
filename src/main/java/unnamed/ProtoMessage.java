package unnamed;

public final class ProtoMessage extends iq2 {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile h16 PARSER;
    
    static {
        k(ProtoMessage.class, DEFAULT_INSTANCE = new ProtoMessage());
    }
    
    @Override
    public final Object d(final int n) {
        switch (BuilderUtil.ordinalOf(n)) {
            default: {
                UnsupportedOperations.throwUnsupported();
                return null;
            }
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                h16 messageParser;
                if ((messageParser = ProtoMessage.PARSER) == null) {
                    synchronized (ProtoMessage.class) {
                        messageParser = ProtoMessage.PARSER;
                        if (messageParser == null) {
                            ProtoMessage.PARSER = (messageParser = new hq2());
                        }
                    }
                }
                return messageParser;
            }
            case 4: {
                return new PassThroughSerializer(ProtoMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 2: {
                return new p57(ProtoMessage.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
