/*
 * Holds one cart line as an immutable value. The value comes either from the serialization path or
 * from direct constructors. The first constructor takes a presence bitmask from a deserializer,
 * rejects input that lacks a required field, and fills each absent optional field with a default.
 * The defaults-mask constructor applies the same defaults for direct callers and forwards to the
 * all-fields constructor, and copy builds a changed instance from an existing one. A field's bit
 * is 1 shifted left by its declaration position, from id at bit 0 (1) to bundleSlotSelections at
 * bit 20 (1048576).
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.ArrayList;
import java.util.List;

@Serializable
public final class CartItem {
    /**
     * Single shared companion, created once in the static initializer before any serializer
     * lookup.
     */
    public static final CartItemCompanion Companion;
    /**
     * Per-field serializers indexed by declaration position. Only index 6 (configurationChoices)
     * and index 20 (bundleSlotSelections) have entries, and every other slot is null.
     */
    public static final Lazy[] childSerializers;
    public final String id;
    public final int productId;
    public final String productName;
    public final String productImageKey;
    public final String productImageThumbhash;
    public final ProductCartConfiguration productConfiguration;
    /**
     * Defaults to an empty list when absent; its elements are serialized with the JSON element
     * serializer.
     */
    public final List configurationChoices;
    public final int quantity;
    /**
     * Required on deserialization, together with id and quantity, so it never falls back to a
     * default there.
     */
    public final long totalAmountMinor;
    public final String productVariantName;
    public final long productVariantPriceAmountMinor;
    public final long basePriceAmountMinor;
    public final long basePriceBeforeDiscountAmountMinor;
    /**
     * Nullable, so null stands for an absent upsale item rather than zero.
     */
    public final Integer productUpsaleItemId;
    public final String productUpsaleOfferId;
    public final CartNutrition nutrition;
    /**
     * Falls back to "product" when the input omits it or the defaults mask asks for it.
     */
    public final String entityType;
    /**
     * Falls back to the resolved productId, not to zero, whenever it is not supplied.
     */
    public final int entityId;
    /**
     * Nullable, and defaults to null on both the deserialization path and the defaults-mask path.
     */
    public final Integer bundleId;
    public final BundleCartConfiguration bundleConfiguration;
    public final List bundleSlotSelections;

    static {
        Companion = new CartItemCompanion();
        // PUBLICATION mode lets several threads compute a list serializer concurrently and keeps
        // the first value published. Each list serializer is therefore built only when it is first
        // requested, and building it twice is harmless.
        childSerializers = new Lazy[]{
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
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(CartBundleSlotSelectionSerializer.INSTANCE))
        };
    }

    /**
     * Deserialization entry: incomingBits has bit 1 << n set when the field at declaration
     * position n was present in the input. Example: incomingBits = 385 keeps only id, quantity and
     * totalAmountMinor from the input. It gives productId 0, productName "", entityType "product",
     * entityId 0, both lists empty, and null or 0L for every other field.
     */
    public CartItem(int incomingBits, String id, int productId, String productName,
                    String productImageKey, String productImageThumbhash, ProductCartConfiguration productConfiguration,
                    List configurationChoices, int quantity, long totalAmountMinor,
                    String productVariantName, long productVariantPriceAmountMinor, long basePriceAmountMinor,
                    long basePriceBeforeDiscountAmountMinor, Integer productUpsaleItemId, String productUpsaleOfferId,
                    CartNutrition nutrition, String entityType, int entityId, Integer bundleId,
                    BundleCartConfiguration bundleConfiguration, List bundleSlotSelections) {
        super();
        int hasVariantPrice;
        // 385 is bits 0, 7 and 8 (1 + 128 + 256), so id, quantity and totalAmountMinor are
        // required. If any of them is missing, the helper receives both bit sets and the
        // descriptor. The throw then stops construction even if the helper returns.
        if (385 != (incomingBits & 385)) {
            SerializationErrors.throwMissingFieldException(incomingBits, 385, CartItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        // Required fields are assigned without testing their bits, because the check above already
        // guarantees them.
        this.id = id;
        if ((incomingBits & 2) == 0) {
            this.productId = 0;
        } else {
            this.productId = productId;
        }

        if ((incomingBits & 4) == 0) {
            this.productName = "";
        } else {
            this.productName = productName;
        }

        if ((incomingBits & 8) == 0) {
            this.productImageKey = null;
        } else {
            this.productImageKey = productImageKey;
        }

        if ((incomingBits & 16) == 0) {
            this.productImageThumbhash = null;
        } else {
            this.productImageThumbhash = productImageThumbhash;
        }

        if ((incomingBits & 32) == 0) {
            this.productConfiguration = null;
        } else {
            this.productConfiguration = productConfiguration;
        }

        // One empty list instance serves as the default for both configurationChoices and
        // bundleSlotSelections.
        List emptyList = CollectionsKt.emptyList();
        if ((incomingBits & 64) == 0) {
            this.configurationChoices = emptyList;
        } else {
            this.configurationChoices = configurationChoices;
        }

        // quantity and totalAmountMinor are taken as passed for the same reason as id.
        this.quantity = quantity;
        this.totalAmountMinor = totalAmountMinor;
        if ((incomingBits & 512) == 0) {
            this.productVariantName = null;
        } else {
            this.productVariantName = productVariantName;
        }

        if ((incomingBits & 1024) == 0) {
            hasVariantPrice = 0;
        } else {
            hasVariantPrice = 1;
        }

        // An absent variant price becomes 0L, like the two base prices below. A missing price and
        // a real zero price therefore look the same afterwards.
        if (hasVariantPrice != 0) {
            this.productVariantPriceAmountMinor = productVariantPriceAmountMinor;
        } else {
            this.productVariantPriceAmountMinor = 0L;
        }

        if ((incomingBits & 2048) == 0) {
            this.basePriceAmountMinor = 0L;
        } else {
            this.basePriceAmountMinor = basePriceAmountMinor;
        }

        if ((incomingBits & 4096) == 0) {
            this.basePriceBeforeDiscountAmountMinor = 0L;
        } else {
            this.basePriceBeforeDiscountAmountMinor = basePriceBeforeDiscountAmountMinor;
        }

        if ((incomingBits & 8192) == 0) {
            this.productUpsaleItemId = null;
        } else {
            this.productUpsaleItemId = productUpsaleItemId;
        }

        if ((incomingBits & 16384) == 0) {
            this.productUpsaleOfferId = null;
        } else {
            this.productUpsaleOfferId = productUpsaleOfferId;
        }

        if ((incomingBits & 32768) == 0) {
            this.nutrition = null;
        } else {
            this.nutrition = nutrition;
        }

        if ((incomingBits & 65536) == 0) {
            this.entityType = "product";
        } else {
            this.entityType = entityType;
        }

        // This reads this.productId, which was assigned above, so that assignment has to come
        // first. Examples: productId 42 present and entityId absent gives entityId 42; both absent
        // gives 0.
        if ((incomingBits & 131072) == 0) {
            this.entityId = this.productId;
        } else {
            this.entityId = entityId;
        }

        if ((incomingBits & 262144) == 0) {
            this.bundleId = null;
        } else {
            this.bundleId = bundleId;
        }

        if ((incomingBits & 524288) == 0) {
            this.bundleConfiguration = null;
        } else {
            this.bundleConfiguration = bundleConfiguration;
        }

        if ((incomingBits & 1048576) == 0) {
            this.bundleSlotSelections = emptyList;
        } else {
            this.bundleSlotSelections = bundleSlotSelections;
        }
    }

    /**
     * Assigns every field exactly as given, with no defaults and no checks. The defaults-mask
     * constructor delegates here, so null arguments stay null.
     */
    public CartItem(String id, int productId, String productName, String productImageKey,
                    String productImageThumbhash, ProductCartConfiguration productConfiguration, List configurationChoices,
                    int quantity, long totalAmountMinor, String productVariantName,
                    long productVariantPriceAmountMinor, long basePriceAmountMinor,
                    long basePriceBeforeDiscountAmountMinor, Integer productUpsaleItemId, String productUpsaleOfferId,
                    CartNutrition nutrition, String entityType, int entityId, Integer bundleId,
                    BundleCartConfiguration bundleConfiguration, List bundleSlotSelections) {
        this.id = id;
        this.productId = productId;
        this.productName = productName;
        this.productImageKey = productImageKey;
        this.productImageThumbhash = productImageThumbhash;
        this.productConfiguration = productConfiguration;
        this.configurationChoices = configurationChoices;
        this.quantity = quantity;
        this.totalAmountMinor = totalAmountMinor;
        this.productVariantName = productVariantName;
        this.productVariantPriceAmountMinor = productVariantPriceAmountMinor;
        this.basePriceAmountMinor = basePriceAmountMinor;
        this.basePriceBeforeDiscountAmountMinor = basePriceBeforeDiscountAmountMinor;
        this.productUpsaleItemId = productUpsaleItemId;
        this.productUpsaleOfferId = productUpsaleOfferId;
        this.nutrition = nutrition;
        this.entityType = entityType;
        this.entityId = entityId;
        this.bundleId = bundleId;
        this.bundleConfiguration = bundleConfiguration;
        this.bundleSlotSelections = bundleSlotSelections;
    }

    // Each set bit in defaultsMask replaces the matching argument by its default value.
    public CartItem(String id, int productId, String productName, String productImageKey,
                    String productImageThumbhash, ProductCartConfiguration productConfiguration, ArrayList configurationChoices,
                    int quantity, long totalAmountMinor, String productVariantName,
                    long productVariantPriceAmountMinor, long basePriceAmountMinor,
                    long basePriceBeforeDiscountAmountMinor, Integer productUpsaleItemId, String productUpsaleOfferId,
                    CartNutrition nutrition, String entityType, int entityId, Integer bundleId,
                    BundleCartConfiguration bundleConfiguration, ArrayList bundleSlotSelections, int defaultsMask) {
        // Bits 1, 128 and 256 are never consulted, so id, quantity and totalAmountMinor are always
        // used as passed. The entityId default follows the resolved productId. With bits 2 and
        // 131072 both set, productId and entityId are both 0. With only 131072 set, entityId
        // equals the passed productId.
        this(id,
                (defaultsMask & 2) != 0 ? 0 : productId,
                (defaultsMask & 4) != 0 ? "" : productName,
                (defaultsMask & 8) != 0 ? null : productImageKey,
                (defaultsMask & 16) != 0 ? null : productImageThumbhash,
                (defaultsMask & 32) != 0 ? null : productConfiguration,
                (defaultsMask & 64) != 0 ? CollectionsKt.emptyList() : configurationChoices,
                quantity,
                totalAmountMinor,
                (defaultsMask & 512) != 0 ? null : productVariantName,
                (defaultsMask & 1024) != 0 ? 0L : productVariantPriceAmountMinor,
                (defaultsMask & 2048) != 0 ? 0L : basePriceAmountMinor,
                (defaultsMask & 4096) != 0 ? 0L : basePriceBeforeDiscountAmountMinor,
                (defaultsMask & 8192) != 0 ? null : productUpsaleItemId,
                (defaultsMask & 16384) != 0 ? null : productUpsaleOfferId,
                (defaultsMask & 32768) != 0 ? null : nutrition,
                (defaultsMask & 65536) != 0 ? "product" : entityType,
                (defaultsMask & 131072) != 0 ? ((defaultsMask & 2) != 0 ? 0 : productId) : entityId,
                (defaultsMask & 262144) != 0 ? null : bundleId,
                (defaultsMask & 524288) != 0 ? null : bundleConfiguration,
                (defaultsMask & 1048576) != 0 ? CollectionsKt.emptyList() : bundleSlotSelections);
    }

    /**
     * A set bit in flags keeps orig's value, and a clear bit takes the matching argument. Bit 1
     * covers id, 128 quantity, 256 totalAmountMinor, and 1024 through 16384 the variant price, the
     * two base prices and the two upsale fields. Example: flags 257 with newQuantity 3 keeps id
     * and the total, sets quantity to 3, and takes every price and upsale argument as given.
     */
    public static CartItem copy(CartItem orig, String id, int newQuantity, long newTotalAmount,
                                long newVariantPrice, long newBasePrice, long newBaseBeforeDiscount,
                                Integer newUpsaleItemId, String newUpsaleOfferId, int flags) {
        if ((flags & 1) != 0) {
            id = orig.id;
        }
        // Every field without a flag is always taken from orig, productId included. References
        // such as the two lists point to the same objects as in orig.
        String productName = orig.productName;
        String imageKey = orig.productImageKey;
        String imageHash = orig.productImageThumbhash;
        ProductCartConfiguration config = orig.productConfiguration;
        List configChoices = orig.configurationChoices;
        int quantity = (flags & 128) != 0 ? orig.quantity : newQuantity;
        long totalAmountMinor = (flags & 256) != 0 ? orig.totalAmountMinor : newTotalAmount;

        String productVariantName = orig.productVariantName;
        long productVariantPriceAmountMinor;
        if ((flags & 1024) != 0) {
            productVariantPriceAmountMinor = orig.productVariantPriceAmountMinor;
        } else {
            productVariantPriceAmountMinor = newVariantPrice;
        }

        long basePriceAmountMinor;
        if ((flags & 2048) != 0) {
            basePriceAmountMinor = orig.basePriceAmountMinor;
        } else {
            basePriceAmountMinor = newBasePrice;
        }

        long basePriceBeforeDiscountAmountMinor;
        if ((flags & 4096) != 0) {
            basePriceBeforeDiscountAmountMinor = orig.basePriceBeforeDiscountAmountMinor;
        } else {
            basePriceBeforeDiscountAmountMinor = newBaseBeforeDiscount;
        }

        Integer productBundleId;
        if ((flags & 8192) != 0) {
            productBundleId = orig.productUpsaleItemId;
        } else {
            productBundleId = newUpsaleItemId;
        }

        String productOfferId;
        if ((flags & 16384) != 0) {
            productOfferId = orig.productUpsaleOfferId;
        } else {
            productOfferId = newUpsaleOfferId;
        }

        CartNutrition nutrition = orig.nutrition;
        String entityType = orig.entityType;
        int entityId = orig.entityId;
        Integer bundleId = orig.bundleId;
        BundleCartConfiguration bundleConfig = orig.bundleConfiguration;
        List bundleSlotSelections = orig.bundleSlotSelections;

        // Goes through the all-fields constructor, so no defaults are applied to the chosen
        // values.
        return new CartItem(
                id,
                orig.productId,
                productName,
                imageKey,
                imageHash,
                config,
                configChoices,
                quantity,
                totalAmountMinor,
                productVariantName,
                productVariantPriceAmountMinor,
                basePriceAmountMinor,
                basePriceBeforeDiscountAmountMinor,
                productBundleId,
                productOfferId,
                nutrition,
                entityType,
                entityId,
                bundleId,
                bundleConfig,
                bundleSlotSelections
        );
    }

    /**
     * Compares all 21 fields in declaration order and returns false at the first difference.
     * Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CartItem)) return false;
        CartItem o = (CartItem) other;
        if (!Intrinsics.areEqual(this.id, o.id)) return false;
        if (this.productId != o.productId) return false;
        if (!Intrinsics.areEqual(this.productName, o.productName)) return false;
        if (!Intrinsics.areEqual(this.productImageKey, o.productImageKey)) return false;
        if (!Intrinsics.areEqual(this.productImageThumbhash, o.productImageThumbhash)) return false;
        if (!Intrinsics.areEqual(this.productConfiguration, o.productConfiguration)) return false;
        if (!Intrinsics.areEqual(this.configurationChoices, o.configurationChoices)) return false;
        if (this.quantity != o.quantity) return false;
        if (this.totalAmountMinor != o.totalAmountMinor) return false;
        if (!Intrinsics.areEqual(this.productVariantName, o.productVariantName)) return false;
        if (this.productVariantPriceAmountMinor != o.productVariantPriceAmountMinor) return false;
        if (this.basePriceAmountMinor != o.basePriceAmountMinor) return false;
        if (this.basePriceBeforeDiscountAmountMinor != o.basePriceBeforeDiscountAmountMinor) return false;
        if (!Intrinsics.areEqual(this.productUpsaleItemId, o.productUpsaleItemId)) return false;
        if (!Intrinsics.areEqual(this.productUpsaleOfferId, o.productUpsaleOfferId)) return false;
        if (!Intrinsics.areEqual(this.nutrition, o.nutrition)) return false;
        if (!Intrinsics.areEqual(this.entityType, o.entityType)) return false;
        if (this.entityId != o.entityId) return false;
        if (!Intrinsics.areEqual(this.bundleId, o.bundleId)) return false;
        if (!Intrinsics.areEqual(this.bundleConfiguration, o.bundleConfiguration)) return false;
        if (!Intrinsics.areEqual(this.bundleSlotSelections, o.bundleSlotSelections)) return false;
        return true;
    }

    /**
     * Folds the fields into a running value that is multiplied by 31 at each step, and a null
     * nullable field contributes 0. id and bundleSlotSelections are dereferenced directly, so both
     * must be non-null or this throws NullPointerException.
     */
    @Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        result = DataClassHelpers.hashInt(this.productId, result, 31);
        result = DataClassHelpers.hashString(this.productName, result, 31);
        String pk = this.productImageKey;
        result = (result + (pk == null ? 0 : pk.hashCode())) * 31;
        String tk = this.productImageThumbhash;
        result = (result + (tk == null ? 0 : tk.hashCode())) * 31;
        ProductCartConfiguration pc = this.productConfiguration;
        result = DataClassHelpers.hashList((result + (pc == null ? 0 : pc.hashCode())) * 31, 31, this.configurationChoices);
        result = DataClassHelpers.hashLong(DataClassHelpers.hashInt(this.quantity, result, 31), this.totalAmountMinor, 31);
        String pvn = this.productVariantName;
        result = (result + (pvn == null ? 0 : pvn.hashCode())) * 31;
        result = DataClassHelpers.hashLong(result, this.productVariantPriceAmountMinor, 31);
        result = DataClassHelpers.hashLong(result, this.basePriceAmountMinor, 31);
        result = DataClassHelpers.hashLong(result, this.basePriceBeforeDiscountAmountMinor, 31);
        Integer pupi = this.productUpsaleItemId;
        result = (result + (pupi == null ? 0 : pupi.hashCode())) * 31;
        String puoi = this.productUpsaleOfferId;
        result = (result + (puoi == null ? 0 : puoi.hashCode())) * 31;
        CartNutrition nutrition = this.nutrition;
        result = (result + (nutrition == null ? 0 : nutrition.hashCode())) * 31;
        result = DataClassHelpers.hashString(this.entityType, result, 31);
        result = DataClassHelpers.hashInt(this.entityId, result, 31);
        Integer bi = this.bundleId;
        result = (result + (bi == null ? 0 : bi.hashCode())) * 31;
        BundleCartConfiguration bc = this.bundleConfiguration;
        result = (result + (bc == null ? 0 : bc.hashCode())) * 31;
        return this.bundleSlotSelections.hashCode() + result;
    }

    /**
     * Produces "CartItem(id=..., productId=..., ...)" listing all 21 fields in declaration order.
     * The two helpers write the first four values and their labels, and the chain appends the
     * rest.
     */
    @Override
    public String toString() {
        StringBuilder builder = DataClassHelpers.newBuilder("CartItem(id=", this.id, ", productId=", this.productId,
                ", productName=");
        DataClassHelpers.appendPairs(builder, this.productName, ", productImageKey=", this.productImageKey,
                ", productImageThumbhash=");
        return builder
                .append(this.productImageThumbhash)
                .append(", productConfiguration=")
                .append(this.productConfiguration)
                .append(", configurationChoices=")
                .append(this.configurationChoices)
                .append(", quantity=").append(this.quantity)
                .append(", totalAmountMinor=").append(this.totalAmountMinor)
                .append(", productVariantName=").append(this.productVariantName)
                .append(", productVariantPriceAmountMinor=").append(this.productVariantPriceAmountMinor)
                .append(", basePriceAmountMinor=").append(this.basePriceAmountMinor)
                .append(", basePriceBeforeDiscountAmountMinor=").append(this.basePriceBeforeDiscountAmountMinor)
                .append(", productUpsaleItemId=").append(this.productUpsaleItemId)
                .append(", productUpsaleOfferId=").append(this.productUpsaleOfferId)
                .append(", nutrition=").append(this.nutrition)
                .append(", entityType=").append(this.entityType)
                .append(", entityId=").append(this.entityId)
                .append(", bundleId=").append(this.bundleId)
                .append(", bundleConfiguration=").append(this.bundleConfiguration)
                .append(", bundleSlotSelections=").append(this.bundleSlotSelections)
                .append(")")
                .toString();
    }
}
