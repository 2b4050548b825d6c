/*
 * No-argument callback bound to a kiosk session and a state holder. Its caseIndex picks one of
 * three actions on each invoke, and every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActionRunner implements Function0 {

    public final KioskSession viewModel;
    public final MutableBooleanState state;
    // Selects which action invoke() runs
    public final int caseIndex;

    public ScreenActionRunner(KioskSession viewModel, MutableBooleanState state, int caseIndex) {
        this.caseIndex = caseIndex;

        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int index = caseIndex;
        KioskSession viewModel = this.viewModel;

        Unit unit = Unit.INSTANCE;

        switch (index) {
            case 0:
                MutableBooleanState state = this.state;
                // The flag is cleared before the reset job is launched, so it is already false
                // when ResetJob runs.
                state.setValue(false);

                CoroutineScopeX scope = viewModel.scope;
                ResetJob job = new ResetJob(viewModel, null, 1);
                ComposeUtils.launchJob(scope, null, null, job, 3);
                break;

            case 1:
                this.state.setValue(false);
                viewModel.qrPaymentController.reset();
                break;

            default:
                // Any index other than 0 or 1 reads the state's value as a KioskShellState, so the
                // holder must contain that type for this branch.
                KioskShellState shell = (KioskShellState) this.state.getValue();
                Number revision = shell.pairingAttemptRevision;
                // When there is no pairing attempt revision, nothing is launched. Otherwise its
                // long value becomes the id of the scheduled task.
                if (revision != null) {
                    long id = revision.longValue();
                    scope = viewModel.scope;
                    ScheduledOperationTask cancelOperationTask = new ScheduledOperationTask(0, id, null, viewModel);
                    ComposeUtils.launchJob(scope, null, null, cancelOperationTask, 3);
                }
                break;
        }

        return unit;
    }
}
