/*
 * Immutable catalog product record built for a serialization framework. The seenFields constructor
 * is the deserialization path and checks that every field arrived; the plain constructor takes
 * values as given. Serial field order is the constructor parameter order, id first and upsale
 * last, and childSerializers, equals, hashCode and toString all follow it. Only the three list
 * fields get lazily created serializers; the other slots are null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class CatalogProduct {
    public static final ProductSerializerAccessor Companion = new ProductSerializerAccessor();
    /**
     * Indexed by serial field position: 14 is labels, 17 is variants and 18 is upsale. Inserting a
     * constructor parameter shifts these indices.
     */
    public static final Lazy[] childSerializers;
    public final boolean isAlcohol;
    public final boolean isAvailable;
    public final boolean isDisplayOnly;
    public final boolean isMarked;
    /**
     * Must be non-null: hashCode calls hashCode on it directly. The same holds for name,
     * description, mainPicture, variants and upsale.
     */
    public final List labels;
    public final int likeCount;
    public final String name;
    /**
     * May be null, as may videoUrl, videoPicture, the three landscape fields and subtitle;
     * hashCode counts a null as 0.
     */
    public final JsonObject previewPicture;
    public final String subtitle;
    public final int id;
    public final String videoUrl;
    public final String mainLandscapeVideoUrl;
    public final List variants;
    public final JsonObject mainPicture;
    public final String description;
    public final JsonObject videoPicture;
    public final JsonObject mainLandscapePicture;
    public final JsonObject mainLandscapeVideoPicture;
    public final List upsale;

    static {
        Function0 labelsSerializer = () -> new ArrayListSerializer(CatalogProductLabelReadSerializer.INSTANCE);
        // All three lazy serializers share this mode, so each is built at most once on first use
        // rather than in the static initializer.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;

        Lazy[] serializers = new Lazy[19];
        serializers[0] = null;
        serializers[1] = null;
        serializers[2] = null;
        serializers[3] = null;
        serializers[4] = null;
        serializers[5] = null;
        serializers[6] = null;
        serializers[7] = null;
        serializers[8] = null;
        serializers[9] = null;
        serializers[10] = null;
        serializers[11] = null;
        serializers[12] = null;
        serializers[13] = null;
        // Slot 14 matches labels, the 15th constructor parameter.
        serializers[14] = LazyKt.lazy(mode, labelsSerializer);
        serializers[15] = null;
        serializers[16] = null;
        // Slots 17 and 18 match variants and upsale; the factory argument 0 or 1 picks which
        // serializer is built.
        serializers[17] = LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE));
        serializers[18] = LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE));
        childSerializers = serializers;
    }

    /**
     * Bit i of seenFields marks field i as present, and 524287 is 2^19 - 1, the low 19 bits.
     * Example: if previewPicture (bit 3) is missing, seenFields & 524287 is 524279, which differs
     * from the mask, so the missing-field error is raised. Bits above 19 are ignored.
     */
    public CatalogProduct(int seenFields, int id, String name, String description, JsonObject previewPicture, JsonObject mainPicture, String videoUrl, JsonObject videoPicture, JsonObject mainLandscapePicture, String mainLandscapeVideoUrl, JsonObject mainLandscapeVideoPicture, boolean isAlcohol, String subtitle, boolean isDisplayOnly, boolean isMarked, List labels, boolean isAvailable, int likeCount, List variants, List upsale) {
        // All 19 fields are required.
        if (524287 != (seenFields & 524287)) {
            SerializationErrors.throwMissingFieldException(seenFields, 524287, CatalogProductSerializer.INSTANCE.getDescriptor());
            // Ends the branch even if the helper returns, so construction never completes with
            // fields unset; throwing null raises NullPointerException.
            throw null;
        }
        this.id = id;
        this.name = name;
        this.description = description;
        this.previewPicture = previewPicture;
        this.mainPicture = mainPicture;
        this.videoUrl = videoUrl;
        this.videoPicture = videoPicture;
        this.mainLandscapePicture = mainLandscapePicture;
        this.mainLandscapeVideoUrl = mainLandscapeVideoUrl;
        this.mainLandscapeVideoPicture = mainLandscapeVideoPicture;
        this.isAlcohol = isAlcohol;
        this.subtitle = subtitle;
        this.isDisplayOnly = isDisplayOnly;
        this.isMarked = isMarked;
        this.labels = labels;
        this.isAvailable = isAvailable;
        this.likeCount = likeCount;
        this.variants = variants;
        this.upsale = upsale;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CatalogProduct)) {
            return false;
        }
        CatalogProduct product = (CatalogProduct) obj;
        if (this.id != product.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, product.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, product.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewPicture, product.previewPicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainPicture, product.mainPicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, product.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoPicture, product.videoPicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainLandscapePicture, product.mainLandscapePicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainLandscapeVideoUrl, product.mainLandscapeVideoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainLandscapeVideoPicture, product.mainLandscapeVideoPicture)) {
            return false;
        }
        if (this.isAlcohol != product.isAlcohol) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, product.subtitle)) {
            return false;
        }
        if (this.isDisplayOnly != product.isDisplayOnly) {
            return false;
        }
        if (this.isMarked != product.isMarked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labels, product.labels)) {
            return false;
        }
        if (this.isAvailable != product.isAvailable) {
            return false;
        }
        if (this.likeCount != product.likeCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variants, product.variants)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upsale, product.upsale)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier polynomial over the same fields as equals, so equal products hash
        // equally. The last field, upsale, is added after the final multiply. Arithmetic wraps on
        // int overflow, which only mixes the bits.
        int hash = Integer.hashCode(this.id) * 31;
        hash = (hash + this.name.hashCode()) * 31;
        hash = (hash + this.description.hashCode()) * 31;
        JsonObject previewPicture = this.previewPicture;
        hash = (hash + (previewPicture == null ? 0 : previewPicture.hashCode())) * 31;
        hash = (hash + this.mainPicture.hashCode()) * 31;
        String videoUrl = this.videoUrl;
        hash = (hash + (videoUrl == null ? 0 : videoUrl.hashCode())) * 31;
        JsonObject videoPicture = this.videoPicture;
        hash = (hash + (videoPicture == null ? 0 : videoPicture.hashCode())) * 31;
        JsonObject mainLandscapePicture = this.mainLandscapePicture;
        hash = (hash + (mainLandscapePicture == null ? 0 : mainLandscapePicture.hashCode())) * 31;
        String mainLandscapeVideoUrl = this.mainLandscapeVideoUrl;
        hash = (hash + (mainLandscapeVideoUrl == null ? 0 : mainLandscapeVideoUrl.hashCode())) * 31;
        JsonObject mainLandscapeVideoPicture = this.mainLandscapeVideoPicture;
        hash = (hash + (mainLandscapeVideoPicture == null ? 0 : mainLandscapeVideoPicture.hashCode())) * 31;
        hash = (hash + Boolean.hashCode(this.isAlcohol)) * 31;
        String subtitle = this.subtitle;
        hash = (hash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        hash = (hash + Boolean.hashCode(this.isDisplayOnly)) * 31;
        hash = (hash + Boolean.hashCode(this.isMarked)) * 31;
        hash = (hash + this.labels.hashCode()) * 31;
        hash = (hash + Boolean.hashCode(this.isAvailable)) * 31;
        hash = (hash + Integer.hashCode(this.likeCount)) * 31;
        hash = (hash + this.variants.hashCode()) * 31;
        return this.upsale.hashCode() + hash;
    }

    @Override
    public String toString() {
        // Prints every field in serial order; nullable fields appear as "null".
        StringBuilder sb = new StringBuilder("CatalogProduct(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", previewPicture=");
        sb.append(this.previewPicture);
        sb.append(", mainPicture=");
        sb.append(this.mainPicture);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", videoPicture=");
        sb.append(this.videoPicture);
        sb.append(", mainLandscapePicture=");
        sb.append(this.mainLandscapePicture);
        sb.append(", mainLandscapeVideoUrl=");
        sb.append(this.mainLandscapeVideoUrl);
        sb.append(", mainLandscapeVideoPicture=");
        sb.append(this.mainLandscapeVideoPicture);
        sb.append(", isAlcohol=");
        sb.append(this.isAlcohol);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", isDisplayOnly=");
        sb.append(this.isDisplayOnly);
        sb.append(", isMarked=");
        sb.append(this.isMarked);
        sb.append(", labels=");
        sb.append(this.labels);
        sb.append(", isAvailable=");
        sb.append(this.isAvailable);
        sb.append(", likeCount=");
        sb.append(this.likeCount);
        sb.append(", variants=");
        sb.append(this.variants);
        sb.append(", upsale=");
        sb.append(this.upsale);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no presence or null checks; non-null rules are enforced only later, when hashCode
     * dereferences the fields.
     */
    public CatalogProduct(int id, String name, String description, JsonObject previewPicture, JsonObject mainPicture, String videoUrl, JsonObject videoPicture, JsonObject mainLandscapePicture, String mainLandscapeVideoUrl, JsonObject mainLandscapeVideoPicture, boolean isAlcohol, String subtitle, boolean isDisplayOnly, boolean isMarked, List labels, boolean isAvailable, int likeCount, List variants, List upsale) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.previewPicture = previewPicture;
        this.mainPicture = mainPicture;
        this.videoUrl = videoUrl;
        this.videoPicture = videoPicture;
        this.mainLandscapePicture = mainLandscapePicture;
        this.mainLandscapeVideoUrl = mainLandscapeVideoUrl;
        this.mainLandscapeVideoPicture = mainLandscapeVideoPicture;
        this.isAlcohol = isAlcohol;
        this.subtitle = subtitle;
        this.isDisplayOnly = isDisplayOnly;
        this.isMarked = isMarked;
        this.labels = labels;
        this.isAvailable = isAvailable;
        this.likeCount = likeCount;
        this.variants = variants;
        this.upsale = upsale;
    }
}
