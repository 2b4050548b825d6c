package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** CatalogBundleSlot, as its serializer CatalogBundleSlotSerializer reads and writes it. */
public final class CatalogBundleSlot {
    public static final CatalogBundleSlotCompanion Companion = new CatalogBundleSlotCompanion();
    public static final Lazy[] childSerializers;
    public final int id;
    public final String title;
    public final String description;
    public final int minQuantity;
    public final int maxQuantity;
    public final List choices;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(CatalogBundleSlotChoiceSerializer.INSTANCE))};
    }

    public CatalogBundleSlot(int seen, int id, String title, String description, int minQuantity, int maxQuantity, List choices) {
        if (63 != (seen & 63)) {
            SerializationErrors.throwMissingFieldException(seen, 63, CatalogBundleSlotSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        this.description = description;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        this.choices = choices;
    }

    public static KSerializer serializer() {
        return CatalogBundleSlotSerializer.INSTANCE;
    }
}
