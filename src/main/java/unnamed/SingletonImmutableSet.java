/*
 * An ImmutableSet of exactly one non-null element, where membership, hashing, iteration, the list
 * view and the text form all come straight from that element.
 */
package unnamed;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // A null element is rejected with NullPointerException.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    // Writes the element at the given offset and returns the next free offset.
    @Override
    public final int b(int i, Object[] objArr) {
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final ImmutableList asList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public final int hashCode() {
        // A one-element set's hash is just its element's hash, as the Set contract requires.
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }
}
