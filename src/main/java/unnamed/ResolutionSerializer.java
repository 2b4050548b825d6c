/*
 * Reads and writes a Resolution as the five indexed fields named in the static descriptor.
 * Decoding loops over the indices returned by the composite decoder and records each field it sees
 * as one bit in a mask, then passes the mask and the values to the Resolution constructor.
 * Encoding always writes charged and resolved_at, and writes the other three only when they are
 * non-null or when f returns true. childSerializers lists the element serializers in index order,
 * with those three wrapped by getNullable.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlinx.serialization.json.JsonClassDiscriminator;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class ResolutionSerializer implements GeneratedSerializer {
    public static final ResolutionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ResolutionSerializer serializer = new ResolutionSerializer();
        INSTANCE = serializer;
        // The count 5 must equal the number of l calls. The flag is true for exactly rounds, bank
        // and note, the three fields the encoder may leave out.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("resolution", serializer, 5);
        generatedDescriptor.addElement("charged", false);
        generatedDescriptor.addElement("rounds", true);
        generatedDescriptor.addElement("bank", true);
        generatedDescriptor.addElement("note", true);
        generatedDescriptor.addElement("resolved_at", false);
        generatedDescriptor.pushClassAnnotation(PaymentAction.class.getAnnotation(JsonClassDiscriminator.class));
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = Resolution.childSerializers;
        boolean charged = false;
        boolean reading = true;
        // Bit i is set when field i is read. Reading only charged and resolved_at gives 1 | 16 =
        // 17; reading all five gives 31.
        int mask = 0;
        List rounds = null;
        JsonElement bank = null;
        String note = null;
        String resolvedAt = null;
        while (reading) {
            // -1 ends the loop. Any index outside 0 to 4 goes to unknownField, and the method then
            // returns null without calling b.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    SerializationErrors.unknownField(index);
                                    return null;
                                }
                                resolvedAt = composite.decodeStringElement(serialDescriptor, 4);
                                mask |= 16;
                            } else {
                                note = composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, note);
                                mask |= 8;
                            }
                        } else {
                            bank = composite.decodeNullableSerializableElement(serialDescriptor, 2, JsonElementSerializer.INSTANCE, bank);
                            mask |= 4;
                        }
                    } else {
                        rounds = composite.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), rounds);
                        mask |= 2;
                    }
                } else {
                    charged = composite.decodeBooleanElement(serialDescriptor, 0);
                    mask |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new Resolution(mask, charged, rounds, bank, note, resolvedAt);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Resolution resolution = (Resolution) value;
        resolution.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = Resolution.childSerializers;
        composite.encodeBooleanElement(serialDescriptor, 0, resolution.charged);
        // f is checked before each optional field, so when it returns true even null values are
        // written. Otherwise a null rounds, bank or note is left out.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || resolution.rounds != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), resolution.rounds);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || resolution.bank != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, JsonElementSerializer.INSTANCE, resolution.bank);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || resolution.note != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, resolution.note);
        }
        // resolved_at has no null check and goes through the plain string writer; the decoder
        // reads it back with n.
        composite.encodeStringElement(serialDescriptor, 4, resolution.resolvedAt);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Positions match the descriptor indices. Only slots 0 and 4 are left unwrapped, the same
        // two fields the encoder writes unconditionally.
        KSerializer roundsSerializer = BuiltinSerializersKt.getNullable((KSerializer) Resolution.childSerializers[1].getValue());
        KSerializer bankSerializer = BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{booleanSerializer, roundsSerializer, bankSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
