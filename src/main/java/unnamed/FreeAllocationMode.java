package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.EffectiveVariantGroup.FreeAllocationMode: its constants in the order of their serial names. */
public enum FreeAllocationMode {
    NONE,
    EQUAL_UNIT_PRICE,
    PROVIDER_QUOTE;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.EffectiveVariantGroup.FreeAllocationMode", values(), new String[]{"none", "equal_unit_price", "provider_quote"}, new Annotation[][]{null, null, null});
        }
        return cachedSerializer;
    }
}
