/*
 * Callback that, when invoked, renders one of two composables with the stored handler and scope:
 * variant 0 calls ActionPrompts.prompt and any other value calls ActionSheets.sheet, each with its
 * own fixed changed flags, and it always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedCallbackLambda implements Function2 {
    public final int variant;
    public final Function0 handler;
    public final Function0 scope;

    public ScopedCallbackLambda(Function0 handler, Function0 scope, int flags, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function0 scope = this.scope;
        Function0 handler = this.handler;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                ActionPrompts.prompt(handler, scope, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            default:
                ActionSheets.sheet(handler, scope, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
        }
    }
}
