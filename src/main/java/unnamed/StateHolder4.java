/*
 * Dirty flag and listener, plus one DomNodeWrapper exposed as both wrapper and lock.
 */
package unnamed;

public final class StateHolder4 {
    public boolean dirty;
    public ChangeListener listener;
    public final DomNodeWrapper wrapper = new DomNodeWrapper(0);
    public final DomNodeWrapper lock = wrapper;
}
