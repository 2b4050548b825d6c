/*
 * delegate is read on every event, so reassigning it redirects later events.
 */
package unnamed;

/**
 * Node that forwards every received event to [delegate].
 */
public final class ListenerNode extends ModifierNodeBase implements EventListenerNode {
    public Callback1 delegate;

    @Override
    public final void onEvent(InputEvent event) {
        delegate.invoke(event);
    }
}
