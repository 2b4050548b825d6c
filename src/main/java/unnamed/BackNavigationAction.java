/*
 * Handles a back press in a checkout flow as a no-argument function. While loading is true it does
 * nothing. On the step with ordinal 0 it hands fromCart and the pending, loading, busy and flow
 * states to CheckoutActions.resetState. On ordinals 6 to 9, or when started from the cart and not
 * yet paid, it leaves everything alone. Otherwise it sets selectedStep to the step before the
 * current one in stepOrder.
 */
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

    public BackNavigationAction(CheckoutStep step, boolean fromCart, boolean paid, PaymentController paymentController, List stepOrder, MutableState loading, MutableState pending, MutableState busy, MutableState flow, MutableState selectedStep) {
        this.step = step;
        this.fromCart = fromCart;
        this.paid = paid;
        this.paymentController = paymentController;
        this.stepOrder = stepOrder;
        this.loading = loading;
        this.pending = pending;
        this.busy = busy;
        this.flow = flow;
        this.selectedStep = selectedStep;
    }

    @Override
    public final Object invoke() {
        // The loading check wraps every branch, so a back press during loading neither resets
        // state nor changes the step.
        if (!((Boolean) this.loading.getValue()).booleanValue()) {
            CheckoutStep checkoutStep = this.step;
            int ordinal = checkoutStep.ordinal();
            boolean fromCart = this.fromCart;
            if (ordinal == 0) {
                CheckoutActions.resetState(fromCart, this.pending, this.loading, this.busy, this.flow, null);
            } else if (ordinal != 6 && ordinal != 7 && ordinal != 8 && ordinal != 9 && (!fromCart || this.paid)) {
                // Leaving the payment step after paying clears the payment controller's cache
                // first (the card payment's state goes back to idle).
                if (checkoutStep == CheckoutStep.PAYMENT && this.paid) {
                    this.paymentController.cancelPending();
                }
                List list = CheckoutSteps.ALL;
                List stepOrder = this.stepOrder;
                Integer stepIndex = Integer.valueOf(stepOrder.indexOf(checkoutStep));
                // A step missing from stepOrder gives indexOf -1, which becomes null and is then
                // treated as index 0, so the target falls to CART.
                if (((Number) stepIndex).intValue() < 0) {
                    stepIndex = null;
                }
                // Go back to the previous step, or to the cart when there is none.
                int previousIndex = (stepIndex != null ? stepIndex.intValue() : 0) - 1;
                // Example: with stepOrder [A, B, C] and step C at index 2, the new step is B; with
                // step A at index 0 the index becomes -1 and CART is chosen.
                this.selectedStep.setValue((CheckoutStep) (previousIndex >= 0 && previousIndex < stepOrder.size() ? stepOrder.get(previousIndex) : CheckoutStep.CART));
            }
        }
        return Unit.INSTANCE;
    }
}
