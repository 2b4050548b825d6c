// Kinds 14 of the R8-merged SettingsActionHandler, moved here whole (see README).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a one-argument action picked by caseId on the receiver bound in the superclass (this.S).
 * Each case casts both the receiver and the argument to its own types, so a caseId paired with the
 * wrong receiver fails with ClassCastException.
 */
public final class UnlinkedCartItemsAction extends d32 implements Function1 {
    public final int caseId;

    public UnlinkedCartItemsAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseId) {
        // caseId never changes after construction, so one instance always takes the same branch of
        // b.
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.S;
        switch(this.caseId) {
            case 14: {
                ((List)argument).getClass();
                Catalog catalog = ((SyncRequest)((KioskSession)receiver).syncRequest.getValue()).catalog;
                // The argument was null-checked just above. Without a catalog the result is xn1.R
                // and no items are examined.
                if(catalog == null) {
                    return xn1.R;
                }
                Iterable cartItems = (Iterable)argument;
                ArrayList unlinkedItems = new ArrayList();
                for(Object element: cartItems) {
                    ProductConfig productConfig = ((CartItem)element).productConfig;
                    Integer variantId = productConfig == null ? null : productConfig.variantId;
                    if(variantId != null) {
                        ProductCardCurrentAndHistoryHolder card = AnyOp.findProductCard(catalog, variantId);
                        if(card != null) {
                            ProductVariant variant = card.variant;
                            // Keeps cart items whose variant is active, not archived and has
                            // status POS_VARIANT_NOT_LINKED. Items with no productConfig, no
                            // variantId or no product card are dropped.
                            if(variant.active && !variant.archived && Intrinsics.areEqual(variant.status, "POS_VARIANT_NOT_LINKED")) {
                                unlinkedItems.add(element);
                            }
                        }
                    }
                }
                ArrayList ids = new ArrayList(wr0.y(unlinkedItems, 10));
                // The ids keep the cart order of the matching items.
                for(Object element: unlinkedItems) {
                    ids.add(((CartItem)element).id);
                }
                return ur0.i1(ids);
            }
            default:
                throw new IllegalStateException("Unexpected caseId " + this.caseId);
        }
    }
}
