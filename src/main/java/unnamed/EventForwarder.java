/*
 * Modifier node that forwards each dispatched Event to its delegate unless disabled is set,
 * reports itself as sticky, and supplies PolicyHub.defaultKey as its value.
 */
package unnamed;

public final class EventForwarder extends ModifierNodeBase implements ValueProvider, EventTarget {
    public DispatchTask delegate;
    public boolean disabled;

    @Override
    public final void dispatch(Event event) {
        if (!this.disabled) {
            this.delegate.invoke(event);
        }
    }

    @Override
    public final boolean isSticky() {
        return true;
    }

    @Override
    public final Object getValue() {
        return PolicyHub.defaultKey;
    }
}
