/*
 * Three constants, whose ordinals follow this order: 0, 1, 2.
 */
package unnamed;

public enum CardState {
    ARMED,
    TORN_BY_DRAW,
    UNKEEPABLE
}
