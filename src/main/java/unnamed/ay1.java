/*
 * Four constants in ordinal order: Visible, Clip, ExpandIndicator, ExpandOrCollapseIndicator.
 */
package unnamed;

public enum ay1 {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator
}
