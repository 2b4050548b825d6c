/*
 * Builder wrapper that hands a generated message to MessageBuilder2 and adds nothing of its own.
 */
package unnamed;

public final class MessageWrapper extends MessageBuilder2 {
   public MessageWrapper(GeneratedMessageLite message) {
      super(message);
   }
}
