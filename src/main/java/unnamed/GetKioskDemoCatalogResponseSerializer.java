/*
 * Serializer for GetKioskDemoCatalogResponse, written against the kotlinx.serialization
 * generated-serializer interface. A nine-element descriptor fixes the element order. deserialize
 * reads elements in whatever order the decoder reports them and records each one as a bit in a
 * mask. serialize writes all nine in index order, and childSerializers lists the element
 * serializers in that same order. The locales element uses the response class's lazily created
 * serializer from slot 6 in all three places.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class GetKioskDemoCatalogResponseSerializer implements GeneratedSerializer {
    /**
     * The singleton is created before the static block runs, so the descriptor can point back at
     * it.
     */
    public static final GetKioskDemoCatalogResponseSerializer INSTANCE = new GetKioskDemoCatalogResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Nine elements are added, each with false as the second argument. Their positions here
        // are the indices that every decode and encode call below uses.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "com.calrorel.client.api.models.GetKioskDemoCatalogResponse",
                        INSTANCE, 9);
        pluginGeneratedSerialDescriptor.addElement("revision", false);
        pluginGeneratedSerialDescriptor.addElement("company", false);
        pluginGeneratedSerialDescriptor.addElement("catalog", false);
        pluginGeneratedSerialDescriptor.addElement("appearance", false);
        pluginGeneratedSerialDescriptor.addElement("receipt", false);
        pluginGeneratedSerialDescriptor.addElement("locale", false);
        pluginGeneratedSerialDescriptor.addElement("locales", false);
        pluginGeneratedSerialDescriptor.addElement("mascot_design", false);
        pluginGeneratedSerialDescriptor.addElement("mascot_scenes", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] childSerializers = GetKioskDemoCatalogResponse.childSerializers;
        KioskMascotScenes mascotScenes = null;
        boolean reading = true;
        JsonObject mascotDesign = null;
        // Bit mask of the elements read: element i sets bit 1 << i, so revision sets 1 and
        // mascot_scenes sets 0x100. A payload with all nine fields yields 0x1FF, and the mask is
        // passed to the constructor along with the values.
        int seen = 0;
        int revision = 0;
        KioskDemoCompany company = null;
        Catalog catalog = null;
        CompanyAppearance appearance = null;
        KioskReceiptSettings receipt = null;
        String locale = null;
        List locales = null;
        // Reads until decodeElementIndex returns -1, which kotlinx.serialization uses to signal
        // the end of the structure.
        while (reading) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // Primitive elements are read directly; object elements go through their own
                    // serializers.
                    revision = beginStructure.decodeIntElement(descriptor2, 0);
                    seen |= 1;
                    continue;
                case 1:
                    // The value decoded so far for this element is passed back as its previous
                    // value.
                    company = beginStructure.decodeSerializableElement(
                            descriptor2, 1, KioskDemoCompanySerializer.INSTANCE, company);
                    seen |= 2;
                    continue;
                case 2:
                    catalog = beginStructure.decodeSerializableElement(
                            descriptor2, 2, CatalogSerializer.INSTANCE, catalog);
                    seen |= 4;
                    continue;
                case 3:
                    // Elements 3, 4, 7 and 8 are read through nullable decoding, matching the
                    // nullable wrappers in childSerializers; the other object elements are not.
                    appearance = beginStructure.decodeNullableSerializableElement(
                            descriptor2, 3, CompanyAppearanceSerializer.INSTANCE, appearance);
                    seen |= 8;
                    continue;
                case 4:
                    receipt = beginStructure.decodeNullableSerializableElement(
                            descriptor2, 4, KioskReceiptSettingsSerializer.INSTANCE, receipt);
                    seen |= 0x10;
                    continue;
                case 5:
                    locale = beginStructure.decodeStringElement(descriptor2, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    // locales has no fixed serializer object here. Slot 6 of the lazy
                    // GetKioskDemoCatalogResponse.childSerializers is resolved on each use.
                    locales = beginStructure.decodeSerializableElement(
                            descriptor2, 6, (KSerializer) childSerializers[6].getValue(), locales);
                    seen |= 0x40;
                    continue;
                case 7:
                    mascotDesign = beginStructure.decodeNullableSerializableElement(
                            descriptor2, 7, JsonObjectSerializer.INSTANCE, mascotDesign);
                    seen |= 0x80;
                    continue;
                case 8:
                    mascotScenes = beginStructure.decodeNullableSerializableElement(
                            descriptor2, 8, KioskMascotScenesSerializer.INSTANCE, mascotScenes);
                    seen |= 0x100;
                    continue;
                default:
                    // An index outside 0 to 8 is handed to SerializationErrors.unknownField. Null
                    // is returned only if that call returns, and endStructure is then not called.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // endStructure follows the loop so the decoder can finish the enclosing structure.
        beginStructure.endStructure(descriptor2);
        // Fields that were never seen keep their initial values: 0 for revision and null for all
        // the others.
        return new GetKioskDemoCatalogResponse(seen, revision, company, catalog, appearance, receipt, locale, locales,
                mascotDesign, mascotScenes);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = GetKioskDemoCatalogResponse.childSerializers;
        // The order must match the descriptor indices. The nullable wrappers sit at 3, 4, 7 and 8,
        // the same slots that are decoded and encoded as nullable.
        return new KSerializer[]{IntSerializer.INSTANCE, KioskDemoCompanySerializer.INSTANCE,
                CatalogSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(CompanyAppearanceSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(KioskReceiptSettingsSerializer.INSTANCE),
                StringSerializer.INSTANCE,
                (KSerializer) childSerializers[6].getValue(),
                BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(KioskMascotScenesSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GetKioskDemoCatalogResponse getKioskDemoCatalogResponse = (GetKioskDemoCatalogResponse) value;
        // Rejects a null value with a NullPointerException before anything is written.
        getKioskDemoCatalogResponse.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Lazy[] childSerializers = GetKioskDemoCatalogResponse.childSerializers;
        // Every element is written in index order, nullable ones included even when they are null,
        // and nothing is skipped as a default.
        beginStructure.encodeIntElement(descriptor2, 0, getKioskDemoCatalogResponse.revision);
        beginStructure.encodeSerializableElement(descriptor2, 1, KioskDemoCompanySerializer.INSTANCE,
                getKioskDemoCatalogResponse.company);
        beginStructure.encodeSerializableElement(descriptor2, 2, CatalogSerializer.INSTANCE,
                getKioskDemoCatalogResponse.catalog);
        beginStructure.encodeNullableSerializableElement(descriptor2, 3, CompanyAppearanceSerializer.INSTANCE,
                getKioskDemoCatalogResponse.appearance);
        beginStructure.encodeNullableSerializableElement(descriptor2, 4,
                KioskReceiptSettingsSerializer.INSTANCE, getKioskDemoCatalogResponse.receipt);
        beginStructure.encodeStringElement(descriptor2, 5, getKioskDemoCatalogResponse.locale);
        beginStructure.encodeSerializableElement(descriptor2, 6, (KSerializer) childSerializers[6].getValue(),
                getKioskDemoCatalogResponse.locales);
        beginStructure.encodeNullableSerializableElement(descriptor2, 7,
                JsonObjectSerializer.INSTANCE, getKioskDemoCatalogResponse.mascotDesign);
        beginStructure.encodeNullableSerializableElement(descriptor2, 8, KioskMascotScenesSerializer.INSTANCE, getKioskDemoCatalogResponse.mascotScenes);
        beginStructure.endStructure(descriptor2);
    }
}
