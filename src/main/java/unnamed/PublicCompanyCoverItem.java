/*
 * Immutable serializable model of one cover media item, built by deserialization through the mask
 * constructor, whose bits mark which properties were read. The first five properties must be
 * present, while the last five become null when absent. Equality, hashing and toString cover all
 * ten properties.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class PublicCompanyCoverItem {
    public final String objectKey;
    public final String thumbhash;
    public final PublicCompanyCoverType type;
    public final String videoUrl;
    public final JsonObject videoPicture;
    public final Double width;
    public final Double height;
    public final String dominantColor;
    public final String originalDominantColor;
    public final Boolean hasTransparency;

    public static final PublicCompanyCoverItemCompanion Companion = new PublicCompanyCoverItemCompanion();
    /**
     * One slot per property in declaration order. Only type, at index 2, gets a lazily built
     * serializer, and the other slots stay null.
     */
    public static final Lazy[] childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> PublicCompanyCoverType.serializer()), null, null, null, null, null, null, null};

    /**
     * Bit n of mask is set when property n was decoded, counting objectKey as bit 0 and
     * hasTransparency as bit 9.
     */
    public PublicCompanyCoverItem(int mask, String objectKey, String thumbhash, PublicCompanyCoverType type, String videoUrl, JsonObject videoPicture, Double width, Double height, String dominantColor, String originalDominantColor, Boolean hasTransparency) {
        // 31 covers bits 0 to 4, the required objectKey, thumbhash, type, videoUrl and
        // videoPicture. For example mask 15 lacks bit 4, so 15 & 31 gives 15, not 31, and the
        // missing-field error is raised with the descriptor.
        if ((mask & 31) != 31) {
            SerializationErrors.throwMissingFieldException(mask, 31, PublicCompanyCoverItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.objectKey = objectKey;
        this.thumbhash = thumbhash;
        this.type = type;
        this.videoUrl = videoUrl;
        this.videoPicture = videoPicture;
        // For the optional properties, a clear bit stores null whatever argument was passed. With
        // mask 63 only bit 5 of these is set, so width is kept and height through hasTransparency
        // become null.
        if ((mask & 32) == 0) {
            this.width = null;
        } else {
            this.width = width;
        }
        if ((mask & 64) == 0) {
            this.height = null;
        } else {
            this.height = height;
        }
        if ((mask & 128) == 0) {
            this.dominantColor = null;
        } else {
            this.dominantColor = dominantColor;
        }
        if ((mask & 256) == 0) {
            this.originalDominantColor = null;
        } else {
            this.originalDominantColor = originalDominantColor;
        }
        if ((mask & 512) == 0) {
            this.hasTransparency = null;
        } else {
            this.hasTransparency = hasTransparency;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PublicCompanyCoverItem)) return false;
        PublicCompanyCoverItem publicCompanyCoverItem = (PublicCompanyCoverItem) obj;
        if (Intrinsics.areEqual(this.objectKey, publicCompanyCoverItem.objectKey)) {
            if (Intrinsics.areEqual(this.thumbhash, publicCompanyCoverItem.thumbhash)) {
                // type is compared by reference. The boxed Doubles go through equals, so two NaN
                // widths count as equal and 0.0 differs from -0.0.
                if (this.type != publicCompanyCoverItem.type) return false;
                if (!Intrinsics.areEqual(this.videoUrl, publicCompanyCoverItem.videoUrl)) return false;
                if (!Intrinsics.areEqual(this.videoPicture, publicCompanyCoverItem.videoPicture)) return false;
                if (!Intrinsics.areEqual(this.width, publicCompanyCoverItem.width)) return false;
                if (!Intrinsics.areEqual(this.height, publicCompanyCoverItem.height)) return false;
                if (!Intrinsics.areEqual(this.dominantColor, publicCompanyCoverItem.dominantColor)) return false;
                if (!Intrinsics.areEqual(this.originalDominantColor, publicCompanyCoverItem.originalDominantColor)) return false;
                if (!Intrinsics.areEqual(this.hasTransparency, publicCompanyCoverItem.hasTransparency)) return false;
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Hashes the same ten fields that equals compares, so equal items get equal hash codes.
     */
    @Override
    public final int hashCode() {
        // objectKey and type are hashed without a null check, so both must be non-null here.
        // Required properties such as videoUrl may still hold null.
        int result = this.objectKey.hashCode() * 31;
        result = DataClassHelpers.hashString(this.thumbhash, result, 31);
        result = (this.type.hashCode() + result) * 31;
        result = (result + (this.videoUrl == null ? 0 : this.videoUrl.hashCode())) * 31;
        result = (result + (this.videoPicture == null ? 0 : this.videoPicture.hashCode())) * 31;
        result = (result + (this.width == null ? 0 : this.width.hashCode())) * 31;
        result = (result + (this.height == null ? 0 : this.height.hashCode())) * 31;
        result = (result + (this.dominantColor == null ? 0 : this.dominantColor.hashCode())) * 31;
        result = (result + (this.originalDominantColor == null ? 0 : this.originalDominantColor.hashCode())) * 31;
        // The last field is added without the multiply by 31, ending the running result * 31 +
        // field chain.
        int underlying = result + (this.hasTransparency != null ? this.hasTransparency.hashCode() : 0);
        return underlying;
    }

    @Override
    public final String toString() {
        return "PublicCompanyCoverItem(objectKey=" + this.objectKey + ", thumbhash=" + this.thumbhash + ", type=" + this.type + ", videoUrl=" + this.videoUrl + ", videoPicture=" + this.videoPicture + ", width=" + this.width + ", height=" + this.height + ", dominantColor=" + this.dominantColor + ", originalDominantColor=" + this.originalDominantColor + ", hasTransparency=" + this.hasTransparency + ")";
    }
}
