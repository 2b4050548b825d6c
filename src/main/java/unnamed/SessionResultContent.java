/*
 * Two-argument callback class for a kiosk session, with the branch chosen by variant. It updates
 * the session's capped cache map, forwards analytics events, or renders session views through a
 * Composer. All branches share the one session and read from it at call time.
 */
// The default kind of the R8-merged ApiEventHandler, moved here whole (see README): a session
// composable, handleResult, that no file holds.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionResultContent implements Function2 {
    public final int variant;
    public final KioskSession session;

    public SessionResultContent(KioskSession dataLayer, int i) {
        this.variant = i;
        this.session = dataLayer;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.variant) {
            default:
                Composer composer4 = (Composer) arg1;
                ((Integer) arg2).getClass();
                ResultKt.handleResult(this.session, composer4, Ints.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
