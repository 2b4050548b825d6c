/*
 * Converts the cart loyalty model to and from its eight-field serialized form with
 * kotlinx.serialization. The static block builds one shared descriptor whose element order, from
 * status through spend_requested_minor, fixes the index each field uses in childSerializers,
 * deserialize and serialize, so all three must keep that same order. The status and source fields
 * take their serializers from ClientCartLoyalty.lazySerializers slots 0 and 1, read again on each
 * call. Deserialize gathers fields into locals plus a presence mask, and serialize writes every
 * field back in index order.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlin.Lazy;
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

public final class ClientCartLoyaltySerializer implements GeneratedSerializer {
  /**
   * Java runs static initializers in textual order, so this instance exists before the static
   * block below passes it into the descriptor.
   */
  public static final ClientCartLoyaltySerializer INSTANCE = new ClientCartLoyaltySerializer();
  private static final SerialDescriptor descriptor;

  static {
    // The last argument is the element count and must equal the number of names added after it; a
    // new field needs this raised and its name appended at the matching index.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
        new PluginGeneratedSerialDescriptor(
            "com.calrorel.client.api.models.ClientCartLoyalty", INSTANCE, 8);
    pluginGeneratedSerialDescriptor.addElement("status", false);
    pluginGeneratedSerialDescriptor.addElement("source", false);
    pluginGeneratedSerialDescriptor.addElement("guest", false);
    pluginGeneratedSerialDescriptor.addElement("expires_at", false);
    pluginGeneratedSerialDescriptor.addElement("verification_id", false);
    pluginGeneratedSerialDescriptor.addElement("proof_expires_at", false);
    pluginGeneratedSerialDescriptor.addElement("wallet", false);
    pluginGeneratedSerialDescriptor.addElement("spend_requested_minor", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    Lazy[] lazyArr = ClientCartLoyalty.lazySerializers;
    return new KSerializer[] {
      (KSerializer) lazyArr[0].getValue(),
      (KSerializer) lazyArr[1].getValue(),
      JsonObjectSerializer.INSTANCE,
      StringSerializer.INSTANCE,
      BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
      BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
      BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE),
      IntSerializer.INSTANCE
    };
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    Lazy[] lazyArr = ClientCartLoyalty.lazySerializers;
    boolean reading = true;
    int mask = 0;
    int spendRequestedMinor = 0;
    ClientCartLoyaltyStatus status = null;
    ClientCartLoyaltySource source = null;
    JsonObject guest = null;
    String expiresAt = null;
    String verificationId = null;
    String proofExpiresAt = null;
    JsonObject wallet = null;
    while (reading) {
      int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
      switch (decodeElementIndex) {
        case -1:
          reading = false;
          break;
        case 0:
          // The current value is passed back as the previous value, so a repeated key is decoded
          // with it available, and the mask bit simply stays set.
          status =
              
                  compositeDecoder.decodeSerializableElement(
                      serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), status);
          mask |= 1;
          break;
        case 1:
          source =
              
                  compositeDecoder.decodeSerializableElement(
                      serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), source);
          mask |= 2;
          break;
        case 2:
          guest =
              
                  compositeDecoder.decodeSerializableElement(
                      serialDescriptor, 2, JsonObjectSerializer.INSTANCE, guest);
          mask |= 4;
          break;
        case 3:
          expiresAt = compositeDecoder.decodeStringElement(serialDescriptor, 3);
          mask |= 8;
          break;
        case 4:
          verificationId =
              
                  compositeDecoder.decodeNullableSerializableElement(
                      serialDescriptor, 4, StringSerializer.INSTANCE, verificationId);
          mask |= 16;
          break;
        case 5:
          proofExpiresAt =
              
                  compositeDecoder.decodeNullableSerializableElement(
                      serialDescriptor, 5, StringSerializer.INSTANCE, proofExpiresAt);
          mask |= 32;
          break;
        case 6:
          wallet =
              
                  compositeDecoder.decodeNullableSerializableElement(
                      serialDescriptor, 6, JsonObjectSerializer.INSTANCE, wallet);
          mask |= 64;
          break;
        case 7:
          spendRequestedMinor = compositeDecoder.decodeIntElement(serialDescriptor, 7);
          mask |= 128;
          break;
        default:
          // Any index outside 0 to 7 goes to ThrowHelpers.throwUnknownField, and the method
          // returns null instead of building an object.
          SerializationErrors.unknownField(decodeElementIndex);
          return null;
      }
    }
    // endStructure is reached only after the loop ends on -1, which closes the structure opened by
    // beginStructure.
    compositeDecoder.endStructure(serialDescriptor);
    return new ClientCartLoyalty(
        mask,
        status,
        source,
        guest,
        expiresAt,
        verificationId,
        proofExpiresAt,
        wallet,
        spendRequestedMinor);
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    ClientCartLoyalty value = (ClientCartLoyalty) obj;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    Lazy[] lazyArr = ClientCartLoyalty.lazySerializers;
    compositeEncoder.encodeSerializableElement(
        serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), value.status);
    compositeEncoder.encodeSerializableElement(
        serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), value.source);
    compositeEncoder.encodeSerializableElement(
        serialDescriptor, 2, JsonObjectSerializer.INSTANCE, value.guest);
    compositeEncoder.encodeStringElement(serialDescriptor, 3, value.expiresAt);
    // A single StringSerializer reference serves both nullable string fields.
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    compositeEncoder.encodeNullableSerializableElement(
        serialDescriptor, 4, stringSerializer, value.verificationId);
    compositeEncoder.encodeNullableSerializableElement(
        serialDescriptor, 5, stringSerializer, value.proofExpiresAt);
    compositeEncoder.encodeNullableSerializableElement(
        serialDescriptor, 6, JsonObjectSerializer.INSTANCE, value.wallet);
    // The int field goes through w, which takes the index first and the descriptor last, unlike
    // the other element calls.
    compositeEncoder.encodeIntElement(serialDescriptor, 7, value.spendRequestedMinor);
    compositeEncoder.endStructure(serialDescriptor);
  }
}
