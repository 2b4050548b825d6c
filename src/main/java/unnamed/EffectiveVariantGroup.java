package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** EffectiveVariantGroup, as its serializer EffectiveVariantGroupSerializer reads and writes it. */
public final class EffectiveVariantGroup {
    public static final Lazy[] lazySerializers;
    public final int id;
    public final String title;
    public final JsonObject picture;
    public final String sortKey;
    public final Visibility state;
    public final int minQuantity;
    public final Integer maxQuantity;
    public final boolean allowRepeated;
    public final int includedCount;
    public final FreeAllocationMode freeAllocationMode;
    public final List modifiers;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializers = new Lazy[]{null, null, null, null, LazyKt.lazy(mode, () -> Visibility.serializer()), null, null, null, null, LazyKt.lazy(mode, () -> FreeAllocationMode.serializer()), LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))};
    }

    public EffectiveVariantGroup(int seen, int id, String title, JsonObject picture, String sortKey, Visibility state, int minQuantity, Integer maxQuantity, boolean allowRepeated, int includedCount, FreeAllocationMode freeAllocationMode, List modifiers) {
        if (2047 != (seen & 2047)) {
            SerializationErrors.throwMissingFieldException(seen, 2047, EffectiveVariantGroupSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        this.picture = picture;
        this.sortKey = sortKey;
        this.state = state;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        this.allowRepeated = allowRepeated;
        this.includedCount = includedCount;
        this.freeAllocationMode = freeAllocationMode;
        this.modifiers = modifiers;
    }

    public static KSerializer serializer() {
        return EffectiveVariantGroupSerializer.INSTANCE;
    }
}
