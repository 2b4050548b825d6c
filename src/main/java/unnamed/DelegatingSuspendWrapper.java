/*
 * Final DelegatingWrapper subtype that only passes its wrapped source to the parent constructor.
 */
package unnamed;

public final class DelegatingSuspendWrapper extends DelegatingWrapper {
    public DelegatingSuspendWrapper(WrappedSource wrapped) {
        super(wrapped);
    }
}
