/*
 * Holds four URL strings as an immutable kotlinx-serializable value. Its equals, hashCode and
 * toString all cover the same four fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class EnvironmentUrls {
    public static final EnvironmentUrlsCompanion Companion = new EnvironmentUrlsCompanion();
    public final String apiUrl;
    public final String realtimeUrl;
    public final String mediaUrl;
    public final String uploadUrl;

    /**
     * seen is a bitmask of the fields found during deserialization. All four low bits (15) must be
     * set, so, for example, seen = 7 fails and the missing field is reported through the
     * serializer's descriptor.
     */
    public EnvironmentUrls(String apiUrl, int seen, String realtimeUrl, String mediaUrl, String uploadUrl) {
        if(15 != (seen & 15)) {
            SerializationErrors.throwMissingFieldException(seen, 15, EnvironmentUrlsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.apiUrl = apiUrl;
        this.realtimeUrl = realtimeUrl;
        this.mediaUrl = mediaUrl;
        this.uploadUrl = uploadUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof EnvironmentUrls)) {
            return false;
        }
        EnvironmentUrls other = (EnvironmentUrls)o;
        // Intrinsics.areEqual compares with null handling, one field at a time in declaration
        // order.
        if(!Intrinsics.areEqual(this.apiUrl, other.apiUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.realtimeUrl, other.realtimeUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.mediaUrl, other.mediaUrl)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.uploadUrl, other.uploadUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from apiUrl's hash times 31, mixes in realtimeUrl and mediaUrl through
        // DataClassHelpers.combine, then adds uploadUrl's hash. It reads the same fields that
        // equals compares, which keeps the two consistent.
        int hash = this.apiUrl.hashCode() * 31;
        int hash1 = DataClassHelpers.combine(this.realtimeUrl, hash, 31);
        int hash2 = DataClassHelpers.combine(this.mediaUrl, hash1, 31);
        return this.uploadUrl.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // The output labels fields in snake case, such as api_url, rather than by their Java
        // names.
        return DataClassHelpers.appendAndBuild(DataClassHelpers.buildPrefix("EnvironmentUrls(api_url=", this.apiUrl, ", realtime_url=", this.realtimeUrl, ", media_url="), this.mediaUrl, ", upload_url=", this.uploadUrl, ")");
    }
}
