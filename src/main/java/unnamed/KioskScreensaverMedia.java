package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

/**
 * Serializable screensaver media item. validate() checks the fields in order and reports only the
 * first invalid one through ErrorLog.raise.
 */
@Serializable
public final class KioskScreensaverMedia {
    public final int mediaId;
    public final MediaKind mediaType;
    public final KioskScreensaverMediaPicture picture;
    public final int durationMillis;
    public final String sortKey;
    public final String createdAtIso;
    public static final KioskScreensaverMediaCompanion Companion = new KioskScreensaverMediaCompanion();
    public static final Lazy[] childSerializers;

    static {
        // Only slot 1, matching the mediaType field, gets a lazily built serializer. The null
        // slots need no extra serializer.
        childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> MediaKind.Companion.serializer()), null, null, null, null};
    }

    public KioskScreensaverMedia(int i, int i2, MediaKind mediaKind, KioskScreensaverMediaPicture mediaSource, int i3, String str, String str2) {
        // The six low bits mark which fields were read, one per field, and all six are required. A
        // mask of 31, for example, fails because bit 32 is unset.
        if ((i & 63) != 63) {
            SerializationErrors.throwMissingFieldException(i, 63, KioskScreensaverMediaSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.mediaId = i2;
        this.mediaType = mediaKind;
        this.picture = mediaSource;
        this.durationMillis = i3;
        this.sortKey = str;
        this.createdAtIso = str2;
    }

    public KioskScreensaverMedia(int i, MediaKind mediaKind, KioskScreensaverMediaPicture mediaSource, int i2, String str, String str2) {
        // Both strings are null-checked here, so a null fails at construction rather than later in
        // hashCode or validate.
        str.getClass();
        str2.getClass();
        this.mediaId = i;
        this.mediaType = mediaKind;
        this.picture = mediaSource;
        this.durationMillis = i2;
        this.sortKey = str;
        this.createdAtIso = str2;
    }

    public final void validate() {
        if (this.mediaId <= 0) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_MEDIA_ID_INVALID");
            return;
        }
        // The object key must be non-blank, contain no '/', and pass the key validator.
        if (StringsKt.isBlank(this.picture.objectKey) || StringsKt.contains(this.picture.objectKey, '/', false) || ObjectKeyValidator.INSTANCE.isKeyUnsafe(this.picture.objectKey)) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_OBJECT_KEY_INVALID");
            return;
        }
        // Any segment equal to ".." also rejects the key.
        List split = StringsKt.split(this.picture.objectKey, new char[]{'/'}, false, 0);
        if (!split.isEmpty()) {
            Iterator it = split.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual((String) it.next(), "..")) {
                    DataClassHelpers.fail("KIOSK_SCREENSAVER_OBJECT_KEY_INVALID");
                    return;
                }
            }
        }
        // Width and height are optional. When present, each must be positive.
        Integer num = this.picture.width;
        if (num != null && num.intValue() <= 0) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_WIDTH_INVALID");
            return;
        }
        Integer num2 = this.picture.height;
        if (num2 != null && num2.intValue() <= 0) {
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
        // createdAtIso only has to parse as an instant; the parsed value is discarded. Any
        // exception from parsing is reported as CREATED_AT_INVALID.
        try {
            java.time.Instant.parse(this.createdAtIso);
        } catch (Exception unused) {
            DataClassHelpers.fail("KIOSK_SCREENSAVER_CREATED_AT_INVALID");
        }
    }

    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskScreensaverMedia)) {
            return false;
        }
        KioskScreensaverMedia kioskScreensaverMedia = (KioskScreensaverMedia) obj;
        if (this.mediaId != kioskScreensaverMedia.mediaId || this.mediaType != kioskScreensaverMedia.mediaType || !Intrinsics.areEqual(this.picture, kioskScreensaverMedia.picture) || this.durationMillis != kioskScreensaverMedia.durationMillis || !Intrinsics.areEqual(this.sortKey, kioskScreensaverMedia.sortKey) || !Intrinsics.areEqual(this.createdAtIso, kioskScreensaverMedia.createdAtIso)) {
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        // Combines the same six fields that equals compares, each step multiplying by 31, so equal
        // objects get equal hashes.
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
