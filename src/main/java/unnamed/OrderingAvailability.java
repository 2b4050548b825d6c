/*
 * Enum with two constants, OFFLINE and ORDERING_UNAVAILABLE, and no fields or methods.
 */
package unnamed;

public enum OrderingAvailability {
    OFFLINE,
    ORDERING_UNAVAILABLE
}
