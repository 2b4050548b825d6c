/*
 * Payment result for a decline, carrying a reason. Equality, hashing and the text form all depend
 * on reason alone.
 */
package unnamed;

public final class Declined implements PaymentResult {
    public final String reason;

    public Declined(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            // reason must be non-null, since equals and hashCode call its methods directly.
            if(other instanceof Declined && this.reason.equals(((Declined)other).reason)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Declined(reason=" + this.reason + ")";
    }
}
