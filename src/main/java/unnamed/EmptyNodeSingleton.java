/*
 * Element whose nodes are EmptyNodeImpl instances. Equality is identity and the hash is a fixed
 * constant, which stay consistent because equal always means the same object.
 */
package unnamed;

final class EmptyNodeSingleton extends NodeElement {

    public static final EmptyNodeSingleton INSTANCE = new EmptyNodeSingleton();

    @Override
    public final LayoutNodeBase create() {
        return new EmptyNodeImpl();
    }

    @Override
    public final boolean equals(Object o) {
        return o == this;
    }

    @Override
    public final void update(LayoutNodeBase node) {
        // The node holds no state to update.
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    public EmptyNodeSingleton() {
    }
}
