/*
 * Five pairing states; their ordinals follow declaration order, with IDLE at 0.
 */
package unnamed;

public enum PairingState {
    IDLE,
    REQUESTING_CODE,
    CHECKING_STATUS,
    CANCELING,
    UNPAIRING
}
