/*
 * Implements one-argument function objects whose single method b dispatches on braceIndex, each
 * case casting both the input and the bound receiver Y to the types that case expects. The cases
 * fall into groups: relaunching or clearing the jobs held by a t11 scope, formatting catalog
 * prices and labels from a KioskCatalogUiState, saving and publishing kiosk toggles and logging
 * each change, draining log lines, switching the country, building a client with timeouts, and
 * forwarding to pools, predicates and table orders. Cases that act only by side effect all return
 * the shared p59.a value.
 */
// Kinds 14, 15 of the R8-merged ConfigActionLambda, moved here whole (see README).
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
public final class SessionCatalogAction extends yo2 implements Function1 {
    /**
     * Set once at construction and never changed. Values 0 to 28 each have their own case in b,
     * and any other value, including a negative one, runs the default case.
     */
    public final int braceIndex;

    /**
     * Keeps the case selector and passes the other seven arguments unchanged to yo2.
     */
    public SessionCatalogAction(int param, Object target, Class owner, String method,
                              String signature, int modifiers, int extra, int index) {
        super(param, target, owner, method, signature, modifiers, extra);
        this.braceIndex = index;
    }

    @Override
    public final Object invoke(Object input) {
        // Input and Y are cast separately in each case, so a braceIndex paired with the wrong
        // receiver or argument type throws ClassCastException at the first cast.
        switch (braceIndex) {
            case 14: {
                List sections = (List) input;
                // getClass is called only so that a null sections throws NullPointerException
                // before anything is read.
                sections.getClass();
                KioskSession session = (KioskSession) Y;
                Floor menu = ((KioskCatalogUiState) session.catalogState.getValue()).graph;
                Set ids;
                // Without a loaded menu the result is x42.X, and sections is never iterated.
                if (menu == null) {
                    ids = x42.X;
                } else {
                    ArrayList temp = new ArrayList();
                    Iterator it = sections.iterator();
                    while (it.hasNext()) {
                        Object element = it.next();
                        ClockSource catalogItem = (ClockSource) element;
                        ProductRef ref = catalogItem.productRef;
                        Integer productId = ref != null ? ref.productId : null;
                        // Entries with no product reference, no id, or an id that findEntry cannot
                        // resolve are dropped.
                        if (productId != null) {
                            TableLink link = ChannelFactory.findEntry(menu, productId);
                            if (link != null) {
                                Item product = link.item;
                                // An entry is kept only when its product is blocked, not
                                // overridden, and its blockReason passes x93.v against the given
                                // reason string.
                                if (product.blocked && !product.overridden && Intrinsics.areEqual(product.blockReason, "POS_VARIANT_NOT_LINKED")) {
                                    temp.add(element);
                                }
                            }
                        }
                    }
                    // The second pass collects the key of each kept entry in order, and j51.k1
                    // turns that list into the returned set.
                    ArrayList mapped = new ArrayList(l51.l0(temp, 10));
                    it = temp.iterator();
                    while (it.hasNext()) {
                        ClockSource catalogItem = (ClockSource) it.next();
                        mapped.add(catalogItem.key);
                    }
                    ids = j51.k1(mapped);
                }
                return ids;
            }
            case 15: {
                Continuation cont = (Continuation) input;
                return KioskSession.refresh((KioskSession) Y, cont);
            }
            default:
                throw new IllegalStateException("Unsupported braceIndex: " + braceIndex);
        }
    }
}
