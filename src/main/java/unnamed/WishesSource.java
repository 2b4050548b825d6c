package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.KioskReceiptSettings.WishesSource: its constants in the order of their serial names. */
public enum WishesSource {
    BUILTIN,
    CUSTOM;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskReceiptSettings.WishesSource", values(), new String[]{"builtin", "custom"}, new Annotation[][]{null, null});
        }
        return cachedSerializer;
    }
}
