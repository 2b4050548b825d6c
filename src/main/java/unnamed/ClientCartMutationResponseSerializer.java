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

/** Reply of the cart mutations: "cart" (required) and "upsale" (the offers block, may be null or absent). */
public final class ClientCartMutationResponseSerializer implements GeneratedSerializer {
    public static final ClientCartMutationResponseSerializer INSTANCE = new ClientCartMutationResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.ClientCartMutationResponse", INSTANCE, 2);
        serialDescriptorImpl.addElement("cart", false);
        serialDescriptorImpl.addElement("upsale", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{ClientCart.serializer(), BuiltinSerializersKt.getNullable(KioskCartUpsale.serializer())};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        ClientCart cart = null;
        KioskCartUpsale upsale = null;
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                cart = composite.decodeSerializableElement(desc, 0, ClientCart.serializer(), cart);
                seen |= 1;
            } else if (index == 1) {
                upsale = composite.decodeNullableSerializableElement(desc, 1, KioskCartUpsale.serializer(), upsale);
                seen |= 2;
            } else {
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        composite.endStructure(desc);
        return new ClientCartMutationResponse(seen, cart, upsale);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ClientCartMutationResponse value = (ClientCartMutationResponse) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeSerializableElement(desc, 0, ClientCart.serializer(), value.cart);
        if (composite.shouldEncodeElementDefault(desc, 1) || value.upsale != null) {
            composite.encodeNullableSerializableElement(desc, 1, KioskCartUpsale.serializer(), value.upsale);
        }
        composite.endStructure(desc);
    }
}
