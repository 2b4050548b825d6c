/*
 * Makes the supervisor job of a lifecycle scope (kotlinx.coroutines' SupervisorJob).
 */
package unnamed;

public final class JobFactory {

    public static SupervisorHandle supervisor() {
        return new SupervisorHandle();
    }
}
