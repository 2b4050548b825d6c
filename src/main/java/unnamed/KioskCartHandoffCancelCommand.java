/*
 * Carries a request to cancel one cart handoff, identified by id, together with the revision the
 * caller expects; it uses value-based equality.
 */
package unnamed;

public final class KioskCartHandoffCancelCommand {
    public final int cartHandoffId;
    public final long expectedRevision;

    public KioskCartHandoffCancelCommand(int cartHandoffId, long expectedRevision) {
        this.cartHandoffId = cartHandoffId;
        this.expectedRevision = expectedRevision;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskCartHandoffCancelCommand)) {
            return false;
        }
        KioskCartHandoffCancelCommand kioskCartHandoffCancelCommand = (KioskCartHandoffCancelCommand) obj;
        // Two commands are equal only when both the id and the expected revision match.
        return this.cartHandoffId == kioskCartHandoffCancelCommand.cartHandoffId && this.expectedRevision == kioskCartHandoffCancelCommand.expectedRevision;
    }

    public final int hashCode() {
        // For example, id 2 and revision 5 give 5 + 2 * 31 = 67.
        return Long.hashCode(this.expectedRevision) + (Integer.hashCode(this.cartHandoffId) * 31);
    }

    public final String toString() {
        return "KioskCartHandoffCancelCommand(cartHandoffId=" + this.cartHandoffId + ", expectedRevision=" + this.expectedRevision + ")";
    }
}
