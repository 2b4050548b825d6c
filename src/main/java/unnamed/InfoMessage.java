/*
 * Protocol-buffer lite message with one field, info, under field number 1, plus the bitField0_
 * word. The class registers its default instance when it loads. d maps the runtime's method codes
 * to results: an initialised flag, message info naming the two fields, a new instance, a builder
 * around the default instance, the default instance itself and a lazily created shared parser.
 */
package unnamed;

public final class InfoMessage extends GeneratedMessageLite {
   private int bitField0_;
   public static final int INFO_FIELD_NUMBER = 1;
   private ClientSessionInfo info_;
   private static final InfoMessage DEFAULT_INSTANCE = new InfoMessage();
   private static volatile MessageParser PARSER;

   static {
      GeneratedMessageLite.registerDefaultInstance(InfoMessage.class, DEFAULT_INSTANCE);
   }

   public static InfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final ClientSessionInfo getInfo() {
      ClientSessionInfo info = this.info_;
      // An unset info reads as ClientSessionInfo's default instance, so callers never receive
      // null.
      return info == null ? ClientSessionInfo.getDefaultInstance() : info;
   }

   @Override
   public final Object d(int method) {
      switch (BuilderUtil.methodIndex(method)) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objectArray = new Object[]{"bitField0_", "info_"};
            InfoMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objectArray);
         case 3:
            return new InfoMessage();
         case 4:
            return new PairingBaseScreen(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: the volatile PARSER is read once without a lock, then read
            // again under the class lock, so only one ParserImpl is created and published.
            MessageParser parser = PARSER;
            if (parser == null) {
               MessageParser created;
               synchronized(InfoMessage.class) {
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
            ProtoErrors.unsupportedMethod();
            return null;
      }
   }

}
