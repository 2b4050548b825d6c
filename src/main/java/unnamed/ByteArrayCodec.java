/*
 * Adapts byte arrays to the primitive-array codec. It reports an array's length and grows a
 * ByteArrayBuilder one decoded element at a time. It can also turn an existing array into a
 * builder to append to, and it writes the first size bytes back out one by one. Decoding and
 * encoding both address elements by index through the shared descriptor.
 */
package unnamed;

public final class ByteArrayCodec extends PrimitiveArrayCodec {
   public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(ByteSerializer.INSTANCE);

   public ByteArrayCodec(KSerializer elementSerializer) {
      super(elementSerializer);
   }

   @Override
   public final int collectionSize(Object array) {
      byte[] bytes = (byte[])array;
      return bytes.length;
   }

   @Override
   public final void readElement(CompositeDecoder decoder, int index, Object builder) {
      ByteArrayBuilder byteBuilder = (ByteArrayBuilder)builder;
      byte value = decoder.decodeByteElement(super.descriptor, index);
      // Capacity is ensured before the write at position so a full buffer is grown rather than
      // overrun; position then advances by one.
      PrimitiveBuilderSupport.ensureDefaultCapacity(byteBuilder);
      byte[] buffer = byteBuilder.buffer;
      int position = byteBuilder.position;
      byteBuilder.position = position + 1;
      buffer[position] = value;
   }

   @Override
   public final Object toBuilder(Object array) {
      byte[] bytes = (byte[])array;
      ByteArrayBuilder builder = new ByteArrayBuilder();
      builder.buffer = bytes;
      builder.position = bytes.length;
      // The builder starts with the given array as its buffer and position at its end, so appends
      // follow the existing bytes.
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final Object empty() {
      return new byte[0];
   }

   @Override
   public final void writeContent(ProtoEncoder encoder, Object content, int size) {
      byte[] bytes = (byte[])content;
      int index = 0;

      // Only the first size bytes are written, so size must not exceed the array length.
      while(index < size) {
         encoder.writeByte(super.descriptor, index, bytes[index]);
         ++index;
      }

   }
}
