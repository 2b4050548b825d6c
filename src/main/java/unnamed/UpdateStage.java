/*
 * Five update states, declared from IDLE to CONFIRM; ordinal() follows this order.
 */
package unnamed;

public enum UpdateStage {
    IDLE,
    DOWNLOADING,
    WAITING,
    INSTALLING,
    CONFIRM
}
