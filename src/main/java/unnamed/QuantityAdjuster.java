/*
 * Data function whose behaviour is chosen by kind, and kind is fixed by which constructor ran.
 * Kind 0 turns a PayloadSnapshot into a copy whose items matching productCode get quantity
 * multiplier and a price of unit price times multiplier. Kind 1 turns a TrackSnapshot into a copy
 * carrying multiplier + 1 and productCode.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class QuantityAdjuster implements Function1 {
    public final int kind;
    public final int multiplier;
    public final String productCode;

    public QuantityAdjuster(ImmutableLists immutableList, String str, int i) {
        this.kind = 0;
        this.productCode = str;
        this.multiplier = i;
    }

    public QuantityAdjuster(int i, String str) {
        this.kind = 1;
        this.multiplier = i;
        this.productCode = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PayloadSnapshot snapshot = (PayloadSnapshot) obj;
                Iterable items = snapshot.items;
                ArrayList mutableList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                // Every item is added to the new list in its original order, and only items whose
                // productCode matches are replaced.
                for (ClockSource cartItem : (Iterable<ClockSource>) items) {
                    if (Intrinsics.areEqual(cartItem.productCode, this.productCode)) {
                        long unitPrice = CartItems.unitPriceOf(cartItem);
                        int quantity = this.multiplier;
                        // For example, a unit price of 250 with multiplier 3 gives quantity 3 and
                        // a total of 750. Items that do not match are added unchanged.
                        cartItem = ClockSource.copy(cartItem, null, null, null, quantity, unitPrice * quantity, 0L, 0L, 0L, null, null, 2096767);
                    }
                    mutableList.add(cartItem);
                }
                // The new list is passed twice, as is and through ImmutableLists.toImmutable, and
                // the boolean argument is true whenever at least one item remains.
                return PayloadSnapshot.copy(snapshot, null, 0, null, null, null, mutableList, ImmutableLists.toImmutable(mutableList), null, !mutableList.isEmpty(), EmptyList.INSTANCE, true, false, null, 0L, 14495);
            default:
                TrackSnapshot snapshot2 = (TrackSnapshot) obj;
                // Kind 1 stores multiplier + 1; for example, 4 becomes 5.
                int i = this.multiplier + 1;
                String barcode = this.productCode;
                return TrackSnapshot.copy(snapshot2, 0L, null, null, null, null, i, barcode, null, 0, null, null, 124927);
        }
    }
}
