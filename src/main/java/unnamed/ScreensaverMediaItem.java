/*
 * Represents a serializable screensaver media entry with six fields (id, type, picture,
 * durationMs, sortKey, createdAt), all of which must be present when it is built through the
 * seenFields constructor. childSerializers supplies MediaType.serializer() for field 1 on first
 * use and leaves the other slots null. equals compares the int fields by value, type by reference
 * and the remaining objects with Intrinsics.areEqual. hashCode chains all six fields through
 * DataClassHelpers, and toString labels its output KioskScreensaverMediaItem(...).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ScreensaverMediaItem {
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> MediaType.serializer()), null, null, null, null};
    public static final ScreensaverMediaItemCompanion Companion = new ScreensaverMediaItemCompanion();
    public final int durationMs;
    public final int id;
    public final KioskScreensaverMediaPicture picture;
    public final String sortKey;
    public final MediaType type;
    public final String createdAt;

    /**
     * Parameters follow field index order, which matches the bit positions: id is bit 1, type 2,
     * picture 4, durationMs 8, sortKey 16 and createdAt 32; e.g. seenFields 47 lacks sortKey and
     * fails the check.
     */
    public ScreensaverMediaItem(int seenFields, int id, MediaType screensaverMediaType, KioskScreensaverMediaPicture mediaSourceDto, int durationMs, String sortKey, String createdAt) {
        // 63 is 0b111111, one bit per field, so all six fields are required. If any bit is
        // missing, throwMissingFieldException reports it, and throw null stops construction if
        // that call returns.
        if (63 != (seenFields & 63)) {
            SerializationErrors.throwMissingFieldException(seenFields, 63, ScreensaverMediaItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // hashCode calls hashCode on createdAt, picture and type directly, so those three must be
        // non-null for it to work.
        this.id = id;
        this.type = screensaverMediaType;
        this.picture = mediaSourceDto;
        this.durationMs = durationMs;
        this.sortKey = sortKey;
        this.createdAt = createdAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreensaverMediaItem)) {
            return false;
        }
        ScreensaverMediaItem screensaverMediaItem = (ScreensaverMediaItem) obj;
        if (this.id != screensaverMediaItem.id || this.type != screensaverMediaItem.type || !Intrinsics.areEqual(this.picture, screensaverMediaItem.picture) || this.durationMs != screensaverMediaItem.durationMs || !Intrinsics.areEqual(this.sortKey, screensaverMediaItem.sortKey) || !Intrinsics.areEqual(this.createdAt, screensaverMediaItem.createdAt)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Built from the inside out: the id hash × 31 plus the type hash, then × 31 plus the
        // picture hash, then × 31; that result goes with durationMs to combineHash and with
        // sortKey to hashString, and createdAt's hash is added last.
        return this.createdAt.hashCode() + DataClassHelpers.hashString(this.sortKey, DataClassHelpers.combineHash(this.durationMs, (this.picture.hashCode() + ((this.type.hashCode() + (Integer.hashCode(this.id) * 31)) * 31)) * 31, 31), 31);
    }

    public final String toString() {
        int id = this.id;
        MediaType screensaverMediaType = this.type;
        KioskScreensaverMediaPicture mediaSourceDto = this.picture;
        int durationMs = this.durationMs;
        String sortKey = this.sortKey;
        String createdAt = this.createdAt;
        StringBuilder sb = new StringBuilder("KioskScreensaverMediaItem(id=");
        sb.append(id);
        sb.append(", type=");
        sb.append(screensaverMediaType);
        sb.append(", picture=");
        sb.append(mediaSourceDto);
        sb.append(", durationMs=");
        sb.append(durationMs);
        sb.append(", sortKey=");
        return DataClassHelpers.appendParts(sb, sortKey, ", createdAt=", createdAt, ")");
    }
}
