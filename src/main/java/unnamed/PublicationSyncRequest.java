/*
 * Protobuf-lite message with three fields: a repeated publications list (field 1), a string epoch
 * (2) and a long offset (3). Its operations are selected through dynamicMethod. One default
 * instance is created and registered when the class loads, and the parser is created lazily and
 * shared.
 */
package unnamed;

public final class PublicationSyncRequest extends GeneratedMessageLite {
   public static final int EPOCH_FIELD_NUMBER = 2;
   public static final int OFFSET_FIELD_NUMBER = 3;
   private static volatile MessageParser PARSER = null;
   public static final int PUBLICATIONS_FIELD_NUMBER = 1;
   private static final PublicationSyncRequest DEFAULT_INSTANCE;
   private long offset_;
   private PublicationList publications_;
   private String epoch_;

   static {
      PublicationSyncRequest defaultInstance = new PublicationSyncRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(PublicationSyncRequest.class, defaultInstance);
   }

   public PublicationSyncRequest() {
      // Fields start as the empty list and an empty string, so a fresh message never holds null in
      // them.
      this.publications_ = EmptyLists.INSTANCE;
      this.epoch_ = "";
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Case 3 returns a fresh mutable message, 4 a builder over the default, 5 the shared default
      // and 6 the parser. Codes that are not listed throw.
      switch (BuilderUtil.methodId(method)) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // The object list names the backing fields, with Publication.class following
            // publications_ as its element type.
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"publications_", Publication.class, "epoch_", "offset_"});
         case 3:
            return new PublicationSyncRequest();
         case 4:
            return new PairingBaseScreen(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            // Double-checked locking: the volatile PARSER is read again under the class lock, so
            // racing threads store only one ParserImpl.
            if (parser == null) {
               MessageParser created;
               synchronized (PublicationSyncRequest.class) {
                  created = PARSER;
                  if (created == null) {
                     created = new ParserImpl();
                     PARSER = created;
                  }
               }
               return created;
            }

            return parser;
         default:
            UnsupportedOperations.throwUnsupported();
            return null;
      }
   }
}
