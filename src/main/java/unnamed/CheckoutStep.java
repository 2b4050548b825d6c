/*
 * The checkout steps, in the order the flow goes through them; the callers switch on the ordinal
 * (KioskSession.trackCheckoutStep maps ordinals 0 to 9 to the CART .. CHECKOUT_PREVIEW_END screens).
 */
package unnamed;

public enum CheckoutStep {
   CART,
   FULFILLMENT,
   LOYALTY,
   PAYMENT,
   LOCATOR,
   GUEST_NAME,
   HANDOFF,
   SUCCESS,
   ORDER_NUMBER,
   PREVIEW_END
}
