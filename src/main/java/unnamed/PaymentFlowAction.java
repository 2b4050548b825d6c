/*
 * Runs the action for the current checkout step as a no-argument function. A return with an
 * enabled PAYING refresh that has a non-empty url only increments paidCount. Otherwise the step
 * ordinal decides: 6 launches a RealtimeTask when amount is known, 7 calls
 * CheckoutActions.resetPayment, 9 resets state with a ReceiptRequest built from receiptUrl and
 * fallback, and any other resets state without one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentFlowAction implements Function0 {
    public final RefreshMode refresh;
    public final boolean isReturn;
    public final CheckoutStep step;
    public final MutableValueState paidCount;
    public final Long amount;
    public final CoroutineScope scope;
    public final MutableValueState loading;
    public final CacheStore printer;
    public final MutableValueState pending;
    public final MutableValueState error;
    public final MutableValueState cartValue;
    public final MutableValueState selectedItem;
    public final MutableValueState dialog;
    public final MutableValueState receiptUrl;
    public final Function0 fallback;

    public PaymentFlowAction(RefreshMode refreshMode, boolean z, CheckoutStep checkoutStep, MutableValueState mutableValueState, Long l, CoroutineScope coroutineScopeProvider, MutableValueState mutableValueState2, CacheStore cacheStore, MutableValueState mutableValueState3, MutableValueState mutableValueState4, MutableValueState mutableValueState5, MutableValueState mutableValueState6, MutableValueState mutableValueState7, MutableValueState mutableValueState8, Function0 function0) {
        this.refresh = refreshMode;
        this.isReturn = z;
        this.step = checkoutStep;
        this.paidCount = mutableValueState;
        this.amount = l;
        this.scope = coroutineScopeProvider;
        this.loading = mutableValueState2;
        this.printer = cacheStore;
        this.pending = mutableValueState3;
        this.error = mutableValueState4;
        this.cartValue = mutableValueState5;
        this.selectedItem = mutableValueState6;
        this.dialog = mutableValueState7;
        this.receiptUrl = mutableValueState8;
        this.fallback = function0;
    }

    @Override
    public final Object invoke() {
        // The shortcut applies only to returns. A null, disabled or non-PAYING refresh, or a null
        // or empty url, falls through to the step switch.
        if (this.isReturn) {
            RefreshMode refreshMode = this.refresh;
            if (refreshMode != null && refreshMode.enabled && refreshMode.type == RefreshType.PAYING) {
                String str = refreshMode.url;
                if (str != null && str.length() != 0) {
                    MutableValueState mutableValueState = this.paidCount;
                    // Example: paidCount 2 becomes 3, and nothing is reset or launched.
                    mutableValueState.setValue(Integer.valueOf(((Number) mutableValueState.getValue()).intValue() + 1));
                    return Unit.INSTANCE;
                }
            }
        }
        int i = this.step.ordinal();
        boolean z = this.isReturn;
        Long l = this.amount;
        CoroutineScope coroutineScopeProvider = this.scope;
        MutableValueState mutableValueState2 = this.loading;
        CacheStore cacheStore = this.printer;
        if (i == 6) {
            // A null amount makes this step do nothing at all, not even set loading.
            if (l != null) {
                long longValue = l.longValue();
                // loading is set to true before the launch; the task receives printer, the amount,
                // loading and dialog.
                mutableValueState2.setValue(Boolean.TRUE);
                Coroutines.launch(coroutineScopeProvider, null, null, new RealtimeTask(cacheStore, longValue, mutableValueState2, this.dialog, null, 1), 3);
            }
        } else if (i == 7) {
            CheckoutActions.resetPayment(l, coroutineScopeProvider, mutableValueState2, cacheStore, this.pending, z, this.error, this.cartValue, this.selectedItem);
        } else if (i != 9) {
            CheckoutActions.resetState(z, this.error, mutableValueState2, this.cartValue, this.selectedItem, null);
        } else {
            CheckoutActions.resetState(z, this.error, mutableValueState2, this.cartValue, this.selectedItem, new ReceiptRequest(this.receiptUrl, this.fallback));
        }
        return Unit.INSTANCE;
    }
}
