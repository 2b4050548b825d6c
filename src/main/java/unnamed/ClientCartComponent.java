package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** ClientCartComponent, as its serializer ClientCartComponentSerializer reads and writes it. */
public final class ClientCartComponent {
    public static final Lazy[] childSerializers;
    public final Integer bundleSlotId;
    public final Integer bundleSlotChoiceId;
    public final int catalogEntityId;
    public final int productId;
    public final int productVariantId;
    public final String productName;
    public final String productVariantName;
    public final JsonObject picture;
    public final ClientCartNutrition nutrition;
    public final int basePriceMinor;
    public final int basePriceBeforeDiscountMinor;
    public final List modifiers;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))};
    }

    public ClientCartComponent(int seen, Integer bundleSlotId, Integer bundleSlotChoiceId, int catalogEntityId, int productId, int productVariantId, String productName, String productVariantName, JsonObject picture, ClientCartNutrition nutrition, int basePriceMinor, int basePriceBeforeDiscountMinor, List modifiers) {
        if (4095 != (seen & 4095)) {
            SerializationErrors.throwMissingFieldException(seen, 4095, ClientCartComponentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.bundleSlotId = bundleSlotId;
        this.bundleSlotChoiceId = bundleSlotChoiceId;
        this.catalogEntityId = catalogEntityId;
        this.productId = productId;
        this.productVariantId = productVariantId;
        this.productName = productName;
        this.productVariantName = productVariantName;
        this.picture = picture;
        this.nutrition = nutrition;
        this.basePriceMinor = basePriceMinor;
        this.basePriceBeforeDiscountMinor = basePriceBeforeDiscountMinor;
        this.modifiers = modifiers;
    }

    public static KSerializer serializer() {
        return ClientCartComponentSerializer.INSTANCE;
    }
}
