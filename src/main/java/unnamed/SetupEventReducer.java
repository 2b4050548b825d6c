/*
 * Acts as one callback whose behavior is picked by an integer kind; the constructor captures two
 * operands and invoke receives the per-call argument. Each branch casts first, second and the
 * argument to the types that kind expects, so a caller must pair each kind with matching operands
 * or the cast throws ClassCastException. The branches fall into a few groups: effect registrations
 * that return a DisposeAction or DetachAction to undo them, completion handlers that clear a
 * runtime's active job, state reducers and event routing for the handoff and checkout flows, and
 * drawing callbacks that work in packed coordinates. Side-effect branches return Unit.INSTANCE,
 * and unknown subtypes are reported through ErrorReporter.reportUnexpected and return null. The
 * bare getClass() calls on arguments act only as null checks, because calling it on null throws
 * NullPointerException.
 */
// Kinds 20 of the R8-merged DispatchAction, moved here whole (see README).
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;

/**
 * Holds no mutable state of its own, so one instance can be invoked many times. Every call reads
 * the same kind and operands.
 */
public final class SetupEventReducer implements Function1 {
    /**
     * Branch selector for invoke. Kinds 0 through 28 have their own cases, and any other value
     * runs the default branch, which attaches a navigator entry.
     */
    public final int kind;

