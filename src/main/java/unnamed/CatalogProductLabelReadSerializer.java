/*
 * Converts CatalogProductLabelRead to and from a structured encoding with eight elements: a title
 * string, six doubles and a color. A single descriptor, built once in the static block, fixes the
 * element names and indices. deserialize, serialize and childSerializers all depend on those
 * indices, so they must list the elements in the same order. Reading collects the values plus a
 * bit mask of which elements appeared, and hands both to the model's constructor.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CatalogProductLabelReadSerializer implements GeneratedSerializer {

    public static final CatalogProductLabelReadSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CatalogProductLabelReadSerializer catalogProductLabelReadSerializer = new CatalogProductLabelReadSerializer();
        INSTANCE = catalogProductLabelReadSerializer;
        // Element indices follow the order of the addElement calls below, so title is 0 and color
        // is 7. Reordering them would shift every case in deserialize and every index in
        // serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogProductLabelRead", catalogProductLabelReadSerializer, 8);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("x", false);
        pluginGeneratedSerialDescriptor.addElement("y", false);
        pluginGeneratedSerialDescriptor.addElement("scale", false);
        pluginGeneratedSerialDescriptor.addElement("rotate_x", false);
        pluginGeneratedSerialDescriptor.addElement("rotate_y", false);
        pluginGeneratedSerialDescriptor.addElement("rotate_z", false);
        pluginGeneratedSerialDescriptor.addElement("color", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;

        CompositeDecoder c = decoder.beginStructure(serialDescriptor);
        String title = null;
        CatalogColor color = null;
        boolean reading = true;
        // Bit n of seen is set when element n is read. For example, input with only title, x and y
        // gives seen = 1 | 2 | 4 = 7.
        int seen = 0;
        double x = 0.0;
        double y = 0.0;
        double scale = 0.0;
        double rotateX = 0.0;
        double rotateY = 0.0;
        double rotateZ = 0.0;
        // Elements may arrive in any order; the loop ends when the decoder returns -1.
        while (reading) {
            int index = c.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    title = c.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    x = c.decodeDoubleElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    y = c.decodeDoubleElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    scale = c.decodeDoubleElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    rotateX = c.decodeDoubleElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    rotateY = c.decodeDoubleElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    rotateZ = c.decodeDoubleElement(serialDescriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    // The color read so far, initially null, is passed as the previous value.
                    color = c.decodeSerializableElement(serialDescriptor, 7, CatalogColorSerializer.INSTANCE, color);
                    seen |= 128;
                    break;
                default:
                    // An index outside 0..7 is rejected; if the helper returns, deserialize yields
                    // null without calling endStructure.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        c.endStructure(serialDescriptor);
        // Elements that were not read keep their starting values here (null or 0.0); the mask
        // tells the constructor which ones were actually read.
        return new CatalogProductLabelRead(seen, title, x, y, scale, rotateX, rotateY, rotateZ, color);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogProductLabelRead catalogProductLabelRead = (CatalogProductLabelRead) obj;

        SerialDescriptor serialDescriptor = descriptor;

        CompositeEncoder c = encoder.beginStructure(serialDescriptor);
        // Every element is written on each call, in index order, with none skipped.
        c.encodeStringElement(serialDescriptor, 0, catalogProductLabelRead.title);
        c.encodeDoubleElement(serialDescriptor, 1, catalogProductLabelRead.x);
        c.encodeDoubleElement(serialDescriptor, 2, catalogProductLabelRead.y);
        c.encodeDoubleElement(serialDescriptor, 3, catalogProductLabelRead.scale);
        c.encodeDoubleElement(serialDescriptor, 4, catalogProductLabelRead.rotateX);
        c.encodeDoubleElement(serialDescriptor, 5, catalogProductLabelRead.rotateY);
        c.encodeDoubleElement(serialDescriptor, 6, catalogProductLabelRead.rotateZ);
        c.encodeSerializableElement(serialDescriptor, 7, CatalogColorSerializer.INSTANCE, catalogProductLabelRead.color);
        c.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {

        StringSerializer stringSerializer = StringSerializer.INSTANCE;

        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;

        // There is one serializer per element, in descriptor order; the single DoubleSerializer
        // instance serves all six doubles.
        return new KSerializer[]{stringSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, CatalogColorSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
