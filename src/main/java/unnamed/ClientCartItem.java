/*
 * Immutable serializable value for one cart line, holding its identifiers, the chosen variant and
 * upsale, picture, nutrition, prices and the modifier, component and validation-issue lists. The
 * seen0 constructor checks a presence bitmask against ClientCartItemSerializer's descriptor, and
 * the plain field-by-field path is used once it passes. equals, hashCode and toString cover all
 * twenty properties in declaration order. Companion and $childSerializers supply the serializer
 * and the serializers for entityType and the three list properties.
 */
package unnamed;

import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

/**
 * Client-facing cart line item.
 */
@Serializable
public final class ClientCartItem {
	public final String cartItemId;

	public final int catalogEntityId;

	public final CatalogEntityType entityType;

	public final Integer entityId;

	public final String entityName;

	public final int quantity;

	public final JsonObject configuration;

	public final Integer productVariantId;

	public final String productVariantName;

	public final Integer productUpsaleItemId;

	public final String productUpsaleOfferId;

	public final JsonObject picture;

	public final ClientCartNutrition nutrition;

	public final Integer unitPriceMinor;

	public final Integer unitPriceBeforeDiscountMinor;

	public final Integer unitDiscountMinor;

	public final Integer totalAmountMinor;

	public final List modifiers;

	public final List components;

	public final List validationIssues;

	/**
	 * Indexed by property position. It is non-null only at 2 (entityType) and at 17 to 19
	 * (modifiers, components, validationIssues), and each of those is built by
	 * AppUtils.createValuesTable with LazyMode3.PUBLICATION.
	 */
	public static final Lazy[] $childSerializers;

	public static final ContentSerializerHolder Companion = new ContentSerializerHolder();

