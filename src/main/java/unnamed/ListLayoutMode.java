/*
 * Three layout choices for a list: grid, featured or plain list.
 */
package unnamed;

public enum ListLayoutMode {
    Grid,
    Featured,
    List
}
