/*
 * Immutable record of one terminal call: the driver, a request id, an amount in minor units, a
 * terminal id, an at time value and a count of status queries made. withStatusQueries builds a
 * changed copy instead of mutating, and the mask-checking constructor fills defaults for the
 * optional decoded fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TerminalCall {
    public static final TerminalCallCompanion Companion = new TerminalCallCompanion();
    public final long amountMinor;
    public final long at;
    public final String driver;
    public final String requestId;
    public final int statusQueries;
    public final String terminalId;

    /**
     * getClass throws NullPointerException, so all three strings are guaranteed non-null in
     * objects built here.
     */
    public TerminalCall(String driver, String requestId, long amountMinor, String terminalId, long at, int statusQueries) {
        driver.getClass();
        requestId.getClass();
        terminalId.getClass();
        this.driver = driver;
        this.requestId = requestId;
        this.amountMinor = amountMinor;
        this.terminalId = terminalId;
        this.at = at;
        this.statusQueries = statusQueries;
    }

    // copy of the call with another status query count
    public static TerminalCall withStatusQueries(TerminalCall call, int statusQueries) {
        String driver = call.driver;
        String requestId = call.requestId;
        long amountMinor = call.amountMinor;
        String terminalId = call.terminalId;
        long at = call.at;
        call.getClass();
        driver.getClass();
        requestId.getClass();
        terminalId.getClass();
        // Every field except statusQueries is carried over unchanged, so the copy differs from the
        // source only in that count.
        return new TerminalCall(driver, requestId, amountMinor, terminalId, at, statusQueries);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalCall)) {
            return false;
        }
        TerminalCall other = (TerminalCall) obj;
        return Intrinsics.areEqual(this.driver, other.driver) && Intrinsics.areEqual(this.requestId, other.requestId) && this.amountMinor == other.amountMinor && Intrinsics.areEqual(this.terminalId, other.terminalId) && this.at == other.at && this.statusQueries == other.statusQueries;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in the same order that equals compares them,
        // driver first and statusQueries added last, so equal calls get equal hashes.
        return Integer.hashCode(this.statusQueries) + DataClassHelpers.hashLong(DataClassHelpers.hashString(this.terminalId, DataClassHelpers.hashLong(DataClassHelpers.hashString(this.requestId, this.driver.hashCode() * 31, 31), this.amountMinor, 31), 31), this.at, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = DataClassHelpers.startBuilder("TerminalCall(driver=", this.driver, ", requestId=", this.requestId, ", amountMinor=");
        builder.append(this.amountMinor);
        builder.append(", terminalId=");
        builder.append(this.terminalId);
        DataClassHelpers.appendLong(builder, ", at=", this.at, ", statusQueries=");
        return DataClassHelpers.appendAndBuild(builder, this.statusQueries, ")");
    }

    // seenFields is the bit mask of the properties present in the decoded input
    public TerminalCall(int seenFields, String driver, String requestId, long amountMinor, String terminalId, long at, int statusQueries) {
        // 21 is bits 0, 2 and 4, so driver, amountMinor and at are required. requestId (bit 1),
        // terminalId (bit 3) and statusQueries (bit 5) may be absent; for example, seenFields 21
        // yields empty ids and zero queries.
        if (21 != (seenFields & 21)) {
            SerializationErrors.throwMissingFieldException(seenFields, 21, TerminalCallSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.driver = driver;
        // A missing id becomes the empty string rather than null, which keeps the non-null rule of
        // the other constructor.
        if ((seenFields & 2) == 0) {
            this.requestId = "";
        } else {
            this.requestId = requestId;
        }
        this.amountMinor = amountMinor;
        if ((seenFields & 8) == 0) {
            this.terminalId = "";
        } else {
            this.terminalId = terminalId;
        }
        this.at = at;
        if ((seenFields & 32) == 0) {
            this.statusQueries = 0;
        } else {
            this.statusQueries = statusQueries;
        }
    }
}
