package unnamed;

import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

/**
 * Helpers for cart lines: line matching, unit price in minor currency units, and nutrition totals.
 */
public abstract class CartItemUtils {
    public static final Set ISSUE_CODES = SetsKt.setOf(new String[]{"ITEM_UNAVAILABLE", "INVALID_CONFIGURATION", "POS_VARIANT_NOT_LINKED", "POS_PRICE_UNVERIFIED", "POS_GROUP_UNSATISFIABLE"});

    public static final Vector4 orEmpty(Vector4 v4) {
        return v4 == null ? new Vector4() : v4;
    }

    public static final Vector4 add(Vector4 v4, Vector4 v4_2) {
        return new Vector4(v4.x + v4_2.x, v4.y + v4_2.y, v4.z + v4_2.z, v4.w + v4_2.w);
    }

    /**
     * Items are the same line only when their entity types match. Bundles then compare bundle id
     * (entity id when null), other items compare product id. Both also require equal
     * configuration.
     */
    public static final boolean isSameLine(CartItem cartItem, CartItem cartItem2) {
        if (!Intrinsics.areEqual(cartItem.entityType, cartItem2.entityType)) {
            return false;
        }
        if (Intrinsics.areEqual(cartItem.entityType, "bundle")) {
            // Bundles match by bundle id (falling back to the entity id) and configuration
            Integer bundleId = cartItem.bundleId;
            int id = bundleId != null ? bundleId.intValue() : cartItem.entityId;
            Integer bundleId2 = cartItem2.bundleId;
            int id2 = bundleId2 != null ? bundleId2.intValue() : cartItem2.entityId;
            return id == id2 && Intrinsics.areEqual(cartItem.bundleConfiguration, cartItem2.bundleConfiguration);
        }
        return cartItem.productId == cartItem2.productId && Intrinsics.areEqual(cartItem.productConfiguration, cartItem2.productConfiguration);
    }

    /**
     * Price for one unit, not multiplied by quantity. A bundle returns its base price alone.
     * Otherwise choice prices are added on top, e.g. variant 450 plus choices 50 and 30 gives 530.
     */
    public static final long sumItemCosts(CartItem cartItem) {
        long price = cartItem.basePriceAmountMinor;
        if (Intrinsics.areEqual(cartItem.entityType, "bundle")) {
            return price;
        }
        // The variant price replaces the base price only for a configured product with a variant
        // price above zero.
        if (cartItem.productConfiguration != null && cartItem.productVariantPriceAmountMinor > 0) {
            price = cartItem.productVariantPriceAmountMinor;
        }
        long choicesTotal = 0L;
        Iterator it = cartItem.configurationChoices.iterator();
        while (it.hasNext()) {
            choicesTotal += ((SyncItem) it.next()).priceAmountMinor;
        }
        return choicesTotal + price;
    }

    /**
     * Nutrition of a whole line. Missing nutrition becomes an empty vector. Each choice is scaled
     * by its own quantity before the line quantity applies, e.g. base x 100 plus a choice x 20 at
     * quantity 2, on a line of 3, gives (100 + 40) * 3 = 420.
     */
    public static final Vector4 calculateTotal(CartItem cartItem) {
        Vector4 total;
        if (Intrinsics.areEqual(cartItem.entityType, "bundle")) {
            Iterable selections = cartItem.bundleSlotSelections;
            total = new Vector4();
            for (CartBundleSlotSelection selection : (Iterable<CartBundleSlotSelection>) selections) {
                Iterable choices = selection.configurationChoices;
                Vector4 slotTotal = CartItemUtils.orEmpty(selection.nutrition);
                for (SyncItem choice : (Iterable<SyncItem>) choices) {
                    Vector4 choiceNutrition = CartItemUtils.orEmpty(choice.nutrition);
                    double quantity = choice.quantity;
                    slotTotal = CartItemUtils.add(slotTotal, new Vector4(choiceNutrition.x * quantity, choiceNutrition.y * quantity, choiceNutrition.z * quantity, choiceNutrition.w * quantity));
                }
                total = CartItemUtils.add(total, slotTotal);
            }
        } else {
            Iterable choices = cartItem.configurationChoices;
            total = CartItemUtils.orEmpty(cartItem.nutrition);
            for (SyncItem choice : (Iterable<SyncItem>) choices) {
                Vector4 choiceNutrition = CartItemUtils.orEmpty(choice.nutrition);
                double quantity = choice.quantity;
                total = CartItemUtils.add(total, new Vector4(choiceNutrition.x * quantity, choiceNutrition.y * quantity, choiceNutrition.z * quantity, choiceNutrition.w * quantity));
            }
        }
        double quantity = cartItem.quantity;
        return new Vector4(total.x * quantity, total.y * quantity, total.z * quantity, total.w * quantity);
    }

    public static final Set getISSUE_CODES() {
        return ISSUE_CODES;
    }

    /**
     * Copies cartItem2 under cartItem's id with quantity i. Prices come from cartItem when it has
     * an upsale item id, otherwise from cartItem2.
     */
    public static final CartItem withQuantity(CartItem cartItem, CartItem cartItem2, int i) {
        CartItem priceSource = cartItem;
        if (cartItem.productUpsaleItemId == null) {
            priceSource = cartItem2;
        }
        CartItem copy = CartItem.copy$default(cartItem2, cartItem.id, i, 0L, priceSource.productVariantPriceAmountMinor, priceSource.basePriceAmountMinor, priceSource.basePriceBeforeDiscountAmountMinor, priceSource.productUpsaleItemId, priceSource.productUpsaleOfferId, 2065278);
        // Must run after the first copy, because sumItemCosts reads the copied prices. Stores unit
        // cost times i, e.g. 530 * 2 = 1060.
        return CartItem.copy$default(copy, null, 0, CartItemUtils.sumItemCosts(copy) * i, 0L, 0L, 0L, null, null, 2096895);
    }
}
