/*
 * Cart line arithmetic: price and nutrition totals for a CartItem, deciding whether two items are
 * the same cart line, and rebuilding an item at a new quantity. Bundle items (entityType "bundle")
 * take a separate path in each calculation. Other items combine a base or variant price and their
 * nutrition with the JSON configuration choices, read through choicePrice, choiceQuantity and
 * choiceNutrition. withQuantity depends on sumItemCosts, which gives a one-unit price, while
 * calculateTotal scales nutrition by the item's own quantity.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public abstract class CartItemUtils {
    /**
     * Fixed set of five validation issue codes; getISSUE_CODES returns this same set.
     */
    public static final Set ISSUE_CODES = SetsKt.setOf(new String[]{"ITEM_UNAVAILABLE", "INVALID_CONFIGURATION", "POS_VARIANT_NOT_LINKED", "POS_PRICE_UNVERIFIED", "POS_GROUP_UNSATISFIABLE"});

    public static final CartNutrition orEmpty(CartNutrition v4) {
        // Null becomes an all-zero nutrition value, so callers can add to it without null checks.
        return v4 == null ? new CartNutrition(15, 0.0, 0.0, 0.0, 0.0) : v4;
    }

    public static final CartNutrition add(CartNutrition v4, CartNutrition v4_2) {
        // Component-wise sum of kcal, protein, fat and carbs; both arguments must be non-null,
        // which is why orEmpty wraps each input before add is called.
        return new CartNutrition(15, v4.kcal + v4_2.kcal, v4.protein + v4_2.protein, v4.fat + v4_2.fat, v4.carbs + v4_2.carbs);
    }

    public static final boolean isSameLine(CartItem cartItem, CartItem cartItem2) {
        // Different entity types never form one line, even when their ids match.
        if (!Intrinsics.areEqual(cartItem.entityType, cartItem2.entityType)) {
            return false;
        }
        if (Intrinsics.areEqual(cartItem.entityType, "bundle")) {
            // Bundles match by bundle id (falling back to the entity id) and configuration
            Integer bundleId = cartItem.bundleId;
            // Example: an item with bundleId null and entityId 7 matches one with bundleId 7,
            // provided both bundle configurations are equal.
            int id = bundleId != null ? bundleId.intValue() : cartItem.entityId;
            Integer bundleId2 = cartItem2.bundleId;
            int id2 = bundleId2 != null ? bundleId2.intValue() : cartItem2.entityId;
            return id == id2 && Intrinsics.areEqual(cartItem.bundleConfiguration, cartItem2.bundleConfiguration);
        }
        // Non-bundle items match on productId plus an equal productConfiguration, so the same
        // product with a different configuration stays a separate line.
        return cartItem.productId == cartItem2.productId && Intrinsics.areEqual(cartItem.productConfiguration, cartItem2.productConfiguration);
    }

    public static final long sumItemCosts(CartItem cartItem) {
        long price = cartItem.basePriceAmountMinor;
        if (Intrinsics.areEqual(cartItem.entityType, "bundle")) {
            // Bundles are priced from the base price alone; their choices are not added here.
            return price;
        }
        // The variant price replaces the base price only when a configuration is set and the
        // variant price is positive; a zero variant price keeps the base.
        if (cartItem.productConfiguration != null && cartItem.productVariantPriceAmountMinor > 0) {
            price = cartItem.productVariantPriceAmountMinor;
        }
        long choicesTotal = 0L;
        Iterator it = cartItem.configurationChoices.iterator();
        while (it.hasNext()) {
            Object choice = it.next();
            // Each choice adds its price times its quantity, rounded to the nearest minor unit.
            // Example: variant 650 with a configuration, plus choices of 100 x2 and 50 with no
            // quantity, gives 650 + 200 + 50 = 900.
            choicesTotal += Math.round(choicePrice(choice) * choiceQuantity(choice));
        }
        // One-unit cost; the item's own quantity is not applied here.
        return choicesTotal + price;
    }

    public static final CartNutrition calculateTotal(CartItem cartItem) {
        CartNutrition total;
        if (Intrinsics.areEqual(cartItem.entityType, "bundle")) {
            Iterable selections = cartItem.bundleSlotSelections;
            total = new CartNutrition(15, 0.0, 0.0, 0.0, 0.0);
            for (CartBundleSlotSelection selection : (Iterable<CartBundleSlotSelection>) selections) {
                Iterable choices = selection.configurationChoices;
                // Each slot starts from its own nutrition, or zeros if it has none, and then adds
                // its choices.
                CartNutrition slotTotal = CartItemUtils.orEmpty(selection.nutrition);
                for (Object choice : choices) {
                    CartNutrition choiceNutrition = CartItemUtils.orEmpty(choiceNutrition(choice));
                    double quantity = choiceQuantity(choice);
                    // A choice's nutrition is scaled by its quantity, which defaults to 1, before
                    // it is added.
                    slotTotal = CartItemUtils.add(slotTotal, new CartNutrition(15, choiceNutrition.kcal * quantity, choiceNutrition.protein * quantity, choiceNutrition.fat * quantity, choiceNutrition.carbs * quantity));
                }
                total = CartItemUtils.add(total, slotTotal);
            }
        } else {
            Iterable choices = cartItem.configurationChoices;
            // Example: kcal 300 plus one choice of 50 kcal with quantity 2 gives 400; a cart
            // quantity of 3 then yields 1200.
            total = CartItemUtils.orEmpty(cartItem.nutrition);
            for (Object choice : choices) {
                CartNutrition choiceNutrition = CartItemUtils.orEmpty(choiceNutrition(choice));
                double quantity = choiceQuantity(choice);
                total = CartItemUtils.add(total, new CartNutrition(15, choiceNutrition.kcal * quantity, choiceNutrition.protein * quantity, choiceNutrition.fat * quantity, choiceNutrition.carbs * quantity));
            }
        }
        double quantity = cartItem.quantity;
        // Every component is multiplied by the item quantity, so the result covers the whole line.
        return new CartNutrition(15, total.kcal * quantity, total.protein * quantity, total.fat * quantity, total.carbs * quantity);
    }

    public static final Set getISSUE_CODES() {
        return ISSUE_CODES;
    }

    public static final CartItem withQuantity(CartItem cartItem, CartItem cartItem2, int i) {
        CartItem priceSource = cartItem;
        // Price and upsale fields come from cartItem when it carries an upsale item id, otherwise
        // from cartItem2.
        if (cartItem.productUpsaleItemId == null) {
            priceSource = cartItem2;
        }
        // Builds on cartItem2 but takes cartItem's id and the new quantity i; the last argument is
        // a mask passed to CartItem.copy.
        CartItem copy = CartItem.copy(cartItem2, cartItem.id, i, 0L, priceSource.productVariantPriceAmountMinor, priceSource.basePriceAmountMinor, priceSource.basePriceBeforeDiscountAmountMinor, priceSource.productUpsaleItemId, priceSource.productUpsaleOfferId, 2065278);
        // The second copy passes the first copy's one-unit cost times i. Example: a one-unit cost
        // of 900 with i = 3 passes 2700.
        return CartItem.copy(copy, null, 0, CartItemUtils.sumItemCosts(copy) * i, 0L, 0L, 0L, null, null, 2096895);
    }

    /** A configuration choice (a JSON object of the product's picker): its price in minor units. */
    static long choicePrice(Object choice) {
        JsonPrimitive value = (JsonPrimitive) ((JsonObject) choice).get("priceAmountMinor");
        // A missing price counts as 0; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        return value == null ? 0L : Long.parseLong(value.getContent());
    }

    static double choiceQuantity(Object choice) {
        JsonPrimitive value = (JsonPrimitive) ((JsonObject) choice).get("quantity");
        // A missing quantity counts as 1.0, so a choice without one is added once.
        return value == null ? 1.0 : Double.parseDouble(value.getContent());
    }

    static CartNutrition choiceNutrition(Object choice) {
        JsonElement value = ((JsonObject) choice).get("nutrition");
        // Only a JSON object is decoded; any other value yields null, which orEmpty turns into
        // zeros.
        return value instanceof JsonObject ? (CartNutrition) Json.Default.decodeFromJsonElement(CartNutrition.serializer(), value) : null;
    }
}
