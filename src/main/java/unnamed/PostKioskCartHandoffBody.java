/*
 * Immutable body carrying a source cart session id, an expected cart version, a claim token and an
 * optional table locator. It has a constructor for deserialization and one for direct use. equals,
 * hashCode and toString cover all four fields. Two null table locators compare equal, and a null
 * locator hashes as 0.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PostKioskCartHandoffBody {
    public static final PostKioskCartHandoffBodyCompanion Companion = new PostKioskCartHandoffBodyCompanion();
    public final String sourceCartSessionId;
    public final int expectedCartVersion;
    public final String claimToken;
    public final String tableLocator;

    // Deserialization constructor; each bit of presentMask marks a property that was read.
    public PostKioskCartHandoffBody(int presentMask, int expectedCartVersion, String sourceCartSessionId, String claimToken, String tableLocator) {
        // Bits 1, 2 and 4 must all be set, or throwMissingFieldException is called with the mask
        // and 7. Mask 11 gives 11 & 7 = 3 and fails, while 7 and 15 both pass. The throw null line
        // runs only if that helper returns, and then it raises NullPointerException.
        if (7 != (presentMask & 7)) {
            SerializationErrors.throwMissingFieldException(presentMask, 7, PostKioskCartHandoffBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sourceCartSessionId = sourceCartSessionId;
        this.expectedCartVersion = expectedCartVersion;
        this.claimToken = claimToken;
        // Bit 8 marks the table locator as read. Mask 7 leaves it null even when a value was
        // passed, and mask 15 keeps the value.
        if ((presentMask & 8) == 0) {
            this.tableLocator = null;
        } else {
            this.tableLocator = tableLocator;
        }
    }

    public PostKioskCartHandoffBody(int expectedCartVersion, String sourceCartSessionId, String claimToken, String tableLocator) {
        this.sourceCartSessionId = sourceCartSessionId;
        this.expectedCartVersion = expectedCartVersion;
        this.claimToken = claimToken;
        this.tableLocator = tableLocator;
    }

    @Override
    public final String toString() {
        return DataClassHelpers.closeWith(DataClassHelpers.startPair(this.expectedCartVersion, "PostKioskCartHandoffBodyInput(sourceCartSessionId=", this.sourceCartSessionId, ", expectedCartVersion=", ", claimToken="), this.claimToken, ", tableLocator=", this.tableLocator, ")");
    }

    @Override
    public final int hashCode() {
        // Chains the fields with a 31 multiplier in declaration order. sourceCartSessionId is
        // dereferenced directly, so it must be non-null.
        int hash = this.sourceCartSessionId.hashCode() * 31;
        int withVersion = DataClassHelpers.mixInt(this.expectedCartVersion, hash, 31);
        int withToken = DataClassHelpers.mixString(this.claimToken, withVersion, 31);
        String tableLocator = this.tableLocator;
        return withToken + (tableLocator == null ? 0 : tableLocator.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostKioskCartHandoffBody)) {
            return false;
        }
        PostKioskCartHandoffBody postKioskCartHandoffBody = (PostKioskCartHandoffBody) other;
        if (!Intrinsics.areEqual(this.sourceCartSessionId, postKioskCartHandoffBody.sourceCartSessionId)) {
            return false;
        }
        if (this.expectedCartVersion != postKioskCartHandoffBody.expectedCartVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimToken, postKioskCartHandoffBody.claimToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.tableLocator, postKioskCartHandoffBody.tableLocator);
    }
}
