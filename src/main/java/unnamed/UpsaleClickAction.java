/*
 * Wraps the cart screen's upsale click handler as a one-argument function. The constructor
 * captures the ordering mode, surface, cart-change callback, coroutine scope, two state holders
 * and the cart quantity. invoke passes all of them, together with the clicked UpsaleCandidate, to
 * KioskCartScreenActions.onUpsaleClick and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class UpsaleClickAction extends FunctionReferenceBase implements Function1 {
    /**
     * Picks the branch in invoke; both branches make the same call, so every value behaves alike.
     */
    public final int variant;
    public final Long $currentOrderingMode;
    public final KioskOrderingSurface $orderingSurface;
    public final Function1 $onCartChange;
    public final CoroutineScope $scope;
    public final MutableState $error$delegate;
    public final long $quantityInCart;
    public final MutableState $selectedUpsaleItemId$delegate;

    public UpsaleClickAction(Long l, KioskOrderingSurface kioskOrderingSurface, Function1 dataFunction, CoroutineScope coroutineScope2, MutableState mutableState, long j, MutableState mutableState2, int i) {
        // The base receives 1, the owner class, the target name and its JVM descriptor; the
        // descriptor lists the captured values in the order onUpsaleClick takes them.
        super(1, KioskCartScreen.class, "onUpsaleClick", "KioskCartScreen$onUpsaleClick(Ljava/lang/Long;Lcom/calrorel/client/kiosk/KioskOrderingSurface;Lkotlin/jvm/functions/Function1;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;JLandroidx/compose/runtime/MutableState;Lcom/calrorel/client/kiosk/KioskUpsaleCandidate;)V", 0);
        this.variant = i;
        this.$currentOrderingMode = l;
        this.$orderingSurface = kioskOrderingSurface;
        this.$onCartChange = dataFunction;
        this.$scope = coroutineScope2;
        this.$error$delegate = mutableState;
        this.$quantityInCart = j;
        this.$selectedUpsaleItemId$delegate = mutableState2;
    }

    @Override // unnamed.DataFunction
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                UpsaleCandidate upsaleCandidate = (UpsaleCandidate) obj;
                // getClass() throws NullPointerException on a null candidate before the handler
                // runs.
                upsaleCandidate.getClass();
                KioskCartScreenActions.onUpsaleClick(this.$currentOrderingMode, this.$orderingSurface, this.$onCartChange, this.$scope, this.$error$delegate, this.$quantityInCart, this.$selectedUpsaleItemId$delegate, upsaleCandidate);
                return unit;
            default:
                UpsaleCandidate upsaleCandidate2 = (UpsaleCandidate) obj;
                upsaleCandidate2.getClass();
                KioskCartScreenActions.onUpsaleClick(this.$currentOrderingMode, this.$orderingSurface, this.$onCartChange, this.$scope, this.$error$delegate, this.$quantityInCart, this.$selectedUpsaleItemId$delegate, upsaleCandidate2);
                return unit;
        }
    }
}
