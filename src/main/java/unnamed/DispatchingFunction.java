/*
 * Adapts three composable calls to a two-argument function that takes a Composer and a
 * changed-flags Integer, and picks the call by selector. Each call receives the stored enabled
 * flag and callback. Selectors 0 and 1 forward the stored flags with bit 0 set as the changed
 * mask. Any other selector passes the stored flags as a plain argument, with a changed mask built
 * from 1 alone.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction implements Function2 {
    public final int selector;
    public final int flags;
    public final boolean enabled;
    public final Function0 callback;

    /**
     * Selector is fixed at 2, so invoke takes the default branch; the last argument is not stored.
     */
    public DispatchingFunction(int flags, boolean enabled, Function0 callback, int ignored) {
        this.selector = 2;
        this.flags = flags;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.callback;
        boolean enabled = this.enabled;
        int flags = this.flags;
        Composer composer = (Composer) obj;
        // The incoming changed value is only checked for null, and a null throws; its number is
        // never used.
        Integer changed = (Integer) obj2;
        switch (selector) {
            case 0:
                changed.getClass();
                AppUiUtils.provideBackDispatcher(enabled, function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                changed.intValue();
                BackHandlers.handleBack(enabled, function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            default:
                changed.getClass();
                MediaUtils.LoadingScreen(flags, enabled, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }

    public DispatchingFunction(boolean enabled, Function0 callback, int flags, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }
}
