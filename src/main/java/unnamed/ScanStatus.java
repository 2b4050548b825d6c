/*
 * Fixed set of four status constants; their ordinals follow declaration order.
 */
package unnamed;

public enum ScanStatus {
    KEYPAD,
    SCANNING,
    NOT_FOUND,
    CONSENT
}
