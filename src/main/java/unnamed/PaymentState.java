/*
 * Lists the states a payment can be in. isInProgress is true only for STARTING, PRINTING,
 * ON_TERMINAL and CANCELLING.
 */
package unnamed;

public enum PaymentState {
    IDLE,
    STARTING,
    PRINTING,
    ON_TERMINAL,
    CANCELLING,
    PAID,
    CANCELLED,
    FAILED,
    REFUSED,
    UNKNOWN;

    public final boolean isInProgress() {
        return this == STARTING || this == PRINTING || this == ON_TERMINAL || this == CANCELLING;
    }
}
