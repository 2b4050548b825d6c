package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** CompanyAppearance, as its serializer CompanyAppearanceSerializer reads and writes it. */
public final class CompanyAppearance {
    public static final Lazy[] childSerializers;
    public final JsonObject colors;
    public final List fonts;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))};
    }

    public CompanyAppearance(int seen, JsonObject colors, List fonts) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, CompanyAppearanceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.colors = colors;
        this.fonts = fonts;
    }

    public static KSerializer serializer() {
        return CompanyAppearanceSerializer.INSTANCE;
    }
}
