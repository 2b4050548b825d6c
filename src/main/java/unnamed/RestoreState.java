/*
 * Lists the three states of a restore: idle, restoring and synchronizing.
 */
package unnamed;

public enum RestoreState {
    IDLE,
    RESTORING,
    SYNCHRONIZING;

    RestoreState() {
    }
}
