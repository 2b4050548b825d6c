/*
 * Builds rr5 values for this factory, passing true as the third argument exactly when the given
 * state is null; the Function0 goes to the or5 constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullableStateFactory extends or5 {
    public NullableStateFactory(Function0 factory) {
        super(factory);
    }

    @Override
    public final rr5 a(Object state) {
        return new rr5(this, state, state == null, null, null, false);
    }
}
