/*
 * The checkout steps (the flow asks for the table and the name before PAYMENT places the order); the callers switch on the ordinal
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
