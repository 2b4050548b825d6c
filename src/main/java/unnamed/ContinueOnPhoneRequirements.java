/*
 * Immutable value that holds four fields: availability, whether a table locator is prompted, its
 * maximum length and an optional error code. Equality, hashing and the text form all cover all
 * four.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueOnPhoneRequirements {
    public final boolean isAvailable;

    public final boolean tableLocatorPrompted;

    public final int tableLocatorMaxLength;

    public final String errorCode;

    /**
     * Parameter order differs from field order: the length and error code come first, then the two
     * flags.
     */
    public ContinueOnPhoneRequirements(
            int tableLocatorMaxLength,
            String errorCode,
            boolean isAvailable,
            boolean tableLocatorPrompted
    ) {

        this.isAvailable = isAvailable;
        this.tableLocatorPrompted = tableLocatorPrompted;
        this.tableLocatorMaxLength = tableLocatorMaxLength;
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ContinueOnPhoneRequirements) {
                ContinueOnPhoneRequirements other = (ContinueOnPhoneRequirements) o;
                // errorCode may be null; Intrinsics.areEqual treats two nulls as equal.
                if (isAvailable == other.isAvailable
                        && tableLocatorPrompted == other.tableLocatorPrompted
                        && tableLocatorMaxLength == other.tableLocatorMaxLength
                        && Intrinsics.areEqual(errorCode, other.errorCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = DataClassHelpers.hashBoolean(Boolean.hashCode(isAvailable) * 31, 31, tableLocatorPrompted);
        int combined = DataClassHelpers.combine(tableLocatorMaxLength, result, 31);
        // A null errorCode adds 0, which keeps the hash consistent with equals.
        return combined + (errorCode == null ? 0 : errorCode.hashCode());
    }

    @Override
    public final String toString() {
        return "KioskContinueOnPhoneRequirements(isAvailable=" + isAvailable + ", tableLocatorPrompted=" + tableLocatorPrompted
                + ", tableLocatorMaxLength=" + tableLocatorMaxLength + ", errorCode=" + errorCode + ")";
    }
}