	static {
		$childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> CatalogEntityType.serializer()), null, null, null, null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ClientCartComponentSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ClientCartValidationIssueSerializer.INSTANCE))};
	}

	public String getCartItemId() {
		return this.cartItemId;
	}

	public Integer getProductUpsaleItemId() {
		return this.productUpsaleItemId;
	}

	public String getProductUpsaleOfferId() {
		return this.productUpsaleOfferId;
	}

	public ClientCartItem(int seen0, String cartItemId, int catalogEntityId, CatalogEntityType entityType, Integer entityId, String entityName, int quantity, JsonObject configuration, Integer productVariantId, String productVariantName, Integer productUpsaleItemId, String productUpsaleOfferId, JsonObject picture, ClientCartNutrition nutrition, Integer unitPriceMinor, Integer unitPriceBeforeDiscountMinor, Integer unitDiscountMinor, Integer totalAmountMinor, List modifiers, List components, List validationIssues) {
		super();
		// seen0 carries one bit per property, and 1048575 is the low 20 bits, one for each of the
		// 20 properties. Any clear bit fails; for example, seen0 1048574 has bit 0 clear.
		if (1048575 != (seen0 & 1048575)) {
			SerializationErrors.throwMissingFieldException(seen0, 1048575, ClientCartItemSerializer.INSTANCE.getDescriptor());
			// Reached only if throwMissingField returns; throw null then raises
			// NullPointerException, so no partially filled item is built.
			throw null;
		}
		this.cartItemId = cartItemId;
		this.catalogEntityId = catalogEntityId;
		this.entityType = entityType;
		this.entityId = entityId;
		this.entityName = entityName;
		this.quantity = quantity;
		this.configuration = configuration;
		this.productVariantId = productVariantId;
		this.productVariantName = productVariantName;
		this.productUpsaleItemId = productUpsaleItemId;
		this.productUpsaleOfferId = productUpsaleOfferId;
		this.picture = picture;
		this.nutrition = nutrition;
		this.unitPriceMinor = unitPriceMinor;
		this.unitPriceBeforeDiscountMinor = unitPriceBeforeDiscountMinor;
		this.unitDiscountMinor = unitDiscountMinor;
		this.totalAmountMinor = totalAmountMinor;
		this.modifiers = modifiers;
		this.components = components;
		this.validationIssues = validationIssues;
	}

	@Override
	public boolean equals(Object other) {
		// Compares every property in declaration order and stops at the first difference. The int
		// fields and entityType use ==, so entityType values must be the same instance, and the
		// rest go through Equality.equal.
		if (this == other) {
			return true;
		}
		if (!(other instanceof ClientCartItem)) {
			return false;
		}
		ClientCartItem thatItem = (ClientCartItem)other;
		if (!Intrinsics.areEqual(this.cartItemId, thatItem.cartItemId)) {
			return false;
		}
		if (this.catalogEntityId != thatItem.catalogEntityId) {
			return false;
		}
		if (this.entityType != thatItem.entityType) {
			return false;
		}
		if (!Intrinsics.areEqual(this.entityId, thatItem.entityId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.entityName, thatItem.entityName)) {
			return false;
		}
		if (this.quantity != thatItem.quantity) {
			return false;
		}
		if (!Intrinsics.areEqual(this.configuration, thatItem.configuration)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.productVariantId, thatItem.productVariantId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.productVariantName, thatItem.productVariantName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.productUpsaleItemId, thatItem.productUpsaleItemId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.productUpsaleOfferId, thatItem.productUpsaleOfferId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.picture, thatItem.picture)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.nutrition, thatItem.nutrition)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.unitPriceMinor, thatItem.unitPriceMinor)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.unitPriceBeforeDiscountMinor, thatItem.unitPriceBeforeDiscountMinor)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.unitDiscountMinor, thatItem.unitDiscountMinor)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.totalAmountMinor, thatItem.totalAmountMinor)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.modifiers, thatItem.modifiers)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.components, thatItem.components)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.validationIssues, thatItem.validationIssues)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Uses the 31-multiplier scheme over all twenty properties in order. cartItemId,
		// entityType, configuration and the three lists are hashed without a null check, so they
		// must be non-null, while each nullable property adds 0 when null.
		int result = this.cartItemId.hashCode() * 31;
		result = DataClassHelpers.hashStep(this.catalogEntityId, result, 31);
		result = (this.entityType.hashCode() + result) * 31;
		result = (result + (this.entityId == null ? 0 : this.entityId.hashCode())) * 31;
		result = (result + (this.entityName == null ? 0 : this.entityName.hashCode())) * 31;
		result = DataClassHelpers.hashStep(this.quantity, result, 31);
		result = (this.configuration.hashCode() + result) * 31;
		result = (result + (this.productVariantId == null ? 0 : this.productVariantId.hashCode())) * 31;
		result = (result + (this.productVariantName == null ? 0 : this.productVariantName.hashCode())) * 31;
		result = (result + (this.productUpsaleItemId == null ? 0 : this.productUpsaleItemId.hashCode())) * 31;
		result = (result + (this.productUpsaleOfferId == null ? 0 : this.productUpsaleOfferId.hashCode())) * 31;
		result = (result + (this.picture == null ? 0 : this.picture.hashCode())) * 31;
		result = (result + (this.nutrition == null ? 0 : this.nutrition.hashCode())) * 31;
		result = (result + (this.unitPriceMinor == null ? 0 : this.unitPriceMinor.hashCode())) * 31;
		result = (result + (this.unitPriceBeforeDiscountMinor == null ? 0 : this.unitPriceBeforeDiscountMinor.hashCode())) * 31;
		result = (result + (this.unitDiscountMinor == null ? 0 : this.unitDiscountMinor.hashCode())) * 31;
		// Folds in totalAmountMinor, then modifiers and components through FormatUtils.mixHash.
		// validationIssues is added last, with no further multiply.
		result = DataClassHelpers.mixHash(DataClassHelpers.mixHash((result + (this.totalAmountMinor != null ? this.totalAmountMinor.hashCode() : 0)) * 31, 31, this.modifiers), 31, this.components);
		return this.validationIssues.hashCode() + result;
	}

	@Override
	public String toString() {
		// The output has the form ClientCartItem(cartItemId=..., catalogEntityId=..., ...), with
		// every property as a name=value pair in declaration order.
		StringBuilder builder = DataClassHelpers.startPair(catalogEntityId, "ClientCartItem(cartItemId=", cartItemId, ", catalogEntityId=", ", entityType=");
		builder.append(entityType);
		builder.append(", entityId=");
		builder.append(entityId);
		builder.append(", entityName=");
		DataClassHelpers.appendField(builder, entityName, ", quantity=", quantity, ", configuration=");
		return builder.append(configuration).append(", productVariantId=").append(productVariantId).append(", productVariantName=").append(productVariantName)
				.append(", productUpsaleItemId=").append(productUpsaleItemId).append(", productUpsaleOfferId=").append(productUpsaleOfferId)
				.append(", picture=").append(picture).append(", nutrition=").append(nutrition).append(", unitPriceMinor=").append(unitPriceMinor)
				.append(", unitPriceBeforeDiscountMinor=").append(unitPriceBeforeDiscountMinor).append(", unitDiscountMinor=").append(unitDiscountMinor)
				.append(", totalAmountMinor=").append(totalAmountMinor).append(", modifiers=").append(modifiers).append(", components=")
				.append(components).append(", validationIssues=").append(validationIssues).append(")").toString();
	}
}
