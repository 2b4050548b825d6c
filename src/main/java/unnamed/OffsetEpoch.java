/*
 * Protobuf-lite message pairing a long offset with an epoch string; ChannelHistoryRequest uses it
 * as its since field. The runtime gets every operation it needs from d by method index, with one
 * default instance and one parser per class, made on first use.
 */
package unnamed;

public final class OffsetEpoch extends iq2 {
   public static final int EPOCH_FIELD_NUMBER = 2;
   private static final OffsetEpoch DEFAULT_INSTANCE;
   public static final int OFFSET_FIELD_NUMBER = 1;
   private static volatile h16 PARSER;
   private String epoch_ = "";
   private long offset_;

   static {
      OffsetEpoch defaultInstance = new OffsetEpoch();
      DEFAULT_INSTANCE = defaultInstance;
      iq2.k(OffsetEpoch.class, defaultInstance);
   }

   @Override
   public final Object d(int method) {
      switch(BuilderUtil.methodIndex(method)) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // Spelling and order must match the declared fields, offset_ then epoch_, as the
            // runtime finds them by name.
            Object[] fields = new Object[]{"offset_", "epoch_"};
            return new p57(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new OffsetEpoch();
         case 4:
            return new aq6(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // A volatile read and then a locked re-check, so concurrent first calls still share
            // one parser.
            h16 parser = PARSER;
            if (parser == null) {
               synchronized(OffsetEpoch.class) {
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
