/*
 * Enumerates two media kinds, each carrying the serial label that it prints as and is serialized
 * under.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.KioskScreensaverMediaItem.Type: its constants in the order of their serial names. */
public enum MediaType {
    IMAGE("image"),
    VIDEO("video");

    private static KSerializer cachedSerializer;
    public final String label;

    MediaType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }

    public static synchronized KSerializer serializer() {
        // The serializer is created on the first call, and static synchronized makes concurrent
        // first calls build only one. Serial names are matched to values() by position, so
        // reordering the constants needs the name array reordered too.
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskScreensaverMediaItem.Type", values(), new String[]{"image", "video"}, new Annotation[][]{null, null});
        }
        return cachedSerializer;
    }
}
