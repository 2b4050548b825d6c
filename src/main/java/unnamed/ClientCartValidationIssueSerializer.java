/*
 * Converts ClientCartValidationIssue to and from a three-field structure: code, cart_item_id and
 * details, none of them marked optional in the descriptor. deserialize reads elements in whatever
 * order the decoder reports them and records each index it sees as a bit in mask before it builds
 * the issue. serialize always writes all three fields in index order. All three methods take the
 * details serializer lazily from ClientCartValidationIssue.childSerializers.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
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
import java.util.Map;

public final class ClientCartValidationIssueSerializer implements GeneratedSerializer {
    public static final ClientCartValidationIssueSerializer INSTANCE = new ClientCartValidationIssueSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Built once at class load and given INSTANCE, which is already set because its
        // declaration comes first in the class.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.ClientCartValidationIssue", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("cart_item_id", false);
        pluginGeneratedSerialDescriptor.addElement("details", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        final SerialDescriptor descriptor = ClientCartValidationIssueSerializer.descriptor;
        final CompositeDecoder structure = decoder.beginStructure(descriptor);
        final Lazy[] childSerializers = ClientCartValidationIssue.childSerializers;
        boolean reading = true;
        // Bit 1 marks code, 2 marks cart_item_id and 4 marks details; reading only code and
        // details gives 5, which goes to the constructor with the values.
        int mask = 0;
        String code = null;
        String cartItemId = null;
        Map details = null;
        while (reading) {
            int index = structure.decodeElementIndex(descriptor);
            // Index -1 ends the loop; any index outside 0 to 2 goes to throwUnknownField, and the
            // null return is reached only if that call returns.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                code = structure.decodeStringElement(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                // cart_item_id may be null, so it uses the nullable decoder and passes the current
                // value as the previous one; code is decoded as a plain string.
                cartItemId = structure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, cartItemId);
                mask |= 2;
            } else if (index == 2) {
                details = structure.decodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), details);
                mask |= 4;
            } else {
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        structure.endStructure(descriptor);
        return new ClientCartValidationIssue(mask, code, cartItemId, details);
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        ClientCartValidationIssue issue = (ClientCartValidationIssue) object;
        final SerialDescriptor descriptor = ClientCartValidationIssueSerializer.descriptor;
        final CompositeEncoder structure = encoder.beginStructure(descriptor);
        final Lazy[] childSerializers = ClientCartValidationIssue.childSerializers;
        structure.encodeStringElement(descriptor, 0, issue.code);
        structure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, issue.cartItemId);
        structure.encodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), issue.details);
        structure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final Lazy[] childSerializers = ClientCartValidationIssue.childSerializers;
        final KSerializer[] arr2 = new KSerializer[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        arr2[0] = stringSerializer;
        // Index 1 is wrapped as nullable to match the nullable encoding and decoding of
        // cart_item_id.
        arr2[1] = BuiltinSerializersKt.getNullable(stringSerializer);
        arr2[2] = (KSerializer) childSerializers[2].getValue();
        return arr2;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ClientCartValidationIssueSerializer.descriptor;
    }
}
