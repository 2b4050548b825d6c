package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The loyalty step's restart block: the same call with the same arguments. */
public final class LoyaltyStepRecompose implements Function2 {
    public final KioskSession session;
    public final long sessionId;
    public final long requestId;
    public final boolean spendAvailable;
    public final boolean deployOnlyMode;
    public final boolean enabled;
    public final String errorMessage;
    public final Function1 onContinue;
    public final Function0 onSkip;
    public final String email;
    public final int changed;

    public LoyaltyStepRecompose(KioskSession session, long sessionId, long requestId, boolean spendAvailable, boolean deployOnlyMode, boolean enabled,
            String errorMessage, Function1 onContinue, Function0 onSkip, String email, int changed) {
        this.session = session;
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.spendAvailable = spendAvailable;
        this.deployOnlyMode = deployOnlyMode;
        this.enabled = enabled;
        this.errorMessage = errorMessage;
        this.onContinue = onContinue;
        this.onSkip = onSkip;
        this.email = email;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        KioskLoyaltyStep.show(session, sessionId, requestId, spendAvailable, deployOnlyMode, enabled, errorMessage, onContinue, onSkip,
                email, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
