/*
 * Serializable request to cancel a pending kiosk cart handoff, carrying the handoff id and the
 * revision the cancel expects.
 */
package unnamed;

@SerializableModel
public final class PendingKioskCartHandoffCancel {

    public static final SerializerCompanion Companion = new SerializerCompanion();
    public final int cartHandoffId;
    public final long expectedRevision;

    public PendingKioskCartHandoffCancel(int cartHandoffId, long expectedRevision) {
        this.cartHandoffId = cartHandoffId;
        this.expectedRevision = expectedRevision;
    }

    /**
     * Deserialization constructor in which bit 0 and bit 1 of seen0 mark the two properties; note
     * that expectedRevision comes before cartHandoffId here. For example, seen0 = 1 gives 1 & 3 =
     * 1, so throwUnsupportedBits runs.
     */
    public PendingKioskCartHandoffCancel(int seen0, long expectedRevision, int cartHandoffId) {
        // both properties must have been read
        if (3 != (seen0 & 3)) {
            KioskUtilsKt.throwUnsupportedBits(seen0, 3, Descriptors.INSTANCE.getDescriptor());
            // throw null raises a NullPointerException if the helper ever returns, so a half-built
            // object is never returned.
            throw null;
        }
        this.cartHandoffId = cartHandoffId;
        this.expectedRevision = expectedRevision;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PendingKioskCartHandoffCancel)) return false;
        PendingKioskCartHandoffCancel that = (PendingKioskCartHandoffCancel) other;
        if (this.cartHandoffId != that.cartHandoffId) return false;
        return this.expectedRevision == that.expectedRevision;
    }

    @Override
    public final int hashCode() {
        // The hash is the id times 31 plus the revision's hash; id 2 and revision 5 give 62 + 5 =
        // 67.
        return Long.hashCode(this.expectedRevision) + (Integer.hashCode(this.cartHandoffId) * 31);
    }

    @Override
    public final String toString() {
        return "PendingKioskCartHandoffCancel(cartHandoffId=" + this.cartHandoffId + ", expectedRevision=" + this.expectedRevision + ")";
    }
}
