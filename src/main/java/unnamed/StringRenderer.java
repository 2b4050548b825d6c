/*
 * Renders text by passing 5 and a fresh StringBuilder to decodeAll on the inherited decoder, cast
 * to DeviceState, and returning its result. Decode failures propagate as the declared exceptions.
 */
package unnamed;

public final class StringRenderer extends ExpandedDecoder {
   @Override
   public final String render() throws DecodeNotFoundException, DecodeFormatException {
      StringBuilder builder = new StringBuilder();
      DeviceState state = (DeviceState)this.decoder;
      String result = state.decodeAll(5, builder);
      return result;
   }

   public StringRenderer(BitSource source) {
      super(source);
   }
}
