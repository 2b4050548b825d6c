/*
 * Declares one method, get, which returns an EventBus.
 */
package unnamed;

public interface ValueProvider3 {
    EventBus get();
}
