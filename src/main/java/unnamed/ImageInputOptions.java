/*
 * Declares the input-format and input-dynamic-range config keys. getInputFormat reads the stored
 * format and unboxes it, so a null stored value would throw.
 */
package unnamed;

public interface ImageInputOptions extends ReadableConfig {
   ConfigOption INPUT_FORMAT = new ConfigOption("camerax.core.imageInput.inputFormat", Integer.TYPE, null);
   ConfigOption INPUT_DYNAMIC_RANGE = new ConfigOption("camerax.core.imageInput.inputDynamicRange", DynamicRange.class, null);

   default int getInputFormat() {
      return (Integer)this.retrieveOption(INPUT_FORMAT);
   }
}
