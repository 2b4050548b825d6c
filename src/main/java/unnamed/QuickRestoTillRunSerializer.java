/*
 * Serializes and deserializes a till-run record as a structure of 28 indexed elements. The static
 * block builds one shared descriptor that fixes each element's index, name and whether it is
 * optional. childSerializers, deserialize and serialize all use those same indices, so the
 * descriptor, the serializer array, the switch cases and the constructor argument order must stay
 * aligned. Decoding accepts elements in any order and records which ones arrived in a bit mask.
 * Encoding always writes the first five elements and writes each optional one only when it differs
 * from its default or the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

/**
 * Stateless singleton: all calls share INSTANCE and the static descriptor, so one instance serves
 * every encode and decode.
 */
public final class QuickRestoTillRunSerializer implements GeneratedSerializer {
   /**
    * Declared before the static block, so by the language's textual initialization order it is
    * already assigned when the block passes it to the descriptor; placed after the block, the
    * descriptor would receive null.
    */
   public static final QuickRestoTillRunSerializer INSTANCE = new QuickRestoTillRunSerializer();

   /**
    * Assigned once in the static block and never changed; every method reads this same descriptor.
    */
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Entries 5, 6, 15 and 26 come from the run class's lazily created per-index serializer
      // array, whose slots line up with element indices; getValue creates each one on first use.
      Lazy[] lazySerializers = QuickRestoTillRun.childSerializers;
      // Array position equals element index; elements that may hold null (6, 7, 8, 9, 12, 14, 16,
      // 24, 25) are wrapped with getNullable, while the rest reject null.
      return new KSerializer[]{
         IntSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         QuickRestoTillPlanSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         LongSerializer.INSTANCE,
         (KSerializer)lazySerializers[5].getValue(),
         BuiltinSerializersKt.getNullable((KSerializer)lazySerializers[6].getValue()),
         (KSerializer)BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         (KSerializer)BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         (KSerializer)BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         IntSerializer.INSTANCE,
         BooleanSerializer.INSTANCE,
         (KSerializer)BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
         IntSerializer.INSTANCE,
         (KSerializer)BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
         (KSerializer)lazySerializers[15].getValue(),
         (KSerializer)BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BooleanSerializer.INSTANCE,
         BooleanSerializer.INSTANCE,
         BooleanSerializer.INSTANCE,
         BooleanSerializer.INSTANCE,
         BooleanSerializer.INSTANCE,
         BooleanSerializer.INSTANCE,
         IntSerializer.INSTANCE,
         (KSerializer)BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
         (KSerializer)BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         (KSerializer)lazySerializers[26].getValue(),
         LongSerializer.INSTANCE
      };
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = QuickRestoTillRunSerializer.descriptor;
      // beginStructure here is paired with endStructure after the loop; the format expects both
      // calls around element reads.
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = QuickRestoTillRun.childSerializers;
      // Bit i is set when element i is decoded; a payload with only the five required elements
      // gives 0x1F, and adding step (index 5) makes it 0x3F.
      int mask = 0;
      // These locals start at zero, false or null and keep that value if their element never
      // arrives; the cleared mask bit is what marks them as absent.
      int orderId = 0;
      String orderNumber = null;
      QuickRestoTillPlan plan = null;
      String host = null;
      long createdAtMillis = 0L;
      QuickRestoTillStep step = null;
      List ordersBeforeOpen = null;
      String tillOrderId = null;
      String guestGuid = null;
      String displayNumber = null;
      int landedLines = 0;
      boolean lineInFlight = false;
      Long tillTotalMinor = null;
      int paymentAttempt = 0;
      Long paymentSentAtMillis = null;
      List earlierTransactions = null;
      String transactionGuid = null;
      boolean confirmSent = false;
      boolean terminalStartSent = false;
      boolean cardAsked = false;
      boolean receiptBeforeCardSent = false;
      boolean receiptReturnSent = false;
      boolean kitchenSent = false;
      int sellCheckAttempts = 0;
      Long sellCheckSentAtMillis = null;
      String reason = null;
      List outbox = null;
      long updatedAtMillis = 0L;
      boolean reading = true;

