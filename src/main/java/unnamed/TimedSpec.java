/*
 * Contract for creating timed sessions and reporting timeout millis; initialization builds two
 * 6000L TimeoutSpec objects.
 */
package unnamed;

public interface TimedSpec {
    TimeoutSpec defaultTimeout = new TimeoutSpec(0, 6000L);
    boolean secondaryTimeoutCreated = createSecondaryTimeout();

    static boolean createSecondaryTimeout() {
        new TimeoutSpec(1, 6000L);
        return true;
    }

    TimedSession createSession(SessionConfig cfg);
    long getTimeoutMillis();
}
