/*
 * Three till modes; any code that relies on ordinal depends on this declared order.
 */
package unnamed;

public enum TillMode {
    WITH_TILL,
    OWN_TILL,
    MENU_ONLY;

    TillMode() {
    }
}
