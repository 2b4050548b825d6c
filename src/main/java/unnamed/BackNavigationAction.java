package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackNavigationAction implements Function0 {
    public final CheckoutStep step;
    public final boolean fromCart;
    public final boolean paid;
    public final PaymentController paymentController;
    public final List stepOrder;
    public final MutableState loading;
    public final MutableState pending;
    public final MutableState busy;
    public final MutableState flow;
    public final MutableState selectedStep;

    public BackNavigationAction(CheckoutStep checkoutStep, boolean z, boolean z2, PaymentController cacheStore, List stepOrder, MutableState mutableValueState, MutableState mutableValueState2, MutableState mutableValueState3, MutableState mutableValueState4, MutableState mutableValueState5) {
        this.step = checkoutStep;
        this.fromCart = z;
        this.paid = z2;
        this.paymentController = cacheStore;
        this.stepOrder = stepOrder;
        this.loading = mutableValueState;
        this.pending = mutableValueState2;
        this.busy = mutableValueState3;
        this.flow = mutableValueState4;
        this.selectedStep = mutableValueState5;
    }

    @Override
    public final Object invoke() {
        // Does nothing while loading is true.
        if (!((Boolean) this.loading.getValue()).booleanValue()) {
            CheckoutStep checkoutStep = this.step;
            int i = checkoutStep.ordinal();
            boolean z = this.fromCart;
            // Ordinal 0 resets the checkout state instead of stepping back.
            if (i == 0) {
                CheckoutActions.resetState(z, this.pending, this.loading, this.busy, this.flow, null);
            } else if (i != 6 && i != 7 && i != 8 && i != 9 && (!z || this.paid)) {
                // Leaving the payment step after paying clears the payment controller's cache
                // first (the card payment's state goes back to idle).
                if (checkoutStep == CheckoutStep.PAYMENT && this.paid) {
                    this.paymentController.cancelPending();
                }
                List list = CheckoutSteps.ALL;
                List stepOrder = this.stepOrder;
                Integer valueOf = Integer.valueOf(stepOrder.indexOf(checkoutStep));
                // A step missing from stepOrder counts as index 0, which leads to CART.
                if (((Number) valueOf).intValue() < 0) {
                    valueOf = null;
                }
                // Go back to the previous step, or to the cart when there is none.
                int intValue = (valueOf != null ? valueOf.intValue() : 0) - 1;
                // Index 2 selects stepOrder.get(1); index 0 gives -1 and falls back to CART.
                this.selectedStep.setValue((CheckoutStep) (intValue >= 0 && intValue < stepOrder.size() ? stepOrder.get(intValue) : CheckoutStep.CART));
            }
        }
        return Unit.INSTANCE;
    }
}
