package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * The screensaver media of one kiosk as the app keeps it: its kiosk and company, the playlist
 * revision and the items (written from KioskScreensaverSnapshotSerializer and ScreensaverController).
 */
public final class KioskScreensaverSnapshot {
    public static final KioskScreensaverCompanion Companion = new KioskScreensaverCompanion();
    public static final Lazy[] childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(KioskScreensaverMediaSerializer.INSTANCE))};
    public final int kioskId;
    public final int companyId;
    public final long revision;
    public final List<KioskScreensaverMedia> media;

    public KioskScreensaverSnapshot(int seen, int kioskId, int companyId, long revision, List media) {
        if ((seen & 15) != 15) {
            SerializationErrors.throwMissingFieldException(seen, 15, KioskScreensaverSnapshotSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kioskId = kioskId;
        this.companyId = companyId;
        this.revision = revision;
        this.media = media;
    }

    public KioskScreensaverSnapshot(int kioskId, int companyId, long revision, List<KioskScreensaverMedia> media) {
        this.kioskId = kioskId;
        this.companyId = companyId;
        this.revision = revision;
        this.media = media;
    }

    /** Each item is valid, the revision is not negative and no media id repeats. */
    public final void validate() {
        if (this.revision < 0) {
            throw new IllegalStateException("KIOSK_SCREENSAVER_REVISION_INVALID");
        }
        HashSet<Integer> ids = new HashSet<>();
        for (KioskScreensaverMedia item : this.media) {
            item.validate();
            if (!ids.add(item.mediaId)) {
                throw new IllegalStateException("KIOSK_SCREENSAVER_MEDIA_ID_DUPLICATE");
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KioskScreensaverSnapshot)) return false;
        KioskScreensaverSnapshot o = (KioskScreensaverSnapshot) other;
        return kioskId == o.kioskId && companyId == o.companyId && revision == o.revision && media.equals(o.media);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kioskId, companyId, revision, media);
    }
}
