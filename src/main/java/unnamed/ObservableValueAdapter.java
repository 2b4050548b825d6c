/*
 * Exposes the current value of an fl5 receiver as a property. get and getDelegate both read the
 * value fresh from the receiver, and getProperty returns this adapter itself.
 */
package unnamed;

public final class ObservableValueAdapter extends BaseReference implements ValueDelegate {
    public ObservableValueAdapter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object getDelegate() {
        return get();
    }

    @Override
    public final ValueProperty getProperty() {
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        return ((fl5) this.receiver).getValue();
    }
}
