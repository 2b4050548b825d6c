package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** KioskAutoCollectionDaypart, as its serializer KioskAutoCollectionDaypartSerializer reads and writes it. */
public final class KioskAutoCollectionDaypart {
    public static final Lazy[] childSerializers;
    public final KioskAutoCollectionDaypartKey key;
    public final int fromHour;
    public final int toHour;
    public final List collections;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{LazyKt.lazy(mode, () -> KioskAutoCollectionDaypartKey.serializer()), null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))};
    }

    public KioskAutoCollectionDaypart(int seen, KioskAutoCollectionDaypartKey key, int fromHour, int toHour, List collections) {
        if (15 != (seen & 15)) {
            SerializationErrors.throwMissingFieldException(seen, 15, KioskAutoCollectionDaypartSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.fromHour = fromHour;
        this.toHour = toHour;
        this.collections = collections;
    }

    public static KSerializer serializer() {
        return KioskAutoCollectionDaypartSerializer.INSTANCE;
    }
}
