package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * A catalog bundle: its id (what a cart's bundle configuration names as bundle_id) and its slots, with the
 * name, price and availability its catalog card shows.
 */
public final class CatalogBundle {
    public static final CatalogBundleCompanion Companion = new CatalogBundleCompanion();
    public static final Lazy[] childSerializers = {null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(CatalogBundleSlotSerializer.INSTANCE)), null, null, null};
    public final int id;
    public final List slots;
    public final String name;
    public final CatalogPrice price;
    public final boolean isAvailable;

    public CatalogBundle(int seen, int id, List slots, String name, CatalogPrice price, boolean isAvailable) {
        if (31 != (seen & 31)) {
            SerializationErrors.throwMissingFieldException(seen, 31, CatalogBundleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.slots = slots;
        this.name = name;
        this.price = price;
        this.isAvailable = isAvailable;
    }

    public static KSerializer serializer() {
        return CatalogBundleSerializer.INSTANCE;
    }
}
