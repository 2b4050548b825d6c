/*
 * Defines a protocol-buffer-style message with four string fields and two repeated fields. It is
 * wired into GeneratedMessage through a default instance registered at class load and a dispatch
 * method that answers the runtime's requests by kind. Fresh instances start with empty strings and
 * the shared empty list, and the parser is created lazily on first request.
 */
package unnamed;

public final class ComparisonCondition extends GeneratedMessage {
    /**
     * Wire field numbers run op 1, key 2, cmp 3, val 4, vals 5 and nodes 6, which is not the order
     * the constants are declared in.
     */
    public static final int CMP_FIELD_NUMBER = 3;
    public static final int KEY_FIELD_NUMBER = 2;
    public static final int NODES_FIELD_NUMBER = 6;
    public static final int OP_FIELD_NUMBER = 1;
    /**
     * Created on the first kind-6 request. It is volatile, so other threads see the stored parser
     * fully built.
     */
    private static volatile Parser PARSER = null;
    public static final int VALS_FIELD_NUMBER = 5;
    public static final int VAL_FIELD_NUMBER = 4;
    private static final ComparisonCondition DEFAULT_INSTANCE;
    private String op_ = "";
    private String key_ = "";
    private String cmp_ = "";
    private String val_ = "";
    private ProtoList vals_;
    private ProtoList nodes_;

    static {
        // Created and registered once, during class initialisation, so dispatch kinds 2, 4 and 5
        // can return or build from it.
        ComparisonCondition comparisonCondition = new ComparisonCondition();
        DEFAULT_INSTANCE = comparisonCondition;
        GeneratedMessage.registerDefaultInstance(ComparisonCondition.class, comparisonCondition);
    }

    public ComparisonCondition() {
        // Both repeated fields start on the same shared empty list instead of two fresh lists.
        ProtoList protoList = EmptyProtoList.EMPTY;
        this.vals_ = protoList;
        this.nodes_ = protoList;
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        // Requests are told apart by the ordinal InvokeKinds derives from methodToInvoke. Kind 3
        // builds a new message, kind 4 builds a builder seeded with the default instance, and kind
        // 5 returns the default itself.
        switch (InvokeKinds.ordinal(methodToInvoke)) {
            case 0:
                // Kind 0 answers with the byte 1, and kind 1 answers with null.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "key_", "", "val_", "vals_", "nodes_", ComparisonCondition.class});
            case 3:
                return new ComparisonCondition();
            case 4:
                return new ComparisonConditionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: a second read inside the class lock means concurrent
                // first calls store only one DefaultParser.
                Parser other = PARSER;
                if (other == null) {
                    synchronized (ComparisonCondition.class) {
                        other = PARSER;
                        if (other == null) {
                            DefaultParser defaultParser = new DefaultParser();
                            PARSER = defaultParser;
                            other = defaultParser;
                        }
                    }
                }
                return other;
            default:
                // Ordinals outside 0 to 6 go to Exceptions.throwUnreachable.
                Exceptions.throwUnreachable();
                return null;
        }
    }
}
