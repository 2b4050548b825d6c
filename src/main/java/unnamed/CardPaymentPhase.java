/*
 * Names nine payment states; their declaration order fixes each ordinal.
 */
package unnamed;

public enum CardPaymentPhase {
   IDLE,
   PAYING,
   CANCELLING,
   CANCELLED,
   REFUSED_RETRYABLE,
   CONFIRMING,
   FAILED,
   TIMED_OUT,
   SEE_CASHIER
}
