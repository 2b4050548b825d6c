/*
 * MessageBuilder2 subclass that only passes its MessageSource to the superclass.
 */
package unnamed;

public final class PassThroughSerializer extends MessageBuilder2 {
   public PassThroughSerializer(MessageSource messageSource) {
      super(messageSource);
   }
}
