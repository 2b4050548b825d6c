/*
 * Serializable error detail that pairs a required code with an optional message. When the message
 * is absent from the decoded input it is left null, and equals and hashCode both handle that null.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ApiErrorDetail {
    public final String code;
    public final String message;

    public static final ApiErrorDetailCompanion Companion = new ApiErrorDetailCompanion();

    // seenFields is the bit mask of the properties present in the decoded input
    public ApiErrorDetail(String code, int seenFields, String message) {
        // Mask 1 is the code bit; without it throwMissingFieldException runs and the object is
        // never built. The message, bit 2, is optional.
        if (1 != (seenFields & 1)) {
            SerializationErrors.throwMissingFieldException(seenFields, 1, ApiErrorDetailSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        if ((seenFields & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorDetail)) {
            return false;
        }
        ApiErrorDetail errorDetail = (ApiErrorDetail) obj;
        return Intrinsics.areEqual(this.code, errorDetail.code) && Intrinsics.areEqual(this.message, errorDetail.message);
    }

    @Override
    public int hashCode() {
        // A null message adds 0, so a detail with only a code hashes to 31 times the code's hash.
        int hashCode = this.code.hashCode() * 31;
        String message = this.message;
        return hashCode + (message == null ? 0 : message.hashCode());
    }

    @Override
    public String toString() {
        return "ApiErrorDetail(code=" + this.code + ", message=" + this.message + ")";
    }
}
