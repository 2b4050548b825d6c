/*
 * Serializable error payload with a code and a message, built either directly or by the generated
 * decoder through the constructor that takes a seen bitmask.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class ErrorDetails {
    public static final ErrorDetailsCompanion Companion = new ErrorDetailsCompanion();
    public final String code;
    public final String message;

    public ErrorDetails(String code, int seen, String message) {
        // Both fields are required: each bit of seen marks a decoded field
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, ErrorDetailsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.message = message;
    }

    /**
     * Direct constructor with no field check.
     */
    public ErrorDetails(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
