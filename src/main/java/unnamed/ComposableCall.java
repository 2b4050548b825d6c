/*
 * Composable body that, when invoked, shows payment status content for kind 0 and the worried look
 * for any other kind, passing on the stored target, scaley, scopex and the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {

    public final ScopeHandle scopex;

    public final float scaley;

    public final Object target;

    public final int kind;

    public ComposableCall(Object target, float scale, ScopeHandle scope, int i, int kind) {
        this.scaley = scale;
        this.scopex = scope;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                Launcher.launchPaymentStatus((PaymentStatusModel) this.target, this.scaley, this.scopex, composer, Strings.returnWithCurrentDebugger(385));
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                Launcher.launchWorried((WorriedLook) this.target, this.scaley, this.scopex, composer, Strings.returnWithCurrentDebugger(1));
                break;
            }
        }
        // Both branches end here and return Unit.
        return Unit.INSTANCE;
    }
}
