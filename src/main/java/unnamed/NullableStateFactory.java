package unnamed;

public final class NullableStateFactory extends or5 {
    public NullableStateFactory(a22 factory) {
        super(factory);
    }

    @Override
    public final rr5 a(Object state) {
        return new rr5(this, state, state == null, null, null, false);
    }
}
