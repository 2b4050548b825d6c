/*
 * Three response states, with ordinals 0, 1 and 2 in declared order.
 */
package unnamed;

public enum ResponseState {
    NOTHING,
    PENDING,
    REFUSED;

}
