/*
 * Serializes and deserializes a four-field loyalty registration body: cart session id, phone,
 * consent flag and consent text version. The descriptor is built once in the static block and
 * fixes each element's name and index from 0 to 3. childSerializers lists the serializer for each
 * index in that same order. deserialize records which fields arrived in a bitmask that it passes
 * to the model's constructor, while serialize always writes all four fields.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CartLoyaltyRegistrationBodyInputSerializer implements GeneratedSerializer {

    public static final CartLoyaltyRegistrationBodyInputSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        CartLoyaltyRegistrationBodyInputSerializer instance = new CartLoyaltyRegistrationBodyInputSerializer();
        INSTANCE = instance;
        // The final argument, 4, is the element count and must match the four addElement calls
        // below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.PostKioskCartLoyaltyRegistrationBodyInput", instance, 4);
        pluginDescriptor.addElement("cart_session_id", false);
        pluginDescriptor.addElement("phone", false);
        pluginDescriptor.addElement("consent", false);
        pluginDescriptor.addElement("consent_text_version", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer[] serializers = {stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer};
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeInput = decoder.beginStructure(serialDescriptor);
        // Fields that are absent stay null or false; the mask, not these defaults, tells the
        // constructor what was present.
        String cartSessionId = null;
        boolean decoding = true;
        String phone = null;
        String consentTextVersion = null;
        boolean consent = false;
        // Bit 1 is cart_session_id, 2 is phone, 4 is consent and 8 is consent_text_version, so a
        // body carrying only phone and consent gives mask 6.
        int mask = 0;
        while (decoding) {
            // -1 means no elements remain and ends the loop; elements may arrive in any order.
            int index = compositeInput.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    cartSessionId = compositeInput.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    phone = compositeInput.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index != 2) {
                    if (index != 3) {
                        // An index outside 0 to 3 goes to throwUnknownField, and the return null
                        // after it is only reached if that call returns.
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                    consentTextVersion = compositeInput.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                } else {
                    consent = compositeInput.decodeBooleanElement(serialDescriptor, 2);
                    mask |= 4;
                }
            } else {
                decoding = false;
            }
        }
        compositeInput.endStructure(serialDescriptor);
        return new PostKioskCartLoyaltyRegistrationBodyInput(mask, cartSessionId, phone, consent, consentTextVersion);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PostKioskCartLoyaltyRegistrationBodyInput cartLoyaltyRegistrationBodyInput = (PostKioskCartLoyaltyRegistrationBodyInput) obj;
        // Calling getClass() throws NullPointerException on a null value before anything is
        // written.
        cartLoyaltyRegistrationBodyInput.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(serialDescriptor);
        // Elements are written by index in descriptor order, 0 to 3.
        compositeOutput.encodeStringElement(serialDescriptor, 0, cartLoyaltyRegistrationBodyInput.cartSessionId);
        compositeOutput.encodeStringElement(serialDescriptor, 1, cartLoyaltyRegistrationBodyInput.phone);
        compositeOutput.encodeBooleanElement(serialDescriptor, 2, cartLoyaltyRegistrationBodyInput.consent);
        compositeOutput.encodeStringElement(serialDescriptor, 3, cartLoyaltyRegistrationBodyInput.consentTextVersion);
        compositeOutput.endStructure(serialDescriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
