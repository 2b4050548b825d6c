/*
 * Value record for a finished image request: the image, whether it was sampled, its data source
 * and an optional disk cache key. Equality and hashing are field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ExecuteResult {
    public final RenderableLayer image;
    public final boolean isSampled;
    public final DataSource dataSource;
    public final String diskCacheKey;

    public ExecuteResult(RenderableLayer image, boolean isSampled, DataSource dataSource, String diskCacheKey) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
        this.diskCacheKey = diskCacheKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExecuteResult)) {
            return false;
        }
        ExecuteResult that = (ExecuteResult) other;
        // dataSource is compared with == rather than equals, and the other fields are compared
        // null-safely.
        return Intrinsics.areEqual(this.image, that.image)
                && this.isSampled == that.isSampled
                && this.dataSource == that.dataSource
                && Intrinsics.areEqual(this.diskCacheKey, that.diskCacheKey);
    }

    @Override
    public final int hashCode() {
        // image and dataSource are hashed without null checks, so both must be non-null for
        // hashCode to succeed. Only diskCacheKey may be null, and a null key counts as 0.
        int result = this.image.hashCode() * 31;
        int result3 = DataClassHelpers.mixHash(result, 31, this.isSampled);
        int result2 = (result3 + this.dataSource.hashCode()) * 31;
        String str = this.diskCacheKey;
        return result2 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ExecuteResult(image=" + this.image + ", isSampled=" + this.isSampled + ", dataSource=" + this.dataSource + ", diskCacheKey=" + this.diskCacheKey + ")";
    }
}
