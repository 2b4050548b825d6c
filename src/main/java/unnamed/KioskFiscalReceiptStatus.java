/*
 * Where the cloud fiscal receipt of a counter order stands, as the server reports it: pending and
 * in progress while it is being issued, then issued, failed or needing staff review
 * (KioskCounterOrderReceipt.isQrFiscalPending waits while the state is none of the last three).
 */
package unnamed;

public enum KioskFiscalReceiptStatus {
    PENDING,
    IN_PROGRESS,
    ISSUED,
    FAILED,
    NEEDS_REVIEW
}