    /**
     * The meaning of first and second depends entirely on kind, and both are set once here and
     * never reassigned.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the operands without validation, so a wrong type or a null only shows up when invoke
     * casts or dereferences it.
     */
    public SetupEventReducer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on kind. The result type varies by branch: Unit, a disposer, a string, a list, a
     * new state or null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 20: {
                SetupController setup = (SetupController) this.first;
                Function0 onConfirm = (Function0) this.second;
                UiEvent event = (UiEvent) obj;
                event.getClass();
                // Routes one UI event to the setup controller. Unrecognised events are reported
                // and make the callback return null, while every handled event returns Unit.
                if (event instanceof ChooseModeCommand) {
                    setup.onStep(((ChooseModeCommand) event).mode);
                } else if (event instanceof ChooseTill) {
                    setup.chooseTill(((ChooseTill) event).till);
                } else if (event.equals(StartEvent.INSTANCE)) {
                    KioskSetupState current = setup.getSetupState().getValue();
                    ScreenMode step = current.step;
                    // Back navigation is ignored on the MODE step, while printing on LOCAL_PRINT,
                    // and during any save.
                    if (step != ScreenMode.MODE && (step != ScreenMode.LOCAL_PRINT || current.print != PrintStatus.PRINTING) && !current.isSaving) {
                        // Step back from the current screen to the previous one.
                        ScreenMode target = ScreenMode.LOCAL_PRINT;
                        // The step ordinal picks the previous screen. Ordinal 0 does nothing, and
                        // ordinal 9 keeps the initial LOCAL_PRINT target. Ordinal 7 returns to
                        // LOCAL_VAT only if the VAT question was asked and otherwise falls into
                        // the LOCAL_REGISTER case.
                        switch (step.ordinal()) {
                            case 0:
                                return Unit.INSTANCE;
                            case 1:
                            case 5:
                            case 10:
                                target = ScreenMode.MODE;
                                break;
                            case 2:
                            case 4:
                                target = ScreenMode.CHOOSE_TILL;
                                break;
                            case 3:
                                target = ScreenMode.BRIDGE_SEARCH;
                                break;
                            case 7:
                                if (current.vatAsked) {
                                    target = ScreenMode.LOCAL_VAT;
                                    break;
                                }
                                // falls through
                            case 6:
                                target = ScreenMode.LOCAL_REGISTER;
                                break;
                            case 8:
                                target = ScreenMode.LOCAL_TERMINAL;
                                break;
                            case 9:
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // The running job is cancelled before the new state is built and
                        // published.
                        setup.cancelJob();
                        MutableStateFlow state = setup.state;
                        int targetOrdinal = target.ordinal();
                        KioskSetupState copy;
                        // Target ordinals 0 and 1 rebuild from buildState(true). Ordinal 2 also
                        // rebuilds, sets the second argument to true and starts a PollTask kept in
                        // tillJob. Other targets copy the current state with only the new mode
                        // applied.
                        if (targetOrdinal == 0 || targetOrdinal == 1) {
                            copy = KioskSetupState.copy(setup.buildState(true), target, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 8388605);
                        } else if (targetOrdinal == 2) {
                            copy = KioskSetupState.copy(setup.buildState(true), target, true, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 8388597);
                            setup.launch(new PollTask(setup, null, 20));
                        } else {
                            copy = KioskSetupState.copy(current, target, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 4194293);
                        }
                        state.getClass();
                        state.setValue(copy);
                    }
                } else if (event.equals(RefreshEvent.INSTANCE)) {
                    setup.launch(new CheckoutTask(setup, null, 2));
                } else if (event instanceof SearchEvent) {
                    String query = ((SearchEvent) event).query;
                    query.getClass();
                    setup.launch(new SearchTask(query, setup, null));
                } else if (event.equals(ConfirmEvent.INSTANCE)) {
                    // Confirm runs the supplied callback when one was given and falls back to
                    // onStateChanged otherwise.
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    } else {
                        setup.onStateChanged();
                    }
                } else if (event.equals(CancelEvent.INSTANCE)) {
                    setup.onStateChanged();
                } else if (event.equals(ReloadEvent.INSTANCE)) {
                    setup.launch(new CheckoutTask(setup, null, 4));
                } else if (event instanceof ConnectBridge) {
                    String host = ((ConnectBridge) event).host;
                    host.getClass();
                    setup.launch(new LookupTask(setup, host, null, 1));
                } else if (event.equals(ResumeEvent.INSTANCE)) {
                    setup.startLocalRegister();
                } else if (event.equals(PauseEvent.INSTANCE)) {
                    setup.startLocalTerminal();
                } else if (event.equals(ScanEvent.INSTANCE)) {
                    setup.launch(new CheckoutTask(setup, null, 1));
                } else if (event instanceof ChooseVatAction) {
                    VatRate chosenVat = ((ChooseVatAction) event).vat;
                    chosenVat.getClass();
                    StateFlow<KioskSetupState> stateFlow = setup.getSetupState();
                    // A VAT choice is accepted only on the LOCAL_VAT step, outside a save, and for
                    // a rate in the supported set.
                    if (stateFlow.getValue().step == ScreenMode.LOCAL_VAT && !stateFlow.getValue().isSaving && VatRates.supported.contains(chosenVat)) {
                        MutableStateFlow state = setup.state;
                        Object value;
                        KioskSetupState latest;
                        // The compare-and-set loop rebuilds the copy from the latest value on each
                        // retry, so an update made concurrently by another writer is not
                        // overwritten.
                        do {
                            value = state.getValue();
                            latest = (KioskSetupState) value;
                        } while (!state.compareAndSet(value, KioskSetupState.copy(latest, null, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, chosenVat, false, null, 3670015)));
                    }
                } else {
                    if (!event.equals(ContinueEvent.INSTANCE)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    MutableStateFlow state = setup.state;
                    SetupRepository device = setup.device;
                    StateFlow<KioskSetupState> stateFlow = setup.getSetupState();
                    KioskSetupState current = stateFlow.getValue();
                    // Continue acts only when the state reports canProceed(), and then by step
                    // ordinal. Steps other than 5 through 8 are left as they are.
                    if (current.canProceed()) {
                        int ordinal = current.step.ordinal();
                        if (ordinal == 5) {
                            // With no device or no current VAT, the flow moves to
                            // LOCAL_VAT to ask for one. Otherwise that VAT is stored and
                            // the local flow restarts.
                            VatRate vat = device != null ? device.currentVat() : null;
                            if (vat == null) {
                                Object value;
                                while (!state.compareAndSet(value = state.getValue(), KioskSetupState.copy((KioskSetupState) value, ScreenMode.LOCAL_VAT, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 3145725))) {
                                }
                            } else {
                                Object value;
                                while (!state.compareAndSet(value = state.getValue(), KioskSetupState.copy((KioskSetupState) value, null, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, vat, false, null, 7864319))) {
                                }
                                setup.openTerminal();
                            }
                        } else if (ordinal == 6) {
                            // Submitting needs both a device and a selected VAT, and silently does
                            // nothing if either is missing. The copy with the final boolean
                            // argument set to true is published before SubmitTask is launched.
                            if (device != null) {
                                VatRate selectedVat = stateFlow.getValue().vat;
                                if (selectedVat != null) {
                                    Object value;
                                    while (!state.compareAndSet(value = state.getValue(), KioskSetupState.copy((KioskSetupState) value, null, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, true, null, 2097151))) {
                                    }
                                    setup.launch(new SubmitTask(device, selectedVat, setup, null, 5));
                                }
                            }
                        } else if (ordinal == 7) {
                            Object value;
                            // Ordinal 7 only advances the mode to LOCAL_PRINT.
                            while (!state.compareAndSet(value = state.getValue(), KioskSetupState.copy((KioskSetupState) value, ScreenMode.LOCAL_PRINT, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 8388605))) {
                            }
                        } else if (ordinal == 8) {
                            Object value;
                            KioskSetupState latest;
                            String status;
                            String cashier;
                            VatRate vat;
                            // The shift status and cashier are read inside the retry loop,
                            // so each attempt uses fresh values. A missing value becomes an empty
                            // string, and the VAT falls back to the state's own when the device
                            // has none.
                            do {
                                value = state.getValue();
                                latest = (KioskSetupState) value;
                                String message;
                                if (device != null) {
                                    message = device.shiftStatus();
                                } else {
                                    message = null;
                                }
                                status = message == null ? "" : message;
                                String label;
                                if (device != null) {
                                    label = device.cashier();
                                } else {
                                    label = null;
                                }
                                cashier = label == null ? "" : label;
                                if (device == null || (vat = device.currentVat()) == null) {
                                    vat = latest.vat;
                                }
                            } while (!state.compareAndSet(value, KioskSetupState.copy(latest, ScreenMode.LOCAL_SUMMARY, false, false, null, false, null, null, null, false, null, null, null, null, null, null, status, cashier, vat, false, null, 7471101)));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
