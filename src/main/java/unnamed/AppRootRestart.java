/*
 * AppRoot's restart: composes it again with the same controller and the changed flags it had.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppRootRestart implements Function2<Composer, Integer, Unit> {
    public final KioskViewModel controller;
    public final int changed;

    public AppRootRestart(KioskViewModel controller, int changed) {
        this.controller = controller;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        AppRootKt.AppRoot(this.controller, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
