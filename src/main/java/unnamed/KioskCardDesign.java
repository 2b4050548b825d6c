/*
 * Serializable record holding an object key, a URL, a width, a height and a version string. The
 * bitmask constructor is the deserialization entry point and will not build a partial object.
 * equals, hashCode and toString all cover the five fields in the same order.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class KioskCardDesign {
    public static final StatusSerializerHolder Companion = new StatusSerializerHolder();
    public final String objectKey;
    public final String url;
    public final int width;
    public final int height;
    public final String version;

    public KioskCardDesign(int seen, String objectKey, String url, int width, int height, String version) {
        // All five fields are required
        if (31 != (seen & 31)) {
            SerializationErrors.throwMissingFieldException(seen, 31, KioskCardDesignSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.objectKey = objectKey;
        this.url = url;
        this.width = width;
        this.height = height;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskCardDesign)) {
            return false;
        }
        KioskCardDesign other = (KioskCardDesign) obj;
        if (!Intrinsics.areEqual(this.objectKey, other.objectKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // objectKey and version are hashed by direct hashCode calls, so both must be non-null or
        // hashing throws NullPointerException.
        int hash = this.objectKey.hashCode() * 31;
        int urlHash = DataClassHelpers.combineString(this.url, hash, 31);
        int widthHash = DataClassHelpers.combine(this.width, urlHash, 31);
        int heightHash = DataClassHelpers.combine(this.height, widthHash, 31);
        return this.version.hashCode() + heightHash;
    }

    @Override
    public final String toString() {
        // The text is built in three helper calls that alternate labels and values, ending with
        // the closing parenthesis.
        StringBuilder sb = DataClassHelpers.startBuilder("KioskCardDesign(objectKey=", this.objectKey, ", url=", this.url, ", width=");
        DataClassHelpers.appendFields(sb, this.width, ", height=", this.height, ", version=");
        return DataClassHelpers.finishBuilder(sb, this.version, ")");
    }
}
