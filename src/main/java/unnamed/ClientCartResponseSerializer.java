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

/** Serializer of ClientCartResponse (com.calrorel.client.api.models.ClientCartResponse): its 2 elements in constructor order. */
public final class ClientCartResponseSerializer implements GeneratedSerializer {
    public static final ClientCartResponseSerializer INSTANCE = new ClientCartResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.ClientCartResponse", INSTANCE, 2);
        generated.addElement("cart", false);
        generated.addElement("loyalty", true);
        descriptor = generated;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        ClientCart cart = null;
        ClientCartLoyalty loyalty = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    cart = composite.decodeNullableSerializableElement(desc, 0, ClientCartSerializer.INSTANCE, cart);
                    seen |= 1;
                    break;
                case 1:
                    loyalty = composite.decodeNullableSerializableElement(desc, 1, ClientCartLoyaltySerializer.INSTANCE, loyalty);
                    seen |= 2;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new ClientCartResponse(seen, cart, loyalty);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ClientCartResponse value = (ClientCartResponse) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeNullableSerializableElement(desc, 0, ClientCartSerializer.INSTANCE, value.cart);
        if (composite.shouldEncodeElementDefault(desc, 1) || value.loyalty != null) {
            composite.encodeNullableSerializableElement(desc, 1, ClientCartLoyaltySerializer.INSTANCE, value.loyalty);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(ClientCartSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ClientCartLoyaltySerializer.INSTANCE)};
    }
}
