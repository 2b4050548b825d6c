/*
 * Converts KioskDemoCompany values to and from kotlinx.serialization encoders and decoders as a
 * five-element structure: an int id, two strings, a nullable JSON object logo and a nullable
 * string address. The descriptor and one shared instance are built once in the static initializer.
 * Decoding reads elements in whatever order the input gives them, records each one in a presence
 * mask, and passes the mask and values to the model's constructor. Encoding writes all five
 * elements in descriptor order.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskDemoCompanySerializer implements GeneratedSerializer {
    public static final KioskDemoCompanySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        KioskDemoCompanySerializer kioskDemoCompanySerializer = new KioskDemoCompanySerializer();
        INSTANCE = kioskDemoCompanySerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskDemoCompany", kioskDemoCompanySerializer, 5);
        // All five elements are registered as required; this order defines the indices 0 to 4 used
        // below.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("shortname", false);
        serialDescriptor.addElement("logo", false);
        serialDescriptor.addElement("address_formatted", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor elementDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(elementDescriptor);
        String name = null;
        // Starts at 0, so an absent id reaches the constructor as 0 with bit 0x1 clear; the other
        // fields start as null.
        int id = 0;
        String shortname = null;
        JsonObject logo = null;
        String addressFormatted = null;
        boolean done = true;
        // Bit mask of the elements that were present in the input.
        int index = 0;

        // Runs until decodeElementIndex returns -1; each known index decodes one element and sets
        // bit 1 shifted left by that index. With every element present the mask is 0x1F, and with
        // only id and name present it is 0x3.
        while (done) {
            int i = beginStructure.decodeElementIndex(elementDescriptor);
            switch (i) {
                case -1:
                    done = false;
                    break;
                case 0:
                    id = beginStructure.decodeIntElement(elementDescriptor, 0);
                    index |= 0x1;
                    break;
                case 1:
                    name = beginStructure.decodeStringElement(elementDescriptor, 1);
                    index |= 0x2;
                    break;
                case 2:
                    shortname = beginStructure.decodeStringElement(elementDescriptor, 2);
                    index |= 0x4;
                    break;
                case 3:
                    // logo and address_formatted use the nullable decode path, so an explicit null
                    // is accepted for them; id, name and shortname use the primitive decoders.
                    logo = beginStructure.decodeNullableSerializableElement(elementDescriptor, 3, JsonObjectSerializer.INSTANCE, logo);
                    index |= 0x8;
                    break;
                case 4:
                    addressFormatted = beginStructure.decodeNullableSerializableElement(elementDescriptor, 4, StringSerializer.INSTANCE, addressFormatted);
                    index |= 0x10;
                    break;
                default:
                    // Any index above 4 is reported through SerializationErrors.unknownField.
                    SerializationErrors.unknownField(i);
                    return null;
            }
        }

        beginStructure.endStructure(elementDescriptor);
        return new KioskDemoCompany(index, id, name, shortname, logo, addressFormatted);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KioskDemoCompany kioskDemoCompany = (KioskDemoCompany) obj;
        SerialDescriptor elementDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(elementDescriptor);

        // Primitive elements are written directly; the two nullable ones below can write null.
        beginStructure.encodeIntElement(elementDescriptor, 0, kioskDemoCompany.id);
        beginStructure.encodeStringElement(elementDescriptor, 1, kioskDemoCompany.name);
        beginStructure.encodeStringElement(elementDescriptor, 2, kioskDemoCompany.shortname);
        beginStructure.encodeNullableSerializableElement(elementDescriptor, 3, JsonObjectSerializer.INSTANCE, kioskDemoCompany.logo);
        beginStructure.encodeNullableSerializableElement(elementDescriptor, 4, StringSerializer.INSTANCE, kioskDemoCompany.addressFormatted);
        beginStructure.endStructure(elementDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Wraps the serializers of the two nullable elements; the same String serializer serves
        // both name and shortname.
        KSerializer logoSerializer = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
        KSerializer addressSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer, logoSerializer, addressSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
