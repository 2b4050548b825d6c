/*
 * Implements every SocketListener callback with an empty body, so subclasses override only the
 * events they need.
 */
package unnamed;

public abstract class NoOpListener implements SocketListener {
    @Override
    public void onOpen() {
    }

    @Override
    public void onMessage(Message message) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onFailure(Message message) {
    }
}
