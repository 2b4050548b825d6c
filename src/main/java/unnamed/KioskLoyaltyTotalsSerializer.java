package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskLoyaltyTotalsSerializer implements GeneratedSerializer {
   public static final KioskLoyaltyTotalsSerializer INSTANCE = new KioskLoyaltyTotalsSerializer();
   private static final SerialDescriptor descriptor;

   static {
	  PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskLoyaltyTotals", (GeneratedSerializer)INSTANCE, 5);
	  builder.addElement("total_amount_minor", false);
	  builder.addElement("loyalty_amount_minor", false);
	  builder.addElement("program_discount_minor", false);
	  builder.addElement("payable_amount_minor", false);
	  builder.addElement("currency", false);
	  descriptor = (SerialDescriptor)builder;
   }

   @Override
   public Object deserialize(Decoder decoder) {
	  SerialDescriptor serialDescriptor = descriptor;
	  CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
	  String currency = null;
	  long payableAmountMinor = 0;
	  long programDiscountMinor = 0;
	  long loyaltyAmountMinor = 0;
	  long totalAmountMinor = 0;
	  int mask = 0;
	  int reading = 1;

	  while(reading != 0) {
		 int index = structure.decodeElementIndex(serialDescriptor);
		 if (index != -1) {
			if (index != 0) {
			   if (index != 1) {
				  if (index != 2) {
					 if (index != 3) {
						if (index != 4) {
						   SerializationErrors.unknownField(index);
						   return null;
						}

						currency = structure.decodeStringElement(serialDescriptor, 4);
						mask |= 16;
					 } else {
						payableAmountMinor = structure.decodeLongElement(serialDescriptor, 3);
						mask |= 8;
					 }
				  } else {
					 programDiscountMinor = structure.decodeLongElement(serialDescriptor, 2);
					 mask |= 4;
				  }
			   } else {
				  loyaltyAmountMinor = structure.decodeLongElement(serialDescriptor, 1);
				  mask |= 2;
			   }
			} else {
			   totalAmountMinor = structure.decodeLongElement(serialDescriptor, 0);
			   mask |= 1;
			}
		 } else {
			reading = 0;
		 }
	  }

	  structure.endStructure(serialDescriptor);
	  return new KioskLoyaltyTotals(mask, totalAmountMinor, loyaltyAmountMinor, programDiscountMinor, payableAmountMinor, currency);
   }

   @Override
   public SerialDescriptor getDescriptor() {
	  return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
	  KioskLoyaltyTotals totals = (KioskLoyaltyTotals)value;
	  totals.getClass();
	  SerialDescriptor serialDescriptor = descriptor;
	  CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
	  composite.encodeLongElement(serialDescriptor, 0, totals.totalAmountMinor);
	  composite.encodeLongElement(serialDescriptor, 1, totals.loyaltyAmountMinor);
	  composite.encodeLongElement(serialDescriptor, 2, totals.programDiscountMinor);
	  composite.encodeLongElement(serialDescriptor, 3, totals.payableAmountMinor);
	  composite.encodeStringElement(serialDescriptor, 4, totals.currency);
	  composite.endStructure(serialDescriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
	   LongSerializer intSerializer = LongSerializer.INSTANCE;
	  return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, StringSerializer.INSTANCE};
   }
}
