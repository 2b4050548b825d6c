/*
 * Adapts one string input from the kiosk loyalty step into a call that also carries the session id,
 * the request id, the coroutine scope, the surface and a set of MutableState holders captured at
 * construction. invoke switches on caseId. Cases 0 and 1 pass the string straight to
 * KioskLoyaltyStep.submitPhoneNumber along with every captured value. Any other caseId launches an
 * AttachScannedAction through KioskLoyaltyStep.launchIfIdle, with a ScannedCallback that holds the input
 * and the scan and phone states. The same state holders go to whichever helper runs, so any
 * updates to them happen there rather than here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class KioskLoyaltyStepHandler extends FunctionReferenceImpl implements Function1 {
    public final int caseId;
    public final MutableState scanState;
    public final KioskSession surface;
    public final long sessionId;
    public final long requestId;
    public final MutableState phoneState;
    public final CoroutineScope scope;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState stepState;
    public final MutableState resultState;

    /**
     * The caller picks the branch through caseId, and any value other than 0 or 1 reaches the
     * launchIfIdle branch. The super call records an arity of 1, matching the single string that
     * invoke takes.
     */
    public KioskLoyaltyStepHandler(int caseId, long sessionId, long requestId, CoroutineScope scope, KioskSession surface, MutableState scanState, MutableState phoneState, MutableState errorState, MutableState loadingState, MutableState stepState, MutableState resultState) {
        super(1, KioskLoyaltyStep.class, "attachScanned", "KioskLoyaltyStep$attachScanned(Landroidx/compose/runtime/MutableState;Lcom/calrorel/client/kiosk/KioskOrderingSurface;JJLandroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V", 0);
        this.caseId = caseId;
        this.scanState = scanState;
        this.surface = surface;
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.phoneState = phoneState;
        this.scope = scope;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.stepState = stepState;
        this.resultState = resultState;
    }

    /**
     * Fixes caseId at 2, so every instance built here takes the default branch of invoke and
     * launches the scanned-attach action instead of submitting directly.
     */
    public KioskLoyaltyStepHandler(long sessionId, long requestId, CoroutineScope scope, KioskSession surface, MutableState scanState, MutableState phoneState, MutableState errorState, MutableState loadingState, MutableState stepState, MutableState resultState) {
        super(1, KioskLoyaltyStep.class, "attachPhone", "KioskLoyaltyStep$attachPhone(Lcom/calrorel/client/kiosk/KioskOrderingSurface;JJLandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V", 0);
        this.caseId = 2;
        this.surface = surface;
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.scanState = scanState;
        this.phoneState = phoneState;
        this.scope = scope;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.stepState = stepState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Cases 0 and 1 run the same call. The input is cast to String, so a non-string
                // argument throws ClassCastException before any state is passed on.
                String code = (String) obj;
                KioskLoyaltyStep.submitPhoneNumber(this.scanState, this.surface, this.sessionId, this.requestId, this.phoneState, this.scope, this.errorState, this.loadingState, this.stepState, this.resultState, code);
                return unit;
            case 1:
                String phone = (String) obj;
                KioskLoyaltyStep.submitPhoneNumber(this.scanState, this.surface, this.sessionId, this.requestId, this.phoneState, this.scope, this.errorState, this.loadingState, this.stepState, this.resultState, phone);
                return unit;
            default:
                String phoneInput = (String) obj;
                // launchIfIdle receives the error, loading, step and result states alongside the
                // action. The action and the callback both capture phoneInput, and the callback
                // also gets scanState and phoneState.
                KioskLoyaltyStep.launchIfIdle(this.scope, this.errorState, this.loadingState, this.stepState, this.resultState, new AttachScannedAction(this.surface, this.sessionId, this.requestId, phoneInput, null, 0), new ScannedCallback((Object) phoneInput, (Object) this.scanState, (Object) this.phoneState, 23), null, 128);
                return unit;
        }
    }
}
