/*
 * Immutable value of seven fields: an acknowledge flag, an optional seconds count, an optional
 * busy flag, a release flag, an optional error string, a clear-error flag and a closed flag. Its
 * only constructor fills them from a bitmask plus four arguments, and equals, hashCode and
 * toString each cover every field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CardPhaseReaction {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardPhaseReaction)) {
            return false;
        }
        CardPhaseReaction cardPhaseReaction = (CardPhaseReaction) obj;
        // Primitive flags are compared with !=, while the nullable Integer, Boolean and String go
        // through Objects2.areEqual so that two nulls count as equal.
        if (this.acknowledge != cardPhaseReaction.acknowledge) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endVisitAfterSeconds, cardPhaseReaction.endVisitAfterSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.busy, cardPhaseReaction.busy)) {
            return false;
        }
        if (this.releaseFlow != cardPhaseReaction.releaseFlow) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, cardPhaseReaction.error)) {
            return false;
        }
        if (this.clearError != cardPhaseReaction.clearError) {
            return false;
        }
        return this.venueClosed == cardPhaseReaction.venueClosed;
    }

    public final int hashCode() {
        // Builds the hash in the same field order that equals checks, multiplying by 31 between
        // steps. A null seconds count, busy flag or error adds 0, so objects that are equal always
        // hash alike.
        int m = Boolean.hashCode(this.acknowledge) * 31;
        Integer endVisit = this.endVisitAfterSeconds;
        int hashCode = (m + (endVisit == null ? 0 : endVisit.hashCode())) * 31;
        Boolean busy = this.busy;
        int m2 = DataClassHelpers.combineBoolean((hashCode + (busy == null ? 0 : busy.hashCode())) * 31, 31, this.releaseFlow);
        String error = this.error;
        int m3 = DataClassHelpers.combineBoolean((m2 + (error != null ? error.hashCode() : 0)) * 31, 31, this.clearError);
        return Boolean.hashCode(this.venueClosed) + m3;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CardPhaseReaction(acknowledge=");
        sb.append(this.acknowledge);
        sb.append(", endVisitAfterSeconds=");
        sb.append(this.endVisitAfterSeconds);
        sb.append(", busy=");
        sb.append(this.busy);
        sb.append(", releaseFlow=");
        sb.append(this.releaseFlow);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", clearError=");
        sb.append(this.clearError);
        sb.append(", venueClosed=");
        return DataClassHelpers.finish(sb, this.venueClosed, ")");
    }

    // Each set bit in mask replaces the matching field with its default value.
    public CardPhaseReaction(int mask, Boolean busy, String error, boolean acknowledge, boolean venueClosed) {
        // No argument supplies endVisitAfterSeconds: it is 4 when bit 2 is clear and null when bit
        // 2 is set.
        Integer defaultEndVisit = 4;
        this.acknowledge = (mask & 1) != 0 ? false : acknowledge;
        this.endVisitAfterSeconds = (mask & 2) != 0 ? null : defaultEndVisit;
        this.busy = (mask & 4) != 0 ? null : busy;
        // releaseFlow and clearError also take no argument and are true unless bit 8 or bit 32 is
        // set. Example: mask 10 (2 plus 8) gives endVisitAfterSeconds null and releaseFlow false,
        // keeps clearError true, and uses the passed busy, error, acknowledge and venueClosed.
        this.releaseFlow = (mask & 8) == 0;
        this.error = (mask & 16) != 0 ? null : error;
        this.clearError = (mask & 32) == 0;
        this.venueClosed = (mask & 64) != 0 ? false : venueClosed;
    }

    public final boolean acknowledge;
    public final boolean clearError;
    public final String error;
    public final Integer endVisitAfterSeconds;
    public final boolean venueClosed;
    public final Boolean busy;
    public final boolean releaseFlow;
}
