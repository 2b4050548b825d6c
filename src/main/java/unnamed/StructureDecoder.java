/*
 * Element-wise reader for one structured value. Callers loop on decodeElementIndex, read each
 * reported index with the typed method matching that element of the descriptor, and call
 * endStructure once the loop ends. getSerializersModule supplies the module used for nested
 * lookups.
 */
package unnamed;

public interface StructureDecoder {
   boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

   byte decodeByteElement(PrimitiveDecoder descriptor, int index);

   char decodeCharElement(PrimitiveDecoder descriptor, int index);

   double decodeDoubleElement(SerialDescriptor descriptor, int index);

   /**
    * The serializers shown stop looping when this returns -1 and reject any index beyond their
    * descriptor's last element.
    */
   int decodeElementIndex(SerialDescriptor descriptor);

   float decodeFloatElement(PrimitiveDecoder descriptor, int index);

   Decoder2 decodeInlineElement(PrimitiveDecoder descriptor, int index);

   int decodeIntElement(SerialDescriptor descriptor, int index);

   long decodeLongElement(SerialDescriptor descriptor, int index);

   Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object previousValue);

   Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object previousValue);

   short decodeShortElement(PrimitiveDecoder descriptor, int index);

   String decodeStringElement(SerialDescriptor descriptor, int index);

   void endStructure(SerialDescriptor descriptor);

   Pricing getSerializersModule();
}
