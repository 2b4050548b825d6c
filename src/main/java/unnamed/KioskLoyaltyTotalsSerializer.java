package unnamed;

public final class KioskLoyaltyTotalsSerializer implements GeneratedKSerializer {
   public static final KioskLoyaltyTotalsSerializer INSTANCE = new KioskLoyaltyTotalsSerializer();
   private static final SerialDescriptor descriptor;

   static {
	  AdhocPreviewRenderable2 builder = new AdhocPreviewRenderable2("com.calrorel.client.api.models.KioskLoyaltyTotals", (GeneratedKSerializer)INSTANCE, 5);
	  builder.addElement(false, "total_amount_minor");
	  builder.addElement(false, "loyalty_amount_minor");
	  builder.addElement(false, "program_discount_minor");
	  builder.addElement(false, "payable_amount_minor");
	  builder.addElement(false, "currency");
	  descriptor = (SerialDescriptor)builder;
   }

   @Override
   public Object deserialize(Decoder2 decoder) {
	  SerialDescriptor serialDescriptor = descriptor;
	  StructureDecoder structure = decoder.beginStructure(serialDescriptor);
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
						   ProxyFactory.throwUnknownField(index);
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
	  composite.encodeIntElement(0, totals.totalAmountMinor, serialDescriptor);
	  composite.encodeIntElement(1, totals.loyaltyAmountMinor, serialDescriptor);
	  composite.encodeIntElement(2, totals.programDiscountMinor, serialDescriptor);
	  composite.encodeIntElement(3, totals.payableAmountMinor, serialDescriptor);
	  composite.encodeStringElement(serialDescriptor, 4, totals.currency);
	  composite.endStructure(serialDescriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
	   IntSerializer intSerializer = IntSerializer.INSTANCE;
	  return new KSerializer[]{intSerializer, intSerializer, intSerializer, intSerializer, StringSerializer.INSTANCE};
   }
}
