/*
 * Implements one-argument function objects whose single method b dispatches on braceIndex, each
 * case casting both the input and the bound receiver Y to the types that case expects. The cases
 * fall into groups: relaunching or clearing the jobs held by a t11 scope, formatting catalog
 * prices and labels from a KioskCatalogUiState, saving and publishing kiosk toggles and logging
 * each change, draining log lines, switching the country, building a client with timeouts, and
 * forwarding to pools, predicates and table orders. Cases that act only by side effect all return
 * the shared p59.a value.
 */
// Kinds 1, 2, 3, 4, 9, 10, 11, 12 of the R8-merged ConfigActionLambda, moved here whole (see README).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference whose behaviour is selected by {@link #braceIndex}.
 */
public final class CatalogPriceLabels extends yo2 implements Function1 {
    /**
     * Set once at construction and never changed. Values 0 to 28 each have their own case in b,
     * and any other value, including a negative one, runs the default case.
     */
    public final int braceIndex;

    /**
     * Keeps the case selector and passes the other seven arguments unchanged to yo2.
     */
    public CatalogPriceLabels(int param, Object target, Class owner, String method,
                              String signature, int modifiers, int extra, int index) {
        super(param, target, owner, method, signature, modifiers, extra);
        this.braceIndex = index;
    }

    @Override
    public final Object invoke(Object input) {
        // Input and Y are cast separately in each case, so a braceIndex paired with the wrong
        // receiver or argument type throws ClassCastException at the first cast.
        switch (braceIndex) {
            case 1: {
                // Cases 1 to 4 and 9 to 12 share one shape. Each walks snapshot, details and
                // label, and in some cases graph, returning null instead of a string at the first
                // missing link.
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                Floor menu = state.graph;
                if (menu == null) return null;
                // Case 9 repeats exactly these steps.
                String formatted = CatalogUtilsKt.formatPriceRange(menu, amount, label);
                return formatted;
            }
            case 2: {
                // Formats the amount of the computeDiscountedPrice result for the item that
                // findCheapestItem returns, using the label. A missing item or a null amount
                // yields null. Case 10 runs the same steps.
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                Floor menu = state.graph;
                if (menu == null) return null;
                Item cheapest = CatalogUtilsKt.findCheapestItem(menu, amount);
                if (cheapest == null) return null;
                Long price = CatalogUtilsKt.computeDiscountedPrice(cheapest, null).amount;
                if (price == null) return null;
                String formatted = MoneyFormat.format(price, label);
                return formatted;
            }
            case 3: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                // graph is passed without a null check here, unlike in cases 1 and 2, so
                // formatProductLabel may receive null. Case 11 is identical, and cases 4 and 12
                // follow the same pattern with formatDiscountTitle.
                String formatted = CatalogUtilsKt.formatProductLabel(state.graph, amount, label);
                return formatted;
            }
            case 4: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                String formatted = CatalogUtilsKt.formatDiscountTitle(state.graph, amount, label);
                return formatted;
            }
            case 9: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                Floor menu = state.graph;
                if (menu == null) return null;
                String formatted = CatalogUtilsKt.formatPriceRange(menu, amount, label);
                return formatted;
            }
            case 10: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                Floor menu = state.graph;
                if (menu == null) return null;
                Item cheapest = CatalogUtilsKt.findCheapestItem(menu, amount);
                if (cheapest == null) return null;
                Long price = CatalogUtilsKt.computeDiscountedPrice(cheapest, null).amount;
                if (price == null) return null;
                String formatted = MoneyFormat.format(price, label);
                return formatted;
            }
            case 11: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                String formatted = CatalogUtilsKt.formatProductLabel(state.graph, amount, label);
                return formatted;
            }
            case 12: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                String formatted = CatalogUtilsKt.formatDiscountTitle(state.graph, amount, label);
                return formatted;
            }
            default:
                throw new IllegalArgumentException("Unknown braceIndex: " + braceIndex);
        }
    }
}
