/*
 * AvailabilityPolicy whose isAvailable always returns false.
 */
package unnamed;

public final class UnavailablePolicy implements AvailabilityPolicy {
    @Override
    public final boolean isAvailable() {
        return false;
    }
}
