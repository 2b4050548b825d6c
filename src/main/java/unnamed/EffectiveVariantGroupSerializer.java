/*
 * Converts an eleven-field variant group record to and from kotlinx.serialization form: the
 * object it builds and reads is an EffectiveVariantGroup, whose lazySerializers slots 4, 9 and
 * 10 give the lazily resolved serializers. The descriptor made in the static block fixes each
 * field's index: id, title, picture, sort_key, state, min_quantity, max_quantity, allow_repeated,
 * included_count, free_allocation_mode, modifiers. childSerializers, deserialize and serialize all
 * depend on that order. Deserialize collects fields into locals and a presence mask, and serialize
 * writes every field back in index order.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class EffectiveVariantGroupSerializer implements GeneratedSerializer {
  public static final EffectiveVariantGroupSerializer INSTANCE =
      new EffectiveVariantGroupSerializer();
  private static final SerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
        new PluginGeneratedSerialDescriptor(
            "com.calrorel.client.api.models.EffectiveVariantGroup", INSTANCE, 11);
    pluginGeneratedSerialDescriptor.addElement("id", false);
    pluginGeneratedSerialDescriptor.addElement("title", false);
    pluginGeneratedSerialDescriptor.addElement("picture", false);
    pluginGeneratedSerialDescriptor.addElement("sort_key", false);
    pluginGeneratedSerialDescriptor.addElement("state", false);
    pluginGeneratedSerialDescriptor.addElement("min_quantity", false);
    pluginGeneratedSerialDescriptor.addElement("max_quantity", false);
    pluginGeneratedSerialDescriptor.addElement("allow_repeated", false);
    pluginGeneratedSerialDescriptor.addElement("included_count", false);
    pluginGeneratedSerialDescriptor.addElement("free_allocation_mode", false);
    pluginGeneratedSerialDescriptor.addElement("modifiers", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    Lazy[] lazyArr = EffectiveVariantGroup.lazySerializers;
    return new KSerializer[] {
      IntSerializer.INSTANCE,
      StringSerializer.INSTANCE,
      BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE),
      StringSerializer.INSTANCE,
      (KSerializer) lazyArr[4].getValue(),
      IntSerializer.INSTANCE,
      BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
      BooleanSerializer.INSTANCE,
      IntSerializer.INSTANCE,
      (KSerializer) lazyArr[9].getValue(),
      (KSerializer) lazyArr[10].getValue()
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
    Lazy[] lazyArr = EffectiveVariantGroup.lazySerializers;
    List modifiers = null;
    boolean reading = true;
    FreeAllocationMode freeAllocationMode = null;
    int mask = 0;
    int id = 0;
    String title = null;
    JsonObject picture = null;
    String sortKey = null;
    Visibility state = null;
    int minQuantity = 0;
    // maxQuantity is a boxed Integer so that a null max_quantity can be held, unlike the plain int
    // minQuantity and includedCount.
    Integer maxQuantity = null;
    boolean allowRepeated = false;
    int includedCount = 0;
    while (reading) {
      int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
      switch (decodeElementIndex) {
        case -1:
          reading = false;
          break;
        case 0:
          id = compositeDecoder.decodeIntElement(serialDescriptor, 0);
          mask |= 1;
          break;
        case 1:
          title = compositeDecoder.decodeStringElement(serialDescriptor, 1);
          mask |= 2;
          break;
        case 2:
          picture =
              
                  compositeDecoder.decodeNullableSerializableElement(
                      serialDescriptor, 2, JsonObjectSerializer.INSTANCE, picture);
          mask |= 4;
          break;
        case 3:
          sortKey = compositeDecoder.decodeStringElement(serialDescriptor, 3);
          mask |= 8;
          break;
        case 4:
          state =
              
                  compositeDecoder.decodeSerializableElement(
                      serialDescriptor, 4, (KSerializer) lazyArr[4].getValue(), state);
          mask |= 16;
          break;
        case 5:
          minQuantity = compositeDecoder.decodeIntElement(serialDescriptor, 5);
          mask |= 32;
          break;
        case 6:
          maxQuantity =
              
                  compositeDecoder.decodeNullableSerializableElement(
                      serialDescriptor, 6, IntSerializer.INSTANCE, maxQuantity);
          mask |= 64;
          break;
        case 7:
          allowRepeated = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
          mask |= 128;
          break;
        case 8:
          includedCount = compositeDecoder.decodeIntElement(serialDescriptor, 8);
          mask |= 256;
          break;
        case 9:
          freeAllocationMode =
              
                  compositeDecoder.decodeSerializableElement(
                      serialDescriptor, 9, (KSerializer) lazyArr[9].getValue(), freeAllocationMode);
          mask |= 512;
          break;
        case 10:
          // modifiers arrives as a raw List built by the slot 10 serializer; no element type is
          // checked here.
          modifiers =
              
                  compositeDecoder.decodeSerializableElement(
                      serialDescriptor, 10, (KSerializer) lazyArr[10].getValue(), modifiers);
          mask |= 1024;
          break;
        default:
          // An unexpected index goes to ThrowHelpers.throwUnknownField, and the method returns
          // null without calling endStructure.
          SerializationErrors.unknownField(decodeElementIndex);
          return null;
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    return new EffectiveVariantGroup(
        mask,
        id,
        title,
        picture,
        sortKey,
        state,
        minQuantity,
        maxQuantity,
        allowRepeated,
        includedCount,
        freeAllocationMode,
        modifiers);
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    EffectiveVariantGroup value = (EffectiveVariantGroup) obj;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    Lazy[] lazyArr = EffectiveVariantGroup.lazySerializers;
    compositeEncoder.encodeIntElement(serialDescriptor, 0, value.id);
    compositeEncoder.encodeStringElement(serialDescriptor, 1, value.title);
    compositeEncoder.encodeNullableSerializableElement(
        serialDescriptor, 2, JsonObjectSerializer.INSTANCE, value.picture);
    compositeEncoder.encodeStringElement(serialDescriptor, 3, value.sortKey);
    compositeEncoder.encodeSerializableElement(
        serialDescriptor, 4, (KSerializer) lazyArr[4].getValue(), value.state);
    compositeEncoder.encodeIntElement(serialDescriptor, 5, value.minQuantity);
    // A null maxQuantity is handed to the nullable encoder rather than skipped.
    compositeEncoder.encodeNullableSerializableElement(
        serialDescriptor, 6, IntSerializer.INSTANCE, value.maxQuantity);
    compositeEncoder.encodeBooleanElement(serialDescriptor, 7, value.allowRepeated);
    compositeEncoder.encodeIntElement(serialDescriptor, 8, value.includedCount);
    compositeEncoder.encodeSerializableElement(
        serialDescriptor, 9, (KSerializer) lazyArr[9].getValue(), value.freeAllocationMode);
    compositeEncoder.encodeSerializableElement(
        serialDescriptor, 10, (KSerializer) lazyArr[10].getValue(), value.modifiers);
    compositeEncoder.endStructure(serialDescriptor);
  }
}
