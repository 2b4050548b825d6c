/*
 * Mutable description of one timeline window: the media item, the manifest, the timing values, the
 * seek and dynamic flags and the period range. set overwrites every field in one call, so a reused
 * instance keeps nothing from earlier use, and equals and hashCode cover the full field set. The
 * static block builds PLACEHOLDER_TIMELINE, the item used whenever none is given.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MediaTimeline {
    /**
     * Shared identity object; set gives every window this uid, so uids compare equal by reference.
     */
    public static final Object PLACEHOLDER_UID = new Object();
    public static final MediaItem PLACEHOLDER_TIMELINE;
    public Object uid = PLACEHOLDER_UID;
    public MediaItem mediaItem = PLACEHOLDER_TIMELINE;
    public long elapsedRealtimeMs;
    public long durationUs;
    public boolean isSeekable;
    public boolean isDynamic;
    public ManifestHolder manifest;
    public long defaultPositionUs;
    public long ptsOffsetUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;
    public boolean isPlaceholder;
    public long windowStartTimeMs;

    static {
        TimelineIdProvider idProvider = new TimelineIdProvider();
        List emptyList = Collections.EMPTY_LIST;
        FrozenList emptyEntries = FrozenList.EMPTY;
        MediaItemBuilder builder = new MediaItemBuilder();
        MediaItemDefaults defaults = MediaItemDefaults.DEFAULTS;
        Uri uri = Uri.EMPTY;
        // Uri.EMPTY is non-null, so a config is always built here.
        MediaSourceConfig sourceConfig = uri != null
                ? new MediaSourceConfig(uri, null, null, emptyList, emptyEntries, -9223372036854775807L) : null;
        PLACEHOLDER_TIMELINE = new MediaItem("androidx.media3.common.Timeline", new PeriodSupplier(idProvider), sourceConfig, new ManifestHolder(builder), TimelineValues.DEFAULT, defaults);
        IntListFactory.of(1, 2, 3, 4, 5);
        IntListFactory.of(6, 7, 8, 9, 10);
        IntKeys.toKey(11);
        IntKeys.toKey(12);
        IntKeys.toKey(13);
    }

    public final boolean hasManifest() {
        return manifest != null;
    }

    /**
     * Resets the whole window. A null mediaItem falls back to PLACEHOLDER_TIMELINE, the three time
     * fields take the same constant passed as the placeholder config's last argument, the period
     * range becomes 0..0 and isPlaceholder is cleared.
     */
    public final void set(MediaItem mediaItem, boolean isSeekable, boolean isDynamic, ManifestHolder parser, long durationUs, long ptsOffsetUs) {

        uid = PLACEHOLDER_UID;
        if (mediaItem == null) {
            mediaItem = PLACEHOLDER_TIMELINE;
        }
        this.mediaItem = mediaItem;

        windowStartTimeMs = -9223372036854775807L;
        elapsedRealtimeMs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.manifest = parser;
        this.defaultPositionUs = durationUs;
        this.ptsOffsetUs = ptsOffsetUs;
        firstPeriodIndex = 0;
        lastPeriodIndex = 0;
        positionInFirstPeriodUs = 0;
        isPlaceholder = false;
    }

    /**
     * Equality needs the exact same class and equal values in all fourteen fields. uid, mediaItem
     * and manifest go through Objects.equals, so two null manifests match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && MediaTimeline.class.equals(obj.getClass())) {
                MediaTimeline other = (MediaTimeline) obj;
                if (Objects.equals(uid, other.uid) && Objects.equals(mediaItem, other.mediaItem)
                        && Objects.equals(manifest, other.manifest) && windowStartTimeMs == other.windowStartTimeMs
                        && elapsedRealtimeMs == other.elapsedRealtimeMs && durationUs == other.durationUs
                        && isSeekable == other.isSeekable && isDynamic == other.isDynamic
                        && isPlaceholder == other.isPlaceholder && defaultPositionUs == other.defaultPositionUs
                        && ptsOffsetUs == other.ptsOffsetUs && firstPeriodIndex == other.firstPeriodIndex
                        && lastPeriodIndex == other.lastPeriodIndex
                        && positionInFirstPeriodUs == other.positionInFirstPeriodUs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same fields as equals, so equal windows hash alike. The fields are combined with
     * multipliers of 31 (961 after mediaItem), and a null manifest counts as 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = (this.uid.hashCode() + 217) * 31;

        int hashCode4 = (hashCode + this.mediaItem.hashCode()) * 961;

        ManifestHolder manifestHolder = this.manifest;
        int hashCode5 = hashCode4 + (manifestHolder == null ? 0 : manifestHolder.hashCode());
        long windowStartTimeMs = this.windowStartTimeMs;
        int hashCode6 = hashCode5 * 31;
        // Each long is folded to an int as (v >>> 32) ^ v: for 0x0000000100000002 the halves XOR
        // to 3.
        int hashCode7 = (int) ((windowStartTimeMs >>> 32) ^ windowStartTimeMs);
        long elapsedRealtimeMs = this.elapsedRealtimeMs;

        int hashCode8 = (((hashCode6 + hashCode7) * 31) + ((int) ((elapsedRealtimeMs >>> 32) ^ elapsedRealtimeMs))) * 31;
        long durationUs = this.durationUs;
        int hashCode9 = (hashCode8 + ((int) ((durationUs >>> 32) ^ durationUs))) * 31;
        int hashCode10 = this.isSeekable ? 1 : 0;

        int hashCode11 = ((hashCode9 + hashCode10) * 31) + (this.isDynamic ? 1 : 0);

        int hashCode12 = (hashCode11 * 31) + (this.isPlaceholder ? 1 : 0);

        long defaultPositionUs = this.defaultPositionUs;
        int hashCode13 = (hashCode12 * 31) + ((int) ((defaultPositionUs >>> 32) ^ defaultPositionUs));

        long ptsOffsetUs = this.ptsOffsetUs;
        int hashCode14 = (hashCode13 * 31) + ((int) ((ptsOffsetUs >>> 32) ^ ptsOffsetUs));

        int i = (hashCode14 * 31) + this.firstPeriodIndex;

        int j = (i * 31) + this.lastPeriodIndex;

        long positionInFirstPeriodUs = this.positionInFirstPeriodUs;
        return (j * 31) + ((int) ((positionInFirstPeriodUs >>> 32) ^ positionInFirstPeriodUs));
    }
}
