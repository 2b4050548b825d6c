/*
 * Binds to the owner's c node: e returns that node and hashCode uses its hash, while equals is
 * identity only. f requires a kz1, since it casts the node it is given.
 */
package unnamed;

public final class NodeBinding extends rj4 {
    public final xy1 owner;

    public NodeBinding(xy1 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final lj4 e() {
        return this.owner.c;
    }

    @Override
    public final int hashCode() {
        return this.owner.c.hashCode();
    }

    @Override
    public final void f(lj4 node) {
        kz1 onDrawBehind = (kz1) node;
    }
}
