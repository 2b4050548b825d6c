/*
 * Serializable decline record holding a reason, raw and host codes, a source, a message and
 * whether the terminal started. The constructor fills only the fields whose presence bits are set;
 * reason otherwise gets an empty default and the other fields null. equals, hashCode and toString
 * then cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@Serializable2
public final class TillBridgeDecline {
    /**
     * Single shared companion, created when the class loads.
     */
    public static final TillBridgeDeclineCompanion Companion = new TillBridgeDeclineCompanion();

    public final String hostCode;
    public final String message;
    public final String rawCode;
    public final String reason;
    public final Boolean terminalStarted;
    public final String source;

    // Bits of seenMask mark which values were present; absent ones take their defaults.
    public TillBridgeDecline(int seenMask, String reason, String rawCode, String hostCode, String source, String message, Boolean terminalStarted) {
        // Example: seenMask 0x21 keeps reason and terminalStarted and nulls rawCode, hostCode,
        // source and message. reason must be non-null when bit 1 is set, because hashCode calls
        // reason.hashCode() without a check.
        this.reason = (seenMask & 1) == 0 ? "" : reason;
        if ((seenMask & 2) == 0) {
            this.rawCode = null;
        } else {
            this.rawCode = rawCode;
        }
        if ((seenMask & 4) == 0) {
            this.hostCode = null;
        } else {
            this.hostCode = hostCode;
        }
        if ((seenMask & 8) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
        if ((seenMask & 0x10) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seenMask & 0x20) == 0) {
            this.terminalStarted = null;
        } else {
            this.terminalStarted = terminalStarted;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TillBridgeDecline)) {
            return false;
        }
        TillBridgeDecline otherDecline = (TillBridgeDecline) other;
        // Fields are compared null-safely in constructor-argument order, and the first mismatch
        // ends the check.
        if (!Intrinsics.areEqual(this.reason, otherDecline.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawCode, otherDecline.rawCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostCode, otherDecline.hostCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, otherDecline.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, otherDecline.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.terminalStarted, otherDecline.terminalStarted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from reason; for each later field it multiplies by 31 and adds that field's hash,
        // or 0 for null. For example, with a reason hash of r and every other field null, the
        // result is r × 31^5.
        int result = this.reason.hashCode() * 31;
        int result2 = (result + (this.rawCode == null ? 0 : this.rawCode.hashCode())) * 31;
        int result3 = (result2 + (this.hostCode == null ? 0 : this.hostCode.hashCode())) * 31;
        int result4 = (result3 + (this.source == null ? 0 : this.source.hashCode())) * 31;
        int result5 = (result4 + (this.message == null ? 0 : this.message.hashCode())) * 31;
        return result5 + (this.terminalStarted != null ? this.terminalStarted.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor-argument order rather than declaration order.
        StringBuilder builder = new StringBuilder("TillBridgeDecline(reason=");
        builder.append(this.reason).append(", rawCode=").append(this.rawCode).append(", hostCode=");
        builder.append(this.hostCode).append(", source=").append(this.source).append(", message=");
        return builder.append(this.message).append(", terminalStarted=").append(this.terminalStarted).append(")").toString();
    }
}
