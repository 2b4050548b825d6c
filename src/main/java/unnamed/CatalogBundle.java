package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * A catalog bundle: its id (what a cart's bundle configuration names as bundle_id) and its slots, the
 * only parts of it that the app's other models name.
 */
public final class CatalogBundle {
    public static final CatalogBundleCompanion Companion = new CatalogBundleCompanion();
    public static final Lazy[] childSerializers = {null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(CatalogBundleSlotSerializer.INSTANCE))};
    public final int id;
    public final List slots;

    public CatalogBundle(int seen, int id, List slots) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, CatalogBundleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.slots = slots;
    }

    public static KSerializer serializer() {
        return CatalogBundleSerializer.INSTANCE;
    }
}
