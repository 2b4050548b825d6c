/*
 * Immutable serializable order line with `equals`, `hashCode` and `toString` over all seven
 * fields. The constructor takes a bitmask of fields seen during decoding and rejects the line
 * unless every field's bit is set. `SERIALIZERS` has one slot per field in declaration order.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TillOrderLine {
   public static final TillOrderLineCompanion Companion = new TillOrderLineCompanion();
   public final String lineId;
   public final int productId;
   public final String productDocId;
   public final int quantity;
   public final int unitPriceMinor;
   public final List modifierGroups;
   public final String comment;
   /**
    * Only index 5, the `modifierGroups` slot, holds a serializer, built lazily in publication
    * mode; every other field has a null slot.
    */
   public static final Lazy[] SERIALIZERS = new Lazy[]{null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerInitializer(1)), null};

   public TillOrderLine(int seen, String lineId, int productId, String productDocId, int quantity, int unitPriceMinor, List modifierGroups, String comment) {
      // all seven fields are required
      if (127 != (seen & 0x7f)) {
         // For example, `seen` 63 gives 63 & 127 = 63, not 127, so bit 6 (`comment`) is reported
         // as missing along with the descriptor.
         SerializationErrors.throwMissingFieldException(seen, 127, TillOrderLineSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.lineId = lineId;
      this.productId = productId;
      this.productDocId = productDocId;
      this.quantity = quantity;
      this.unitPriceMinor = unitPriceMinor;
      this.modifierGroups = modifierGroups;
      this.comment = comment;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TillOrderLine)) {
         return false;
      }
      TillOrderLine line = (TillOrderLine) other;
      if (!Intrinsics.areEqual(lineId, line.lineId)) {
         return false;
      } else if (productId != line.productId) {
         return false;
      } else if (!Intrinsics.areEqual(productDocId, line.productDocId)) {
         return false;
      } else if (quantity != line.quantity) {
         return false;
      } else if (unitPriceMinor != line.unitPriceMinor) {
         return false;
      } else if (!Intrinsics.areEqual(modifierGroups, line.modifierGroups)) {
         return false;
      } else {
         return Intrinsics.areEqual(comment, line.comment);
      }
   }

   @Override
   public final int hashCode() {
      // Combines fields in declaration order with multiplier 31. `lineId`'s hash is taken
      // directly, while `productDocId` and `comment` add 0 when null, so equal lines always hash
      // alike.
      int lineHash = lineId.hashCode() * 31;
      int productHash = DataClassHelpers.mixHash(productId, lineHash, 31);
      String docId = productDocId;
      int docHash = (productHash + (docId == null ? 0 : docId.hashCode())) * 31;
      int quantityHash = DataClassHelpers.mixHash(quantity, docHash, 31);
      int groupsHash = DataClassHelpers.hashWith(DataClassHelpers.mixHash(unitPriceMinor, quantityHash, 31), 31, modifierGroups);
      String note = comment;
      return groupsHash + (note != null ? note.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // The output lists every field as name=value in declaration order, ending with ")".
      StringBuilder builder = DataClassHelpers.startPair(productId, "TillOrderLine(lineId=", lineId, ", productId=", ", productDocId=");
      DataClassHelpers.appendField(builder, productDocId, ", quantity=", quantity, ", unitPriceMinor=");
      return DataClassHelpers.finish(builder.append(unitPriceMinor).append(", modifierGroups=").append(modifierGroups).append(", comment="), comment, ")");
   }
}
