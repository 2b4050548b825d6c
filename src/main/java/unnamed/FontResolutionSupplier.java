/*
 * Supplier that reads the owner's cachedLayout state and returns Unit, and throws the result of
 * TypeScaleKt.illegalState when that state is null; both kind values run the same steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontResolutionSupplier implements Function0 {
    public final int kind;
    public final SizedLayoutNode owner;

    public FontResolutionSupplier(SizedLayoutNode sizedLayoutNode, int i) {
        this.kind = i;
        this.owner = sizedLayoutNode;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                StateHolder3 state = this.owner.cachedLayout;
                if (state != null) {
                    // The value is read and discarded; Unit is returned instead.
                    state.getValue();
                    return unit;
                }
                // cachedLayout must be assigned before invoke runs.
                throw TypeScaleKt.illegalState("Font resolution state is not set.");
            default:
                StateHolder3 state2 = this.owner.cachedLayout;
                if (state2 != null) {
                    state2.getValue();
                    return unit;
                }
                throw TypeScaleKt.illegalState("Font resolution state is not set.");
        }
    }
}
