/*
 * Property getter whose value is read from its source according to kind; call() and get() return
 * the same result.
 */
package unnamed;

public final class SwitchValueProvider extends BaseValueProvider implements PropertyGetter {
    public final int kind;

    public SwitchValueProvider(int id, int kind, Class type, Object source, String name, String description) {
        super(source, type, name, description, id);

        this.kind = kind;
    }

    @Override
    public final Object call() {
        return get();
    }

    @Override
    public final ReflectedCallable getDescriptor() {
        // Evaluates ReflectionSupport.INSTANCE, failing if it is null, then returns this object as
        // its own descriptor.
        ReflectionSupport.INSTANCE.getClass();
        return this;
    }

    @Override
    public final Object get() {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                return ((StateHolder) source).getValue();
            case 1:
                return ((StateHolder) source).getValue();
            case 2:
                return ((StateHolder) source).getValue();
            case 3:
                // Kind 3 returns the source's simple class name instead of a state value; every
                // other kind, including unlisted ones, reads a StateHolder's value.
                return source.getClass().getSimpleName();
            case 4:
                return ((StateHolder) source).getValue();
            default:
                return ((StateHolder) source).getValue();
        }
    }
}
