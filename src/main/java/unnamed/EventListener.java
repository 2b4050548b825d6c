/*
 * Listener that gets a request with its state snapshot through onItem and a completion signal
 * through onFinished.
 */
package unnamed;

public interface EventListener
extends EventSource {
    public void onItem(Request request, StateSnapshot snapshot);

    public void onFinished();
}
