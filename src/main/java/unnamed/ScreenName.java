/*
 * Lists the app's screens. Each one carries a fixed string key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public enum ScreenName {
   CATALOG("catalog"),
   CATALOG_COLLECTION("catalog_collection"),
   CART("cart"),
   CHECKOUT_FULFILLMENT("checkout_fulfillment"),
   CHECKOUT_LOYALTY("checkout_loyalty"),
   CHECKOUT_PAYMENT("checkout_payment"),
   CHECKOUT_LOCATOR("checkout_locator"),
   CHECKOUT_GUEST_NAME("checkout_guest_name"),
   CHECKOUT_HANDOFF("checkout_handoff"),
   CHECKOUT_SUCCESS("checkout_success"),
   CHECKOUT_ORDER_NUMBER("checkout_order_number"),
   CHECKOUT_PREVIEW_END("checkout_preview_end"),
   RECEIPT_PHOTO("receipt_photo"),
   SCREENSAVER("screensaver"),
   PAIRING("pairing");

   /** The constant for each value, e.g. "cart" gives CART. */
   public static final Lazy<Map<String, ScreenName>> fromKey = LazyKt.lazy(() -> {
      // The map is built once, on the first access to fromKey. An unknown key gives null from
      // Map.get.
      Map<String, ScreenName> byValue = new HashMap<>();
      for (ScreenName screen : values()) {
         // A repeated key would overwrite the earlier constant, but every value listed here is
         // distinct.
         byValue.put(screen.value, screen);
      }
      return byValue;
   });
   public final String value;

   ScreenName(String value) {
      this.value = value;
   }
}
