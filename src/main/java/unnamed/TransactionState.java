/*
 * Five possible outcomes of a transaction: saved, or one of four outcomes that are not saved.
 */
package unnamed;

public enum TransactionState {
    SAVED,
    NOT_CONNECTED,
    TILL_FAILED,
    API_FAILED,
    API_REFUSED
}
