package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/** Reply of GET /kiosk/cart/handoff/current: "handoff", required, null when the kiosk has none. */
public final class CurrentCartHandoffResponseSerializer implements GeneratedSerializer {
    public static final CurrentCartHandoffResponseSerializer INSTANCE = new CurrentCartHandoffResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CurrentCartHandoffResponse", INSTANCE, 1);
        serialDescriptorImpl.addElement("handoff", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(KioskCartHandoffSnapshotSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KioskCartHandoffSnapshot handoff = null;
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                handoff = composite.decodeNullableSerializableElement(desc, 0, KioskCartHandoffSnapshotSerializer.INSTANCE, handoff);
                seen |= 1;
            } else {
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        composite.endStructure(desc);
        return new CurrentCartHandoffResponse(seen, handoff);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        CurrentCartHandoffResponse value = (CurrentCartHandoffResponse) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeNullableSerializableElement(desc, 0, KioskCartHandoffSnapshotSerializer.INSTANCE, value.handoff);
        composite.endStructure(desc);
    }
}
