/*
 * The checkout's resets, as BackNavigationAction calls them (CheckoutActions.resetState; the order status
 * screen's PaymentFlowAction, out, calls it too). Written from its callers.
 */
package unnamed

import androidx.compose.runtime.MutableState

object CheckoutActions {
    /**
     * Back on the cart: the checkout closes and the catalog is back ([flow] to null); the flags of a call
     * in flight are cleared. [receipt] is the order status screen's receipt request (none from Back).
     */
    @JvmStatic
    fun resetState(
        @Suppress("UNUSED_PARAMETER") orderInHand: Boolean, pending: MutableState<Boolean>, loading: MutableState<Boolean>,
        busy: MutableState<Boolean>, flow: MutableState<CheckoutStep?>, @Suppress("UNUSED_PARAMETER") receipt: Any?,
    ) {
        pending.value = false
        loading.value = false
        busy.value = false
        flow.value = null
    }
}
