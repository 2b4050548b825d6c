/*
 * kotlinx.serialization serializer for CartValidationIssue with two elements: a required string
 * code at index 0 and an optional nullable string cartItemId at index 1. deserialize reads
 * elements in whatever order the decoder reports them and passes a bitmask of the elements it saw
 * to the CartValidationIssue constructor. serialize always writes code but writes cartItemId only
 * when needed. Both directions share the one descriptor built in the static block.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CartValidationIssueSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, created before the descriptor because the descriptor takes the
     * serializer as an argument.
     */
    public static final CartValidationIssueSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CartValidationIssueSerializer cartValidationIssueSerializer = new CartValidationIssueSerializer();
        INSTANCE = cartValidationIssueSerializer;
        // The last argument is the element count; the order of the addElement calls fixes the
        // indices used below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.managers.CartValidationIssue", cartValidationIssueSerializer, 2);
        generatedDescriptor.addElement("code", false);
        // true marks cartItemId as optional, which lets serialize skip it.
        generatedDescriptor.addElement("cartItemId", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the element indices: a plain string for code and a nullable string for
        // cartItemId.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        String code = null;
        String cartItemId = null;
        // Bit 1 means code was read and bit 2 means cartItemId was read; for example, input with
        // only code gives seen = 1.
        int seen = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    SerializationErrors.unknownField(index);
                    // Any index other than 0 or 1 is reported through
                    // SerializationErrors.unknownField, and decoding stops with null.
                    return null;
                }
                cartItemId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, cartItemId);
                seen |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new CartValidationIssue(code, seen, cartItemId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CartValidationIssue cartValidationIssue = (CartValidationIssue) obj;
        // Throws NullPointerException if the value is null.
        cartValidationIssue.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String code = cartValidationIssue.code;
        String cartItemId = cartValidationIssue.cartItemId;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, code);
        // A null cartItemId is omitted unless the format asks for default values to be written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || cartItemId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, cartItemId);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
