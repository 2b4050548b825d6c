/*
 * Request states with a lazily built kotlinx serializer that writes each constant under a
 * lowercase serial name.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.KioskOrderReceipt.Status: its constants in the order of their serial names. */
public enum RequestStatus {
    PENDING,
    IN_PROGRESS,
    ISSUED,
    FAILED,
    NEEDS_REVIEW;

    private static KSerializer cachedSerializer;

    /**
     * Synchronized so concurrent first calls build only one serializer. Names and annotation slots
     * are matched to values() by position, so adding or reordering constants needs the same change
     * in both arrays.
     */
    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskOrderReceipt.Status", values(), new String[]{"pending", "in_progress", "issued", "failed", "needs_review"}, new Annotation[][]{null, null, null, null, null});
        }
        return cachedSerializer;
    }
}
