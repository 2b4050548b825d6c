/*
 * Immutable record of kiosk-side flags for an order, plus two optional strings, refused and
 * failed, with value equality. The no-argument constructor sets all flags false and both strings
 * null. copy builds a changed instance from an existing one under a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskSideState {
    public final boolean apiCancelled;
    public final boolean confirmed;
    public final boolean counter;
    public final String failed;
    public final boolean gone;
    public final boolean lost;
    public final boolean posRejected;
    public final String refused;

    public KioskSideState(boolean confirmed, boolean counter, boolean gone, boolean lost, boolean apiCancelled, boolean posRejected, String refused, String failed) {
        this.confirmed = confirmed;
        this.counter = counter;
        this.gone = gone;
        this.lost = lost;
        this.apiCancelled = apiCancelled;
        this.posRejected = posRejected;
        this.refused = refused;
        this.failed = failed;
    }

    public KioskSideState() {
        this(false, false, false, false, false, false, null, null);
    }

    // a set mask bit keeps the old value; unset flags become true, unset strings take the given ones
    public static KioskSideState copy(KioskSideState state, String refused, String failed, int mask) {
        // Bits 1 to 128 follow the constructor's argument order. Example: mask 191 has every bit
        // but 64, so the copy keeps all old values except refused, which takes the given string.
        // Mask 255 gives an equal copy, and mask 0 sets all six flags true.
        return new KioskSideState((mask & 1) != 0 ? state.confirmed : true, (mask & 2) != 0 ? state.counter : true, (mask & 4) != 0 ? state.gone : true, (mask & 8) != 0 ? state.lost : true, (mask & 16) != 0 ? state.apiCancelled : true, (mask & 32) != 0 ? state.posRejected : true, (mask & 64) != 0 ? state.refused : refused, (mask & 128) != 0 ? state.failed : failed);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KioskSideState)) {
            return false;
        }
        KioskSideState state = (KioskSideState) other;
        // Strings are compared with Intrinsics.areEqual, so two null values for refused count as
        // equal.
        if (this.confirmed != state.confirmed || this.counter != state.counter || this.gone != state.gone || this.lost != state.lost || this.apiCancelled != state.apiCancelled || this.posRejected != state.posRejected || !Intrinsics.areEqual(this.refused, state.refused) || !Intrinsics.areEqual(this.failed, state.failed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The six flags are folded in field order with 31 through DataClassHelpers.mixBoolean. A null
        // string adds 0, which matches equals treating two nulls as equal.
        int hash = DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean(Boolean.hashCode(this.confirmed) * 31, 31, this.counter), 31, this.gone), 31, this.lost), 31, this.apiCancelled), 31, this.posRejected);
        String refused = this.refused;
        int result = (hash + (refused == null ? 0 : refused.hashCode())) * 31;
        String failed = this.failed;
        return result + (failed != null ? failed.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output is labelled KioskSide, not KioskSideState, and DataClassHelpers.finish appends
        // failed and the closing parenthesis.
        StringBuilder sb = new StringBuilder("KioskSide(confirmed=");
        sb.append(this.confirmed);
        sb.append(", counter=");
        sb.append(this.counter);
        sb.append(", gone=");
        sb.append(this.gone);
        sb.append(", lost=");
        sb.append(this.lost);
        sb.append(", apiCancelled=");
        sb.append(this.apiCancelled);
        sb.append(", posRejected=");
        sb.append(this.posRejected);
        sb.append(", refused=");
        return DataClassHelpers.finish(sb, this.refused, ", failed=", this.failed, ")");
    }
}
