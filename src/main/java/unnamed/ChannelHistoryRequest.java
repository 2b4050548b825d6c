/*
 * Protobuf-lite message carrying a channel string, an int limit, an OffsetEpoch since and a
 * reverse flag. The runtime reaches every per-type operation through d, which maps a method code
 * to an index and answers with the schema, a new instance, a builder, the shared default or the
 * parser, made on first use.
 */
package unnamed;

public final class ChannelHistoryRequest extends iq2 {
   public static final int CHANNEL_FIELD_NUMBER = 1;
   private static final ChannelHistoryRequest DEFAULT_INSTANCE;
   public static final int LIMIT_FIELD_NUMBER = 7;
   private static volatile h16 PARSER;
   public static final int REVERSE_FIELD_NUMBER = 9;
   public static final int SINCE_FIELD_NUMBER = 8;
   private int bitField0_;
   private int limit_;
   private boolean reverse_;
   private OffsetEpoch since_;
   private String channel_ = "";

   static {
      ChannelHistoryRequest defaultInstance = new ChannelHistoryRequest();
      DEFAULT_INSTANCE = defaultInstance;
      iq2.k(ChannelHistoryRequest.class, defaultInstance);
   }

   @Override
   public final Object d(int method) {
      switch(BuilderUtil.methodIndex(method)) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // These names must match the field declarations exactly and keep this order, since the
            // runtime finds the fields by name.
            Object[] fields = new Object[]{"bitField0_", "channel_", "limit_", "since_", "reverse_"};
            return new p57(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new ChannelHistoryRequest();
         case 4:
            return new aq6(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // PARSER is volatile, so a parser stored by one thread is fully visible to others, and
            // the locked re-check keeps concurrent first calls to one instance.
            h16 parser = PARSER;
            if (parser == null) {
               synchronized(ChannelHistoryRequest.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new hq2();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            UnsupportedOperations.throwUnsupported();
            return null;
      }
   }
}
