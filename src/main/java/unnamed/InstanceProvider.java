/*
 * Supplies a value chosen by kind. Kind 0 builds a new instance of the stored Class on every call,
 * kind 1 returns the stored object as a Pool, and any other kind returns it as a Store.
 */
package unnamed;

public final class InstanceProvider implements ValueSupplier {

    public final int kind;
    public final Object value;

    public InstanceProvider(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                try {
                    // Needs a public no-argument constructor; any reflective failure is rethrown
                    // wrapped in IllegalStateException.
                    return (fd5) ((Class) obj).getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case 1:
                return (Pool) obj;
            default:
                return (Store) obj;
        }
    }
}
