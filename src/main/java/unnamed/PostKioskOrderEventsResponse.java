/*
 * Response holding the accepted and duplicates counts, built with a bitmask that records which
 * fields were present.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class PostKioskOrderEventsResponse {

    public static final SerializerCompanion Companion = new SerializerCompanion();

    public final int accepted;

    public final int duplicates;

    public PostKioskOrderEventsResponse(int i, int accepted, int duplicates) {
        // Both fields are required, so bits 1 and 2 must be set; for example, i = 1 means
        // duplicates is missing and throws a missing-field exception.
        if (3 != (i & 3)) {
            SerializationErrors.throwMissingFieldException(i, 3, PostKioskOrderEventsResponseSerializer.INSTANCE.getDescriptor());
            // throw null throws NullPointerException, so the constructor cannot finish on this
            // path even if the helper returns.
            throw null;
        }
        this.accepted = accepted;
        this.duplicates = duplicates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostKioskOrderEventsResponse)) {
            return false;
        }
        PostKioskOrderEventsResponse other = (PostKioskOrderEventsResponse) obj;
        return this.accepted == other.accepted && this.duplicates == other.duplicates;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so accepted 2 and duplicates 1 give 2*31+1 =
        // 63.
        return Integer.hashCode(this.duplicates) + (Integer.hashCode(this.accepted) * 31);
    }

    @Override
    public final String toString() {
        return DataClassHelpers.format(this.accepted, this.duplicates, "PostKioskOrderEventsResponse(accepted=", ", duplicates=", ")");
    }
}
