package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskLoyaltyTotalsSerializer implements GeneratedSerializer {
   public static final KioskLoyaltyTotalsSerializer INSTANCE = new KioskLoyaltyTotalsSerializer();
   private static final SerialDescriptor descriptor;

   static {
	  AdhocPreviewRenderable2 builder = new AdhocPreviewRenderable2("com.calrorel.client.api.models.KioskLoyaltyTotals", (GeneratedSerializer)INSTANCE, 5);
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
	  int payableAmountMinor = 0;
	  int programDiscountMinor = 0;
	  int loyaltyAmountMinor = 0;
	  int totalAmountMinor = 0;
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
						payableAmountMinor = structure.decodeIntElement(serialDescriptor, 3);
						mask |= 8;
					 }
				  } else {
					 programDiscountMinor = structure.decodeIntElement(serialDescriptor, 2);
					 mask |= 4;
				  }
			   } else {
				  loyaltyAmountMinor = structure.decodeIntElement(serialDescriptor, 1);
				  mask |= 2;
			   }
			} else {
			   totalAmountMinor = structure.decodeIntElement(serialDescriptor, 0);
			   mask |= 1;
			}
		 } else {
			reading = 0;
		 }
	  }

	  structure.endStructure(serialDescriptor);
	  return new KioskLoyaltyTotals(mask, totalAmountMinor, loyaltyAmountMinor, programDiscountMinor, payableAmountMinor, (String)currency);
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
	  composite.encodeIntElement(serialDescriptor, 0, totals.totalAmountMinor);
	  composite.encodeIntElement(serialDescriptor, 1, totals.loyaltyAmountMinor);
	  composite.encodeIntElement(serialDescriptor, 2, totals.programDiscountMinor);
	  composite.encodeIntElement(serialDescriptor, 3, totals.payableAmountMinor);
	  composite.encodeStringElement(serialDescriptor, 4, totals.currency);
	  composite.endStructure(serialDescriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
	   IntSerializer intSerializer = IntSerializer.INSTANCE;
	  return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, StringSerializer.INSTANCE};
   }
}
