/*
 * Two constants, Filled and Outlined, with no fields or behaviour.
 */
package unnamed;

public enum IconStyle {
    Filled,
    Outlined
}
