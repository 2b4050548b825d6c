/*
 * Two-valued selector between a minimum and a maximum; Min has ordinal 0 and Max has ordinal 1.
 */
package unnamed;

public enum MinMax {
    Min,
    Max
}
