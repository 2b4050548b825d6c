/*
 * Metadata entry carrying one presentation timestamp in microseconds, compared and hashed by that
 * value alone.
 */
package unnamed;

public final class ThumbnailMetadata implements MetadataEntry {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses an exact class match, not instanceof, so only another ThumbnailMetadata with the
        // same timestamp is equal.
        if (obj == null || ThumbnailMetadata.class != obj.getClass()) return false;
        return this.presentationTimeUs == ((ThumbnailMetadata) obj).presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31, the usual seed for a one-field hash.
        return CardUtils.hashLong(this.presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
    }
}
