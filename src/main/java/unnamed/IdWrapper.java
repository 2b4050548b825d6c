/*
 * Wraps a bc1 so two wrappers are equal exactly when their wrapped values are equal, and hashes
 * from the wrapped hash.
 */
package unnamed;

public final class IdWrapper implements ec1 {
    public final bc1 wrapped;

    public IdWrapper(bc1 wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IdWrapper) && this.wrapped.equals(((IdWrapper) obj).wrapped);
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode() * 31;
    }
}
