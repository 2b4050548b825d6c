/*
 * Lists nine screen states in ordinal order, from LOADING through ERROR.
 */
package unnamed;

public enum ScreenState {
    LOADING,
    UNPAIRED,
    PAIRING,
    BINDING,
    SETUP,
    LOCKED,
    CATALOG,
    PHOTO_BOOTH,
    ERROR;

    ScreenState() {
    }
}
