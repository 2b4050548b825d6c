/*
 * Static helpers for cart lines held as ClockSource. isSameLine decides whether two lines count as
 * the same entry, and computeLineTotal sums a line's price with its options' totals. scaleLine and
 * normalizeTotals rebuild a line through two ClockSource.copy calls and then recompute its total.
 * computeTotal adds up NutritionInfo over options or bundle components, scaled by quantity, and a
 * fixed set of error codes is exposed.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public abstract class CartPricing {
    public static final Set<String> blockingErrorCodes = ArraysKt.toSet(new String[]{"ITEM_UNAVAILABLE", "INVALID_CONFIGURATION", "POS_VARIANT_NOT_LINKED", "POS_PRICE_UNVERIFIED", "POS_GROUP_UNSATISFIABLE"});

    /**
     * The types must match. Bundles then compare the effective bundle count and bundleId, and
     * other lines compare variantId and check. For example, an override of 3 against a plain
     * bundleCount of 3 counts as equal.
     */
    public static final boolean isSameLine(ClockSource item, ClockSource item2) {
        if (Intrinsics.areEqual(item.type, item2.type)) {
            if (Intrinsics.areEqual(item.type, "bundle")) {
                Integer num = item.bundleCountOverride;
                Integer num2 = item2.bundleCountOverride;
                if ((num != null ? num.intValue() : item.bundleCount) != (num2 != null ? num2.intValue() : item2.bundleCount) || !Intrinsics.areEqual(item.bundleId, item2.bundleId)) {
                    return false;
                }
            } else if (item.variantId != item2.variantId || !Intrinsics.areEqual(item.check, item2.check)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static final NutritionInfo add(NutritionInfo a, NutritionInfo b2) {
        // Adds the two values component by component into a new instance, leaving both inputs
        // unchanged.
        return new NutritionInfo(a.amountA + b2.amountA, a.amountB + b2.amountB, a.amountC + b2.amountC, a.amountD + b2.amountD);
    }

    public static final NutritionInfo orZero(NutritionInfo nutritionInfo) {
        // Replaces null with a default-constructed NutritionInfo, so callers can add without null
        // checks.
        return nutritionInfo == null ? new NutritionInfo() : nutritionInfo;
    }

    public static final ClockSource scaleLine(ClockSource other, ClockSource item, int divisor) {
        // Prices come from other when it has a discount and from item otherwise. The first copy
        // passes other's id, the divisor and those prices, and the second sets the total to
        // computeLineTotal(scaled) × divisor.
        ClockSource priceSource = other.discount == null ? item : other;
        ClockSource scaled = ClockSource.copy(item, other.id, null, null, divisor, 0L, priceSource.overridePrice, priceSource.basePrice, priceSource.ceilingPrice, priceSource.discount, priceSource.surcharge, 2065278);
        return ClockSource.copy(scaled, null, null, null, 0, computeLineTotal(scaled) * divisor, 0L, 0L, 0L, null, null, 2096895);
    }

    public static final ClockSource normalizeTotals(ClockSource item) {
        // Lines with neither a discount nor a surcharge are returned unchanged.
        if (item.discount == null && item.surcharge == null) {
            return item;
        }
        // All three prices become the highest of them. For example, ceiling 0, base 400 and
        // override 450 give 450 for each, and the total is then the recomputed line total ×
        // quantity.
        long maxPrice = Math.max(item.ceilingPrice, Math.max(item.basePrice, item.overridePrice));
        ClockSource capped = ClockSource.copy(item, null, null, null, 0, 0L, maxPrice, maxPrice, maxPrice, null, null, 2065407);
        return ClockSource.copy(capped, null, null, null, 0, computeLineTotal(capped) * ((long) item.quantity), 0L, 0L, 0L, null, null, 2096895);
    }

    public static final NutritionInfo computeTotal(ClockSource item) {
        item.getClass();
        NutritionInfo nutritionInfo;
        // Bundles sum each bundle's own nutrition plus its components weighted by quantity. Other
        // lines start from baseNutrition and add the lines weighted by quantity. For example, base
        // amountA 10 plus one option with amountA 2 and quantity 3 gives 16, and an item quantity
        // of 2 gives 32.
        if (Intrinsics.areEqual(item.type, "bundle")) {
            nutritionInfo = new NutritionInfo();
            for (BundleItem bundle : (Iterable<BundleItem>) item.bundles) {
                NutritionInfo bundleTotal = orZero(bundle.nutrition);
                for (CartOption option : (Iterable<CartOption>) bundle.components) {
                    NutritionInfo optionNutrition = orZero(option.nutrition);
                    double optionQuantity = option.quantity;
                    bundleTotal = add(bundleTotal, new NutritionInfo(optionNutrition.amountA * optionQuantity, optionNutrition.amountB * optionQuantity, optionNutrition.amountC * optionQuantity, optionNutrition.amountD * optionQuantity));
                }
                nutritionInfo = add(nutritionInfo, bundleTotal);
            }
        } else {
            nutritionInfo = orZero(item.baseNutrition);
            for (CartOption option : (Iterable<CartOption>) item.lines) {
                NutritionInfo optionNutrition = orZero(option.nutrition);
                double optionQuantity = option.quantity;
                nutritionInfo = add(nutritionInfo, new NutritionInfo(optionNutrition.amountA * optionQuantity, optionNutrition.amountB * optionQuantity, optionNutrition.amountC * optionQuantity, optionNutrition.amountD * optionQuantity));
            }
        }
        return new NutritionInfo(nutritionInfo.amountA * ((double) item.quantity), nutritionInfo.amountB * ((double) item.quantity), nutritionInfo.amountC * ((double) item.quantity), nutritionInfo.amountD * ((double) item.quantity));
    }

    public static final long computeLineTotal(ClockSource line) {
        long basePrice;
        line.getClass();
        // A bundle's total is its basePrice alone, and its lines are not added.
        if (Intrinsics.areEqual(line.type, "bundle")) {
            return line.basePrice;
        } else {
            // The override price is used only when check is non-null and the override is positive.
            // For example, override 500 with option totals 100 and 50 gives 650.
            basePrice = line.check != null && line.overridePrice > 0 ? line.overridePrice : line.basePrice;
        }
        Iterable lines = line.lines;
        long sum = basePrice;
        for (Object element : lines) {
            sum += ((CartOption) element).lineTotal;
        }
        return sum;
    }

    public static final Set<String> getBlockingErrorCodes() {
        return blockingErrorCodes;
    }
}
