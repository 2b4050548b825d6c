/*
 * Creates one shared Codec from a JsonConfigBlock built with 18, and one ConverterFactory that
 * joins new reader and writer factories.
 */
package unnamed;

public abstract class CodecHolder {
  public static final Codec CODEC;
  public static final ConverterFactory CONVERTER_FACTORY;
  static {
    JsonConfigBlock configBlock = new JsonConfigBlock(18);
    CODEC = new Codec(configBlock);
    CONVERTER_FACTORY = new ConverterFactory(new ReaderFactory(), new WriterFactory());
  }
}
