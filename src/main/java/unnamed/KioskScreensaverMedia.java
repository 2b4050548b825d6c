/*
 * Serializable record of one kiosk screensaver media item, with value equality, a readable
 * toString and a validate method. Deserialization enters through the mask constructor, which
 * demands all six fields, while direct construction null-checks the two strings. validate checks
 * the fields in a fixed order and reports only the first problem, through DataClassHelpers.fail
 * with an error code.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

@Serializable
public final class KioskScreensaverMedia {
    public final int mediaId;
    public final MediaKind mediaType;
    public final KioskScreensaverMediaPicture picture;
    public final int durationMillis;
    public final String sortKey;
    public final String createdAtIso;
    public static final KioskScreensaverMediaCompanion Companion = new KioskScreensaverMediaCompanion();
    /**
     * Per-field serializers in field order. Only the media type slot is filled, and it is built
     * lazily on first use; under PUBLICATION mode, concurrent first uses may each build one, but
     * all callers see the same published value.
     */
    public static final Lazy[] childSerializers;

    static {
        childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> MediaKind.Companion.serializer()), null, null, null, null};
    }

    public KioskScreensaverMedia(int seen, int mediaId, MediaKind mediaType, KioskScreensaverMediaPicture picture, int durationMillis, String sortKey, String createdAtIso) {
        // seen has one bit per field the decoder read, and 63 covers all six; e.g. seen 59 lacks
        // bit 4, the picture, so a missing-field error is raised.
        if ((seen & 63) != 63) {
            SerializationErrors.throwMissingFieldException(seen, 63, KioskScreensaverMediaSerializer.INSTANCE.getDescriptor());
            // If the helper ever returned, throw null would raise a NullPointerException, so
            // construction never finishes with fields unset.
            throw null;
        }
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.picture = picture;
        this.durationMillis = durationMillis;
        this.sortKey = sortKey;
        this.createdAtIso = createdAtIso;
    }

    public KioskScreensaverMedia(int mediaId, MediaKind mediaType, KioskScreensaverMediaPicture picture, int durationMillis, String sortKey, String createdAtIso) {
        sortKey.getClass();
        createdAtIso.getClass();
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.picture = picture;
        this.durationMillis = durationMillis;
        this.sortKey = sortKey;
        this.createdAtIso = createdAtIso;
    }

    public final void validate() {
        // Each failing check returns right after reporting, so one call yields at most one error
        // code; e.g. id 0 with a blank key reports only the id error.
        if (this.mediaId <= 0) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_MEDIA_ID_INVALID");
            return;
        }
        // Blank keys, any key containing '/', and keys the validator flags are all rejected here.
        if (StringsKt.isBlank(this.picture.objectKey) || StringsKt.contains(this.picture.objectKey, '/', false) || ObjectKeyValidator.INSTANCE.isKeyUnsafe(this.picture.objectKey)) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_OBJECT_KEY_INVALID");
            return;
        }
        // With '/' already excluded, the split yields the whole key as its single segment, so this
        // loop rejects exactly the key "..".
        List segments = StringsKt.split(this.picture.objectKey, new char[]{'/'}, false, 0);
        if (!segments.isEmpty()) {
            Iterator it = segments.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual((String) it.next(), "..")) {
                    DataClassHelpers.fail("KIOSK_SCREENSAVER_OBJECT_KEY_INVALID");
                    return;
                }
            }
        }
        Integer width = this.picture.width;
        // Width and height are optional: null passes, and only a present value of zero or below
        // fails.
        if (width != null && width.intValue() <= 0) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_WIDTH_INVALID");
            return;
        }
        Integer height = this.picture.height;
        if (height != null && height.intValue() <= 0) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_HEIGHT_INVALID");
            return;
        }
        if (this.durationMillis <= 0) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_DURATION_INVALID");
            return;
        }
        if (StringsKt.isBlank(this.sortKey)) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_SORT_KEY_INVALID");
            return;
        }
        try {
            // Only whether parsing succeeds matters; any exception from Instant.parse becomes the
            // creation-time error, and the parsed value is not kept.
            java.time.Instant.parse(this.createdAtIso);
        } catch (Exception unused) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_CREATED_AT_INVALID");
        }
    }

    @Override 
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KioskScreensaverMedia)) {
            return false;
        }
        KioskScreensaverMedia media = (KioskScreensaverMedia) other;
        // Compares all six fields, the media type by reference and the others by value or equals.
        if (this.mediaId != media.mediaId || this.mediaType != media.mediaType || !Intrinsics.areEqual(this.picture, media.picture) || this.durationMillis != media.durationMillis || !Intrinsics.areEqual(this.sortKey, media.sortKey) || !Intrinsics.areEqual(this.createdAtIso, media.createdAtIso)) {
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        // Folds in every field that equals compares, from the id onward, so equal objects always
        // get equal hashes.
        return this.createdAtIso.hashCode() + DataClassHelpers.hashString(this.sortKey, DataClassHelpers.hashInt(this.durationMillis, (this.picture.hashCode() + ((this.mediaType.hashCode() + (Integer.hashCode(this.mediaId) * 31)) * 31)) * 31, 31), 31);
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder("KioskScreensaverMedia(id=");
        sb.append(this.mediaId);
        sb.append(", type=");
        sb.append(this.mediaType);
        sb.append(", picture=");
        sb.append(this.picture);
        sb.append(", durationMillis=");
        sb.append(this.durationMillis);
        sb.append(", sortKey=");
        return DataClassHelpers.finish(sb, this.sortKey, ", createdAtIso=", this.createdAtIso, ")");
    }
}
