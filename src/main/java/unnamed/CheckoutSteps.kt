/*
 * The checkout's steps in the order the guest walks them, as BackNavigationAction reads them (CheckoutSteps.ALL).
 * Written from its callers.
 */
package unnamed

object CheckoutSteps {
    /** The walk: the table and the guest's name go with the order placed at PAYMENT, so they come before it. */
    @JvmField
    val ALL: List<CheckoutStep> = listOf(
        CheckoutStep.CART, CheckoutStep.FULFILLMENT, CheckoutStep.LOYALTY, CheckoutStep.LOCATOR, CheckoutStep.GUEST_NAME, CheckoutStep.PAYMENT,
    )
}
