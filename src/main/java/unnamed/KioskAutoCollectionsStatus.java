package unnamed;

import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.KioskAutoCollections.Status: its constants in the order of their serial names. */
public enum KioskAutoCollectionsStatus {
    READY,
    FALLBACK;

    public static final KioskAutoCollectionsSerializerAccessor Companion = new KioskAutoCollectionsSerializerAccessor();
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskAutoCollections.Status", values(), new String[]{"ready", "fallback"}, new Annotation[][]{null, null}));
}
