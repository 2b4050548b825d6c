/*
 * Four steps, declared in order, so ordinals run from CHOOSE_TILL at 0 to QUICK_RESTO at 3.
 */
package unnamed;

public enum RestoStep {
    CHOOSE_TILL,
    BRIDGE_SEARCH,
    BRIDGE_CONFIGURE,
    QUICK_RESTO
}
