package unnamed;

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
    public static final GetKioskDemoCatalogResponseSerializer INSTANCE = new GetKioskDemoCatalogResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "com.calrorel.client.api.models.GetKioskDemoCatalogResponse",
                        INSTANCE, 9);
        pluginGeneratedSerialDescriptor.addElement(
                false, "revision");
        pluginGeneratedSerialDescriptor.addElement(
                false, "company");
        pluginGeneratedSerialDescriptor.addElement(
                false, "catalog");
        pluginGeneratedSerialDescriptor.addElement(
                false, "appearance");
        pluginGeneratedSerialDescriptor.addElement(
                false, "receipt");
        pluginGeneratedSerialDescriptor.addElement(
                false, "locale");
        pluginGeneratedSerialDescriptor.addElement(
                false, "locales");
        pluginGeneratedSerialDescriptor.addElement(
                false, "mascot_design");
        pluginGeneratedSerialDescriptor.addElement(
                false, "mascot_scenes");
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] childSerializers = GetKioskDemoCatalogResponse.childSerializers;
        MascotScenes mascotScenes = null;
        boolean reading = true;
        MascotDesign mascotDesign = null;
        int seen = 0;
        int revision = 0;
        Company company = null;
        Catalog catalog = null;
        Appearance appearance = null;
        KioskReceiptSettings receipt = null;
        String locale = null;
        List locales = null;
        while (reading) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    revision = beginStructure.decodeIntElement(descriptor2, 0);
                    seen |= 1;
                    continue;
                case 1:
                    company = (Company) beginStructure.decodeSerializableElement(
                            descriptor2, 1, CompanySerializer.INSTANCE, company);
                    seen |= 2;
                    continue;
                case 2:
                    catalog = (Catalog) beginStructure.decodeSerializableElement(
                            descriptor2, 2, CatalogSerializer.INSTANCE, catalog);
                    seen |= 4;
                    continue;
                case 3:
                    appearance = (Appearance) beginStructure.decodeNullableSerializableElement(
                            descriptor2, 3, AppearanceSerializer.INSTANCE, appearance);
                    seen |= 8;
                    continue;
                case 4:
                    receipt = (KioskReceiptSettings) beginStructure.decodeNullableSerializableElement(
                            descriptor2, 4, ReceiptSettingsSerializer.INSTANCE, receipt);
                    seen |= 0x10;
                    continue;
                case 5:
                    locale = beginStructure.decodeStringElement(descriptor2, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    locales = (List) beginStructure.decodeSerializableElement(
                            descriptor2, 6, (KSerializer) childSerializers[6].getValue(), locales);
                    seen |= 0x40;
                    continue;
                case 7:
                    mascotDesign = (MascotDesign) beginStructure.decodeNullableSerializableElement(
                            descriptor2, 7, MascotDesignSerializer.INSTANCE, mascotDesign);
                    seen |= 0x80;
                    continue;
                case 8:
                    mascotScenes = (MascotScenes) beginStructure.decodeNullableSerializableElement(
                            descriptor2, 8, MascotScenesSerializer.INSTANCE, mascotScenes);
                    seen |= 0x100;
                    continue;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        beginStructure.endStructure(descriptor2);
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
        return new KSerializer[]{IntSerializer.INSTANCE, CompanySerializer.INSTANCE,
                CatalogSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(AppearanceSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(ReceiptSettingsSerializer.INSTANCE),
                StringSerializer.INSTANCE,
                (KSerializer) childSerializers[6].getValue(),
                BuiltinSerializersKt.getNullable(MascotDesignSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(MascotScenesSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GetKioskDemoCatalogResponse getKioskDemoCatalogResponse = (GetKioskDemoCatalogResponse) value;
        getKioskDemoCatalogResponse.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Lazy[] childSerializers = GetKioskDemoCatalogResponse.childSerializers;
        beginStructure.encodeIntElement(descriptor2, 0, getKioskDemoCatalogResponse.revision);
        beginStructure.encodeSerializableElement(descriptor2, 1, CompanySerializer.INSTANCE,
                getKioskDemoCatalogResponse.company);
        beginStructure.encodeSerializableElement(descriptor2, 2, CatalogSerializer.INSTANCE,
                getKioskDemoCatalogResponse.catalog);
        beginStructure.encodeNullableSerializableElement(descriptor2, 3, AppearanceSerializer.INSTANCE,
                getKioskDemoCatalogResponse.appearance);
        beginStructure.encodeNullableSerializableElement(descriptor2, 4,
                ReceiptSettingsSerializer.INSTANCE, getKioskDemoCatalogResponse.receipt);
        beginStructure.encodeStringElement(descriptor2, 5, getKioskDemoCatalogResponse.locale);
        beginStructure.encodeSerializableElement(descriptor2, 6, (KSerializer) childSerializers[6].getValue(),
                getKioskDemoCatalogResponse.locales);
        beginStructure.encodeNullableSerializableElement(descriptor2, 7,
                MascotDesignSerializer.INSTANCE, getKioskDemoCatalogResponse.mascotDesign);
        beginStructure.encodeNullableSerializableElement(descriptor2, 8, MascotScenesSerializer.INSTANCE, getKioskDemoCatalogResponse.mascotScenes);
        beginStructure.endStructure(descriptor2);
    }
}
