package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonObject;

/** QuickRestoOrder, as its serializer QuickRestoOrderSerializer reads and writes it. */
public final class QuickRestoOrder {
    public static final Lazy[] lazySerializers;
    public final String id;
    public final String identifierForClient;
    public final String status;
    public final List guests;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializers = new Lazy[]{null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonObject.Companion.serializer()))};
    }

    public QuickRestoOrder(int seen, String id, String identifierForClient, String status, List guests) {
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFieldException(seen, 1, QuickRestoOrderSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((seen & 2) == 0) {
            this.identifierForClient = null;
        } else {
            this.identifierForClient = identifierForClient;
        }
        if ((seen & 4) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
        if ((seen & 8) == 0) {
            this.guests = CollectionsKt.emptyList();
        } else {
            this.guests = guests;
        }
    }

    public static KSerializer serializer() {
        return QuickRestoOrderSerializer.INSTANCE;
    }
}
