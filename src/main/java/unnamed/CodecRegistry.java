/*
 * Creates three shared codecs once, at class load: one for strings, one for longs and one for
 * JSON, each wrapping its own source.
 */
package unnamed;

public abstract class CodecRegistry {
   public static final StringCodec stringCodec = new StringCodec(StringCodecSource.INSTANCE);
   public static final LongCodec longCodec = new LongCodec(LongCodecSource.INSTANCE);
   public static final JsonCodec jsonCodec;

   static {
      JsonCodecSource source = new JsonCodecSource(6);
      jsonCodec = new JsonCodec(source);
   }
}
