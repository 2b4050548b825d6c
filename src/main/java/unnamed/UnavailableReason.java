/*
 * Reasons ordering may be unavailable: offline, venue closed, or ordering off.
 */
package unnamed;

public enum UnavailableReason {
    OFFLINE,
    VENUE_CLOSED,
    ORDERING_UNAVAILABLE
}
