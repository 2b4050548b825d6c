/*
 * Implements Signal without adding any members of its own.
 */
package unnamed;

public final class NoOpSignal implements Signal {
}
