/*
 * Concrete IndexedBase that passes a listener factory and a size straight to the base constructor.
 */
package unnamed;

public final class IndexedFactory extends IndexedBase {
    public IndexedFactory(LifecycleListener factory, int size) {
        super(factory, size);
    }
}
