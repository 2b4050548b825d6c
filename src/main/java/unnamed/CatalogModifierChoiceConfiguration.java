package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** CatalogModifierChoiceConfiguration, as its serializer CatalogModifierChoiceConfigurationSerializer reads and writes it. */
public final class CatalogModifierChoiceConfiguration {
    public static final Lazy[] serializers;
    public final CacheControlMode mode;
    public final List modifierGroupIds;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{LazyKt.lazy(mode, () -> CacheControlMode.Companion.serializer()), LazyKt.lazy(mode, () -> new ArrayListSerializer(IntSerializer.INSTANCE))};
    }

    public CatalogModifierChoiceConfiguration(int seen, CacheControlMode mode, List modifierGroupIds) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, CatalogModifierChoiceConfigurationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.mode = mode;
        this.modifierGroupIds = modifierGroupIds;
    }

    public static KSerializer serializer() {
        return CatalogModifierChoiceConfigurationSerializer.INSTANCE;
    }
}
