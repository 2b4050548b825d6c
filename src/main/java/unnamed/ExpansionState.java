/*
 * Two states, Expanded and PartiallyExpanded.
 */
package unnamed;

public enum ExpansionState {
    Expanded,
    PartiallyExpanded,
}