      while (reading) {
         // Formats may return indices in any order, so the loop runs until the decoder signals the
         // end rather than reading 0..27 in sequence.
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
            // -1 means no more elements; any required element that never appeared simply leaves
            // its mask bit clear.
            case -1:
               reading = false;
               break;
            case 0:
               orderId = input.decodeIntElement(descriptor, 0);
               mask |= 0x1;
               break;
            case 1:
               orderNumber = input.decodeStringElement(descriptor, 1);
               mask |= 0x2;
               break;
            case 2:
               // The current local is passed as the previous value, so if an index repeats the
               // library receives the earlier decoded object.
               plan = input.decodeSerializableElement(descriptor, 2, QuickRestoTillPlanSerializer.INSTANCE, plan);
               mask |= 0x4;
               break;
            case 3:
               host = input.decodeStringElement(descriptor, 3);
               mask |= 0x8;
               break;
            case 4:
               createdAtMillis = input.decodeLongElement(descriptor, 4);
               mask |= 0x10;
               break;
            case 5:
               step = input.decodeSerializableElement(descriptor, 5, (KSerializer)lazySerializers[5].getValue(), step);
               mask |= 0x20;
               break;
            case 6:
               // A nullable read can return null with the bit still set, so a set bit with a null
               // value means an explicit null, not a missing element.
               ordersBeforeOpen = input.decodeNullableSerializableElement(descriptor, 6, (KSerializer)lazySerializers[6].getValue(), ordersBeforeOpen);
               mask |= 0x40;
               break;
            case 7:
               tillOrderId = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, tillOrderId);
               mask |= 0x80;
               break;
            case 8:
               guestGuid = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, guestGuid);
               mask |= 0x100;
               break;
            case 9:
               displayNumber = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, displayNumber);
               mask |= 0x200;
               break;
            case 10:
               landedLines = input.decodeIntElement(descriptor, 10);
               mask |= 0x400;
               break;
            case 11:
               lineInFlight = input.decodeBooleanElement(descriptor, 11);
               mask |= 0x800;
               break;
            case 12:
               tillTotalMinor = input.decodeNullableSerializableElement(descriptor, 12, LongSerializer.INSTANCE, tillTotalMinor);
               mask |= 0x1000;
               break;
            case 13:
               paymentAttempt = input.decodeIntElement(descriptor, 13);
               mask |= 0x2000;
               break;
            case 14:
               paymentSentAtMillis = input.decodeNullableSerializableElement(descriptor, 14, LongSerializer.INSTANCE, paymentSentAtMillis);
               mask |= 0x4000;
               break;
            case 15:
               // Unlike index 6, this list uses a non-nullable serializer, so a null here fails
               // inside the decoder.
               earlierTransactions = input.decodeSerializableElement(descriptor, 15, (KSerializer)lazySerializers[15].getValue(), earlierTransactions);
               mask |= 0x8000;
               break;
            case 16:
               transactionGuid = input.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, transactionGuid);
               mask |= 0x10000;
               break;
            case 17:
               confirmSent = input.decodeBooleanElement(descriptor, 17);
               mask |= 0x20000;
               break;
            case 18:
               terminalStartSent = input.decodeBooleanElement(descriptor, 18);
               mask |= 0x40000;
               break;
            case 19:
               cardAsked = input.decodeBooleanElement(descriptor, 19);
               mask |= 0x80000;
               break;
            case 20:
               receiptBeforeCardSent = input.decodeBooleanElement(descriptor, 20);
               mask |= 0x100000;
               break;
            case 21:
               receiptReturnSent = input.decodeBooleanElement(descriptor, 21);
               mask |= 0x200000;
               break;
            case 22:
               kitchenSent = input.decodeBooleanElement(descriptor, 22);
               mask |= 0x400000;
               break;
            case 23:
               sellCheckAttempts = input.decodeIntElement(descriptor, 23);
               mask |= 0x800000;
               break;
            case 24:
               sellCheckSentAtMillis = input.decodeNullableSerializableElement(descriptor, 24, LongSerializer.INSTANCE, sellCheckSentAtMillis);
               mask |= 0x1000000;
               break;
            case 25:
               reason = input.decodeNullableSerializableElement(descriptor, 25, StringSerializer.INSTANCE, reason);
               mask |= 0x2000000;
               break;
            case 26:
               outbox = input.decodeSerializableElement(descriptor, 26, (KSerializer)lazySerializers[26].getValue(), outbox);
               mask |= 0x4000000;
               break;
            case 27:
               updatedAtMillis = input.decodeLongElement(descriptor, 27);
               mask |= 0x8000000;
               break;
            // Any index outside 0..27 goes to throwUnknownField; the return after it only exists
            // to end the method on this path.
            default:
               SerializationErrors.unknownField(index);
               return null;
         }
      }

      // Closes the structure before the object is built, so the decoder sees the end of the
      // structure even though the values are already held in locals.
      input.endStructure(descriptor);
      // Arguments are the mask followed by the 28 values in element-index order; reordering either
      // list would attach values to the wrong fields.
      return new QuickRestoTillRun(
         mask,
         orderId,
         orderNumber,
         plan,
         host,
         createdAtMillis,
         step,
         ordersBeforeOpen,
         tillOrderId,
         guestGuid,
         displayNumber,
         landedLines,
         lineInFlight,
         tillTotalMinor,
         paymentAttempt,
         paymentSentAtMillis,
         earlierTransactions,
         transactionGuid,
         confirmSent,
         terminalStartSent,
         cardAsked,
         receiptBeforeCardSent,
         receiptReturnSent,
         kitchenSent,
         sellCheckAttempts,
         sellCheckSentAtMillis,
         reason,
         outbox,
         updatedAtMillis
      );
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Any value that is not a run instance fails this cast with a ClassCastException before
      // anything is written.
      QuickRestoTillRun run = (QuickRestoTillRun)value;
      SerialDescriptor descriptor = QuickRestoTillRunSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Lazy[] lazySerializers = QuickRestoTillRun.childSerializers;
      // Elements 0 to 4 are required in the descriptor, so they are written unconditionally.
      output.encodeIntElement(descriptor, 0, run.orderId);
      output.encodeStringElement(descriptor, 1, run.orderNumber);
      output.encodeSerializableElement(descriptor, 2, QuickRestoTillPlanSerializer.INSTANCE, run.plan);
      output.encodeStringElement(descriptor, 3, run.host);
      output.encodeLongElement(descriptor, 4, run.createdAtMillis);

      // Optional elements still holding their default value are skipped unless the format asks for defaults.
      if (output.shouldEncodeElementDefault(descriptor, 5) || run.step != QuickRestoTillStep.ISSUED) {
         // The default for step is QuickRestoTillStep.ISSUED; because it is an enum, the identity
         // comparison is enough, and a run still in ISSUED is omitted unless defaults are forced.
         output.encodeSerializableElement(descriptor, 5, (KSerializer)lazySerializers[5].getValue(), run.step);
      }

      // For nullable elements the default is null, so a null value is left out and a non-null one
      // is written.
      if (output.shouldEncodeElementDefault(descriptor, 6) || run.ordersBeforeOpen != null) {
         output.encodeNullableSerializableElement(descriptor, 6, (KSerializer)lazySerializers[6].getValue(), run.ordersBeforeOpen);
      }

      if (output.shouldEncodeElementDefault(descriptor, 7) || run.tillOrderId != null) {
         output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, run.tillOrderId);
      }

      if (output.shouldEncodeElementDefault(descriptor, 8) || run.guestGuid != null) {
         output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, run.guestGuid);
      }

      if (output.shouldEncodeElementDefault(descriptor, 9) || run.displayNumber != null) {
         output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, run.displayNumber);
      }

      // Integer counters default to 0; for example, landedLines 3 is written, while landedLines 0
      // is skipped unless the format encodes defaults.
      if (output.shouldEncodeElementDefault(descriptor, 10) || run.landedLines != 0) {
         output.encodeIntElement(descriptor, 10, run.landedLines);
      }

      // Flags default to false, so only a true value is written in normal output.
      if (output.shouldEncodeElementDefault(descriptor, 11) || run.lineInFlight) {
         output.encodeBooleanElement(descriptor, 11, run.lineInFlight);
      }

      if (output.shouldEncodeElementDefault(descriptor, 12) || run.tillTotalMinor != null) {
         output.encodeNullableSerializableElement(descriptor, 12, LongSerializer.INSTANCE, run.tillTotalMinor);
      }

      if (output.shouldEncodeElementDefault(descriptor, 13) || run.paymentAttempt != 0) {
         output.encodeIntElement(descriptor, 13, run.paymentAttempt);
      }

      if (output.shouldEncodeElementDefault(descriptor, 14) || run.paymentSentAtMillis != null) {
         output.encodeNullableSerializableElement(descriptor, 14, LongSerializer.INSTANCE, run.paymentSentAtMillis);
      }

      // areEqual delegates to equals, and List equality compares contents, so any empty list,
      // whatever its class, counts as the default and is skipped.
      if (output.shouldEncodeElementDefault(descriptor, 15) || !Intrinsics.areEqual(run.earlierTransactions, CollectionsKt.emptyList())) {
         output.encodeSerializableElement(descriptor, 15, (KSerializer)lazySerializers[15].getValue(), run.earlierTransactions);
      }

      if (output.shouldEncodeElementDefault(descriptor, 16) || run.transactionGuid != null) {
         output.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, run.transactionGuid);
      }

      if (output.shouldEncodeElementDefault(descriptor, 17) || run.confirmSent) {
         output.encodeBooleanElement(descriptor, 17, run.confirmSent);
      }

      if (output.shouldEncodeElementDefault(descriptor, 18) || run.terminalStartSent) {
         output.encodeBooleanElement(descriptor, 18, run.terminalStartSent);
      }

      if (output.shouldEncodeElementDefault(descriptor, 19) || run.cardAsked) {
         output.encodeBooleanElement(descriptor, 19, run.cardAsked);
      }

      if (output.shouldEncodeElementDefault(descriptor, 20) || run.receiptBeforeCardSent) {
         output.encodeBooleanElement(descriptor, 20, run.receiptBeforeCardSent);
      }

      if (output.shouldEncodeElementDefault(descriptor, 21) || run.receiptReturnSent) {
         output.encodeBooleanElement(descriptor, 21, run.receiptReturnSent);
      }

      if (output.shouldEncodeElementDefault(descriptor, 22) || run.kitchenSent) {
         output.encodeBooleanElement(descriptor, 22, run.kitchenSent);
      }

      // sellCheckAttempts follows the same rule as the other counters: 0 is omitted, 2 is written.
      if (output.shouldEncodeElementDefault(descriptor, 23) || run.sellCheckAttempts != 0) {
         output.encodeIntElement(descriptor, 23, run.sellCheckAttempts);
      }

      if (output.shouldEncodeElementDefault(descriptor, 24) || run.sellCheckSentAtMillis != null) {
         output.encodeNullableSerializableElement(descriptor, 24, LongSerializer.INSTANCE, run.sellCheckSentAtMillis);
      }

      if (output.shouldEncodeElementDefault(descriptor, 25) || run.reason != null) {
         output.encodeNullableSerializableElement(descriptor, 25, StringSerializer.INSTANCE, run.reason);
      }

      // Same empty-list test as index 15: an outbox with no entries is not written.
      if (output.shouldEncodeElementDefault(descriptor, 26) || !Intrinsics.areEqual(run.outbox, CollectionsKt.emptyList())) {
         output.encodeSerializableElement(descriptor, 26, (KSerializer)lazySerializers[26].getValue(), run.outbox);
      }

      // updatedAtMillis defaults to createdAtMillis.
      if (output.shouldEncodeElementDefault(descriptor, 27) || run.updatedAtMillis != run.createdAtMillis) {
         // With createdAtMillis 1000 and updatedAtMillis 1000 nothing is written here; with
         // updatedAtMillis 1500 the value 1500 is written.
         output.encodeLongElement(descriptor, 27, run.updatedAtMillis);
      }

      // Ends the structure opened by beginStructure at the start of this method.
      output.endStructure(descriptor);
   }

   static {
      // The 28 given here must equal the number of addElement calls below and the length of the
      // childSerializers array.
      PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoTillRun", INSTANCE, 28);
      // The first argument marks the element optional; orderId through createdAtMillis (indices
      // 0–4) are marked required.
      descriptorBuilder.addElement("orderId", false);
      descriptorBuilder.addElement("orderNumber", false);
      descriptorBuilder.addElement("plan", false);
      descriptorBuilder.addElement("host", false);
      descriptorBuilder.addElement("createdAtMillis", false);
      // From step onward every element is optional, which matches the guarded writes in serialize
      // and the defaults they compare against.
      descriptorBuilder.addElement("step", true);
      descriptorBuilder.addElement("ordersBeforeOpen", true);
      descriptorBuilder.addElement("tillOrderId", true);
      descriptorBuilder.addElement("guestGuid", true);
      descriptorBuilder.addElement("displayNumber", true);
      descriptorBuilder.addElement("landedLines", true);
      descriptorBuilder.addElement("lineInFlight", true);
      descriptorBuilder.addElement("tillTotalMinor", true);
      descriptorBuilder.addElement("paymentAttempt", true);
      descriptorBuilder.addElement("paymentSentAtMillis", true);
      descriptorBuilder.addElement("earlierTransactions", true);
      descriptorBuilder.addElement("transactionGuid", true);
      descriptorBuilder.addElement("confirmSent", true);
      descriptorBuilder.addElement("terminalStartSent", true);
      descriptorBuilder.addElement("cardAsked", true);
      descriptorBuilder.addElement("receiptBeforeCardSent", true);
      descriptorBuilder.addElement("receiptReturnSent", true);
      descriptorBuilder.addElement("kitchenSent", true);
      descriptorBuilder.addElement("sellCheckAttempts", true);
      descriptorBuilder.addElement("sellCheckSentAtMillis", true);
      descriptorBuilder.addElement("reason", true);
      descriptorBuilder.addElement("outbox", true);
      descriptorBuilder.addElement("updatedAtMillis", true);
      // The builder itself is stored as the descriptor once all 28 elements have been added in
      // index order.
      descriptor = descriptorBuilder;
   }
}
