/*
 * Serializable sale request with order identifiers, line items, a total in minor units and
 * optional settings. There are two constructors. The one that takes a seen bitmask requires the
 * first four fields and clears any optional field whose bit is absent. The other applies defaults
 * chosen by mask. childSerializers holds lazy serializers only for the list fields at positions 2
 * and 5.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class TillBridgeSaleRequest {
   public static final TillBridgeSaleRequestCompanion Companion = new TillBridgeSaleRequestCompanion();
   public static final Lazy[] childSerializers;
   public final String orderId;
   public final String orderNumber;
   public final List lines;
   public final long totalMinor;
   public final Integer idleSeconds;
   public final List accepts;
   public final Boolean tipsQr;
   public final String tableName;
   public final String receiptBy;
   public final String paymentBy;

   static {
      // Only lines (index 2) and accepts (index 5) get element serializers. The null slots are
      // fields that need no entry here.
      Function0 linesProvider = () -> new ArrayListSerializer(TillBridgeSaleLineSerializer.INSTANCE);
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      childSerializers = new Lazy[]{
         null,
         null,
         LazyKt.lazy(mode, linesProvider),
         null,
         null,
         LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE)),
         null,
         null,
         null,
         null
      };
   }

   public TillBridgeSaleRequest(int seen, String orderId, String orderNumber, List lines, long totalMinor, Integer idleSeconds, List accepts, Boolean tipsQr, String tableName, String receiptBy, String paymentBy) {
      // The first four fields are required
      if (15 != (seen & 0xf)) {
         // For example, seen = 7 lacks bit 3 (totalMinor), so this reports a missing field instead
         // of building the object.
         SerializationErrors.throwMissingFieldException(seen, 15, TillBridgeSaleRequestSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.orderId = orderId;
      this.orderNumber = orderNumber;
      this.lines = lines;
      this.totalMinor = totalMinor;
      // Bits 0x10 to 0x200 map to idleSeconds through paymentBy in order. A clear bit forces null
      // even if an argument was passed; for example, seen 0x1F keeps idleSeconds but clears every
      // later field.
      if ((seen & 0x10) == 0) {
         this.idleSeconds = null;
      } else {
         this.idleSeconds = idleSeconds;
      }
      if ((seen & 0x20) == 0) {
         this.accepts = null;
      } else {
         this.accepts = accepts;
      }
      if ((seen & 0x40) == 0) {
         this.tipsQr = null;
      } else {
         this.tipsQr = tipsQr;
      }
      if ((seen & 0x80) == 0) {
         this.tableName = null;
      } else {
         this.tableName = tableName;
      }
      if ((seen & 0x100) == 0) {
         this.receiptBy = null;
      } else {
         this.receiptBy = receiptBy;
      }
      if ((seen & 0x200) == 0) {
         this.paymentBy = null;
         return;
      }
      this.paymentBy = paymentBy;
   }

   @Override
   public final boolean equals(Object other) {
      // Compares all ten fields, with totalMinor compared by value. This agrees with the
      // field-by-field hash below.
      if (this == other) {
         return true;
      }
      if (!(other instanceof TillBridgeSaleRequest)) {
         return false;
      }
      TillBridgeSaleRequest that = (TillBridgeSaleRequest) other;
      if (!Intrinsics.areEqual(orderId, that.orderId)) {
         return false;
      }
      if (!Intrinsics.areEqual(orderNumber, that.orderNumber)) {
         return false;
      }
      if (!Intrinsics.areEqual(lines, that.lines)) {
         return false;
      }
      if (totalMinor != that.totalMinor) {
         return false;
      }
      if (!Intrinsics.areEqual(idleSeconds, that.idleSeconds)) {
         return false;
      }
      if (!Intrinsics.areEqual(accepts, that.accepts)) {
         return false;
      }
      if (!Intrinsics.areEqual(tipsQr, that.tipsQr)) {
         return false;
      }
      if (!Intrinsics.areEqual(tableName, that.tableName)) {
         return false;
      }
      if (!Intrinsics.areEqual(receiptBy, that.receiptBy)) {
         return false;
      }
      if (!Intrinsics.areEqual(paymentBy, that.paymentBy)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // orderId is dereferenced directly, so a null orderId makes this throw.
      int result = orderId.hashCode() * 31;
      // Folds fields in declaration order with a multiplier of 31, and each nullable field
      // contributes 0 when null.
      int hash = DataClassHelpers.mixLong(DataClassHelpers.mixObject(DataClassHelpers.mixString(orderNumber, result, 31), 31, lines), totalMinor, 31);
      Integer idle = this.idleSeconds;
      int hash1 = (hash + (idle == null ? 0 : idle.hashCode())) * 31;
      List acceptList = this.accepts;
      int hash2 = (hash1 + (acceptList == null ? 0 : acceptList.hashCode())) * 31;
      Boolean tips = this.tipsQr;
      int hash3 = (hash2 + (tips == null ? 0 : tips.hashCode())) * 31;
      String table = this.tableName;
      int hash4 = (hash3 + (table == null ? 0 : table.hashCode())) * 31;
      String receipt = this.receiptBy;
      int hash5 = (hash4 + (receipt == null ? 0 : receipt.hashCode())) * 31;
      String payment = this.paymentBy;
      return hash5 + (payment != null ? payment.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = DataClassHelpers.startBuilder("TillBridgeSaleRequest(orderId=", orderId, ", orderNumber=", orderNumber, ", lines=");
      builder.append(lines);
      builder.append(", totalMinor=");
      builder.append(totalMinor);
      builder.append(", idleSeconds=");
      builder.append(idleSeconds);
      builder.append(", accepts=");
      builder.append(accepts);
      builder.append(", tipsQr=");
      builder.append(tipsQr);
      builder.append(", tableName=");
      builder.append(tableName);
      DataClassHelpers.appendLabeled(builder, ", receiptBy=", receiptBy, ", paymentBy=", paymentBy);
      return builder.append(")").toString();
   }

   /**
    * A set mask bit selects the default. idleSeconds, tipsQr and tableName become null, while
    * receiptBy and paymentBy become null and are otherwise "kiosk", never a caller's value. For
    * example, mask 0 gives both "kiosk" and mask 0x300 gives both null. accepts is always passed
    * through.
    */
   public TillBridgeSaleRequest(String orderId, String orderNumber, List lines, long totalMinor, Integer idleSeconds, List accepts, Boolean tipsQr, String tableName, int mask) {
      // getClass() serves as a null check on the two required strings.
      orderId.getClass();
      orderNumber.getClass();
      Integer idle = (mask & 0x10) != 0 ? null : idleSeconds;
      Boolean tips = (mask & 0x40) != 0 ? null : tipsQr;
      String table = (mask & 0x80) != 0 ? null : tableName;
      String receipt = (mask & 0x100) != 0 ? null : "kiosk";
      String payment = (mask & 0x200) == 0 ? "kiosk" : null;
      this.orderId = orderId;
      this.orderNumber = orderNumber;
      this.lines = lines;
      this.totalMinor = totalMinor;
      this.idleSeconds = idle;
      this.accepts = accepts;
      this.tipsQr = tips;
      this.tableName = table;
      this.receiptBy = receipt;
      this.paymentBy = payment;
   }

    public static KSerializer serializer() {
        return TillBridgeSaleRequestSerializer.INSTANCE;
    }
}
