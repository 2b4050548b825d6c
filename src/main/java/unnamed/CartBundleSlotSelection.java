/*
 * Holds one product chosen for a bundle slot in a cart as an immutable value for
 * kotlinx.serialization. It carries ids, name, image references, a configuration, raw
 * configuration choices, prices in minor units and optional nutrition. Decoding goes through the
 * mask constructor, which gets one bit for each element that was present and fills absent optional
 * elements with defaults. Code that builds a selection directly uses the plain constructor
 * instead. equals and hashCode cover the same twelve fields in the same order, so selections with
 * equal content behave alike in sets and as map keys.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

@Serializable
public final class CartBundleSlotSelection {

    public static final CartBundleSlotSelectionCompanion Companion = new CartBundleSlotSelectionCompanion();
    /**
     * Per-element serializers indexed by element position. Only index 7, configurationChoices,
     * needs one of its own: a list of raw JSON elements, built lazily on first use. PUBLICATION
     * mode lets concurrent first calls each run the initializer, but all callers then see one
     * stored value.
     */
    public static final Lazy[] $childSerializers = {
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE)),
            null,
            null,
            null,
            null
    };

    /**
     * Price in minor currency units; it is 0 when the element is missing from decoded input.
     */
    public final long basePriceAmountMinor;

    public final long basePriceBeforeDiscountAmountMinor;

    public final int bundleSlotId;

    public final int bundleSlotChoiceId;

    /**
     * Raw JSON elements for the chosen options. The decoding path sets it to an empty list, not
     * null, when the element is absent.
     */
    public final List configurationChoices;

    public final int productId;

    public final ProductCartConfiguration productConfiguration;

    public final String productImageKey;

    public final String productImageThumbhash;

    public final String productName;

    public final String productVariantName;

    public final CartNutrition nutrition;

    /**
     * Used by the generated deserializer. Bit i of seen is set when element i was decoded, in this
     * order: bundleSlotId (1), bundleSlotChoiceId (2), productId (4), productName (8),
     * productImageKey (16), productImageThumbhash (32), productConfiguration (64),
     * configurationChoices (128), productVariantName (256), the two prices (512, 1024) and
     * nutrition (2048).
     */
    public CartBundleSlotSelection(int seen, int bundleSlotId, int bundleSlotChoiceId,
                                   int productId, String productName, String productImageKey, String productImageThumbhash,
                                   ProductCartConfiguration productConfiguration,
                                   List configurationChoices,
                                   String productVariantName, long basePriceAmountMinor, long basePriceBeforeDiscountAmountMinor,
                                   CartNutrition nutrition) {
        // 79 is 1+2+4+8+64, so the slot id, choice id, product id, name and configuration must all
        // be present, and any other element may be missing. Example: seen = 207 (79 plus 128)
        // passes and keeps the given choices. Image key, thumbhash, variant and nutrition stay
        // null and both prices 0.
        if ((seen & 79) != 79) {
            SerializationErrors.throwMissingFieldException(seen, 79, CartBundleSlotSelectionSerializer.INSTANCE.getDescriptor());
            // Ends this branch so no final field needs a value here; the call above is expected to
            // throw first.
            throw null;
        }
        this.bundleSlotId = bundleSlotId;
        this.bundleSlotChoiceId = bundleSlotChoiceId;
        this.productId = productId;
        this.productName = productName;
        // A clear bit means the input lacked the element, so the argument is ignored and the
        // default is stored instead.
        if ((seen & 16) == 0) {
            this.productImageKey = null;
        } else {
            this.productImageKey = productImageKey;
        }
        if ((seen & 32) == 0) {
            this.productImageThumbhash = null;
        } else {
            this.productImageThumbhash = productImageThumbhash;
        }
        this.productConfiguration = productConfiguration;
        if ((seen & 128) == 0) {
            this.configurationChoices = CollectionsKt.emptyList();
        } else {
            this.configurationChoices = configurationChoices;
        }
        if ((seen & 256) == 0) {
            this.productVariantName = null;
        } else {
            this.productVariantName = productVariantName;
        }
        if ((seen & 512) == 0) {
            this.basePriceAmountMinor = 0;
        } else {
            this.basePriceAmountMinor = basePriceAmountMinor;
        }
        if ((seen & 1024) == 0) {
            this.basePriceBeforeDiscountAmountMinor = 0;
        } else {
            this.basePriceBeforeDiscountAmountMinor = basePriceBeforeDiscountAmountMinor;
        }
        if ((seen & 2048) == 0) {
            this.nutrition = null;
        } else {
            this.nutrition = nutrition;
        }
    }

    /**
     * Direct constructor with no presence mask: every argument is stored exactly as given, so
     * absent values must be passed explicitly.
     */
    public CartBundleSlotSelection(int bundleSlotId, int bundleSlotChoiceId, int productId, String productName, String productImageKey, String productImageThumbhash, ProductCartConfiguration productConfiguration, List configurationChoices, String productVariantName, long basePriceAmountMinor, long basePriceBeforeDiscountAmountMinor, CartNutrition nutrition) {
        // getClass throws NullPointerException at once for a null name or configuration; the other
        // reference arguments are not checked here.
        productName.getClass();
        productConfiguration.getClass();
        this.bundleSlotId = bundleSlotId;
        this.bundleSlotChoiceId = bundleSlotChoiceId;
        this.productId = productId;
        this.productName = productName;
        this.productImageKey = productImageKey;
        this.productImageThumbhash = productImageThumbhash;
        this.productConfiguration = productConfiguration;
        this.configurationChoices = configurationChoices;
        this.productVariantName = productVariantName;
        this.basePriceAmountMinor = basePriceAmountMinor;
        this.basePriceBeforeDiscountAmountMinor = basePriceBeforeDiscountAmountMinor;
        this.nutrition = nutrition;
    }

    /**
     * Checks the cheap int fields first, then the strings, configuration, choice list and
     * nutrition through null-aware equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartBundleSlotSelection)) {
            return false;
        }
        CartBundleSlotSelection other = (CartBundleSlotSelection) obj;
        if (bundleSlotId != other.bundleSlotId) {
            return false;
        }
        if (bundleSlotChoiceId != other.bundleSlotChoiceId) {
            return false;
        }
        if (productId != other.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(productName, other.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(productImageKey, other.productImageKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(productImageThumbhash, other.productImageThumbhash)) {
            return false;
        }
        if (!Intrinsics.areEqual(productConfiguration, other.productConfiguration)) {
            return false;
        }
        if (!Intrinsics.areEqual(configurationChoices, other.configurationChoices)) {
            return false;
        }
        if (!Intrinsics.areEqual(productVariantName, other.productVariantName)) {
            return false;
        }
        if (basePriceAmountMinor != other.basePriceAmountMinor) {
            return false;
        }
        if (basePriceBeforeDiscountAmountMinor != other.basePriceBeforeDiscountAmountMinor) {
            return false;
        }
        if (!Intrinsics.areEqual(nutrition, other.nutrition)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nutritionHash = 0;
        // Applies the usual multiply-by-31 chain over the same fields, in the same order, as
        // equals. A null image key, thumbhash, variant name or nutrition adds 0. hashCode is
        // called directly on productName, productConfiguration and configurationChoices.
        int result = ((((((Integer.hashCode(bundleSlotId) * 31) + Integer.hashCode(bundleSlotChoiceId)) * 31) + Integer.hashCode(productId)) * 31) + productName.hashCode()) * 31;
        String imageKey = productImageKey;
        int result2 = (result + (imageKey != null ? imageKey.hashCode() : 0)) * 31;
        String thumbhash = productImageThumbhash;
        int result3 = (((((result2 + (thumbhash != null ? thumbhash.hashCode() : 0)) * 31) + productConfiguration.hashCode()) * 31) + configurationChoices.hashCode()) * 31;
        String variantName = productVariantName;
        int result4 = (((((result3 + (variantName != null ? variantName.hashCode() : 0)) * 31) + Long.hashCode(basePriceAmountMinor)) * 31) + Long.hashCode(basePriceBeforeDiscountAmountMinor)) * 31;
        CartNutrition nutritionInfo = nutrition;
        if (nutritionInfo != null) {
            nutritionHash = nutritionInfo.hashCode();
        }
        return result4 + nutritionHash;
    }

    @Override
    public final String toString() {
        return "CartBundleSlotSelection(bundleSlotId=" + bundleSlotId + ", bundleSlotChoiceId=" + bundleSlotChoiceId + ", productId=" + productId + ", productName=" + productName + ", productImageKey=" + productImageKey + ", productImageThumbhash=" + productImageThumbhash + ", productConfiguration=" + productConfiguration + ", configurationChoices=" + configurationChoices + ", productVariantName=" + productVariantName + ", basePriceAmountMinor=" + basePriceAmountMinor + ", basePriceBeforeDiscountAmountMinor=" + basePriceBeforeDiscountAmountMinor + ", nutrition=" + nutrition + ")";
    }
}
