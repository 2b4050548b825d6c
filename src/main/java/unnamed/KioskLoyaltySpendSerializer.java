/*
 * Converts KioskLoyaltySpend to and from four indexed elements using a descriptor built once at
 * class load. deserialize accepts elements in whatever order the decoder reports them and tracks
 * which ones arrived in a bitmask passed to the model. serialize always writes all four in index
 * order.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskLoyaltySpendSerializer implements GeneratedSerializer {
   public static final KioskLoyaltySpendSerializer INSTANCE = new KioskLoyaltySpendSerializer();
   private static final SerialDescriptor descriptor;

   static {
	  // The element names are added in index order 0 to 3. The indices used by deserialize,
	  // serialize and childSerializers all depend on this order.
	  PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskLoyaltySpend", (GeneratedSerializer)INSTANCE, 4);
	  builder.addElement("max_amount_minor", false);
	  builder.addElement("amount_minor", false);
	  builder.addElement("program_discount_minor", false);
	  builder.addElement("quote_expires_at", false);
	  descriptor = (SerialDescriptor)builder;
   }

   @Override
   public Object deserialize(Decoder decoder) {
	  SerialDescriptor serialDescriptor = descriptor;
	  CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
	  String quoteExpiresAt = null;
	  int programDiscountMinor = 0;
	  int amountMinor = 0;
	  int maxAmountMinor = 0;
	  // Each element read sets bit 1 << index. If all four arrive the mask is 15; if only
	  // amount_minor arrives it is 2. Fields that are absent keep their 0 or null defaults.
	  int mask = 0;
	  int reading = 1;

	  while(reading != 0) {
		 // A return of -1 ends the loop. Any index above 3 goes to throwUnknownField, and the null
		 // return follows that call.
		 int index = structure.decodeElementIndex(serialDescriptor);
		 if (index != -1) {
			if (index != 0) {
			   if (index != 1) {
				  if (index != 2) {
					 if (index != 3) {
						SerializationErrors.unknownField(index);
						return null;
					 }

					 quoteExpiresAt = structure.decodeStringElement(serialDescriptor, 3);
					 mask |= 8;
				  } else {
					 programDiscountMinor = structure.decodeIntElement(serialDescriptor, 2);
					 mask |= 4;
				  }
			   } else {
				  amountMinor = structure.decodeIntElement(serialDescriptor, 1);
				  mask |= 2;
			   }
			} else {
			   maxAmountMinor = structure.decodeIntElement(serialDescriptor, 0);
			   mask |= 1;
			}
		 } else {
			reading = 0;
		 }
	  }

	  // endStructure runs only after a normal end of the loop.
	  structure.endStructure(serialDescriptor);
	  return new KioskLoyaltySpend(mask, maxAmountMinor, amountMinor, programDiscountMinor, quoteExpiresAt);
   }

   @Override
   public SerialDescriptor getDescriptor() {
	  return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
	  KioskLoyaltySpend spend = (KioskLoyaltySpend)value;
	  spend.getClass();
	  SerialDescriptor serialDescriptor = descriptor;
	  CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
	  // Every element is written, so the output never lacks a field even when deserialization
	  // produced a partial mask.
	  composite.encodeIntElement(serialDescriptor, 0, spend.maxAmountMinor);
	  composite.encodeIntElement(serialDescriptor, 1, spend.amountMinor);
	  composite.encodeIntElement(serialDescriptor, 2, spend.programDiscountMinor);
	  composite.encodeStringElement(serialDescriptor, 3, spend.quoteExpiresAt);
	  composite.endStructure(serialDescriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
	  IntSerializer intSerializer = IntSerializer.INSTANCE;
	  // The serializers are ordered to match element indices 0 to 3.
	  return new KSerializer[]{intSerializer, intSerializer, intSerializer, StringSerializer.INSTANCE};
   }
}
