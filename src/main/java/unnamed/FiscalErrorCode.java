/*
 * Categories for fiscal operation failures; MessageDispatcher reports NO_DRIVER when no driver can
 * be resolved for a request.
 */
package unnamed;

/**
 * Error categories reported for fiscal operations.
 */
public enum FiscalErrorCode {
    OTHER,
    NO_CONNECTION,
    PROTOCOL,
    NO_PAPER,
    COVER_OPEN,
    SHIFT_EXPIRED,
    CLOSED_SHIFT,
    OPEN_RECEIPT,
    FN,
    TAXATION,
    NOT_SUPPORTED,
    NO_DRIVER
}
