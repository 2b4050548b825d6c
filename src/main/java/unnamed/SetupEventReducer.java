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
                SetupController checkoutViewModel = (SetupController) this.first;
                Function0 clock22 = (Function0) this.second;
                UiEvent event = (UiEvent) obj;
                event.getClass();
                // Routes one UI event to the checkout view model. Unrecognised events are reported
                // and make the callback return null, while every handled event returns Unit.
                if (event instanceof ChooseModeCommand) {
                    checkoutViewModel.onStep(((ChooseModeCommand) event).mode);
                } else if (event instanceof ChooseTill) {
                    checkoutViewModel.chooseTill(((ChooseTill) event).till);
                } else if (event.equals(StartEvent.INSTANCE)) {
                    KioskSetupState screenState26 = checkoutViewModel.getSimpleClockFlow().getValue();
                    ScreenMode step = screenState26.step;
                    // Back navigation is ignored on the MODE step, while printing on LOCAL_PRINT,
                    // and during any save.
                    if (step != ScreenMode.MODE && (step != ScreenMode.LOCAL_PRINT || screenState26.print != PrintStatus.PRINTING) && !screenState26.isSaving) {
                        // Step back from the current screen to the previous one.
                        ScreenMode screenMode = ScreenMode.LOCAL_PRINT;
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
                                screenMode = ScreenMode.MODE;
                                break;
                            case 2:
                            case 4:
                                screenMode = ScreenMode.CHOOSE_TILL;
                                break;
                            case 3:
                                screenMode = ScreenMode.BRIDGE_SEARCH;
                                break;
                            case 7:
                                if (screenState26.vatAsked) {
                                    screenMode = ScreenMode.LOCAL_VAT;
                                    break;
                                }
                                // falls through
                            case 6:
                                screenMode = ScreenMode.LOCAL_REGISTER;
                                break;
                            case 8:
                                screenMode = ScreenMode.LOCAL_TERMINAL;
                                break;
                            case 9:
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // The running job is cancelled before the new state is built and
                        // published.
                        checkoutViewModel.cancelJob();
                        MutableStateFlow state = checkoutViewModel.state;
                        int ordinal2 = screenMode.ordinal();
                        KioskSetupState copy;
                        // Target ordinals 0 and 1 rebuild from buildState(true). Ordinal 2 also
                        // rebuilds, sets the second argument to true and starts a PollTask kept in
                        // tillJob. Other targets copy the current state with only the new mode
                        // applied.
                        if (ordinal2 == 0 || ordinal2 == 1) {
                            copy = KioskSetupState.copy(checkoutViewModel.buildState(true), screenMode, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 8388605);
                        } else if (ordinal2 == 2) {
                            copy = KioskSetupState.copy(checkoutViewModel.buildState(true), screenMode, true, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 8388597);
                            checkoutViewModel.launch(new PollTask(checkoutViewModel, null, 20));
                        } else {
                            copy = KioskSetupState.copy(screenState26, screenMode, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 4194293);
                        }
                        state.getClass();
                        state.setValue(copy);
                    }
                } else if (event.equals(RefreshEvent.INSTANCE)) {
                    checkoutViewModel.launch(new CheckoutTask(checkoutViewModel, null, 2));
                } else if (event instanceof SearchEvent) {
                    String str4 = ((SearchEvent) event).query;
                    str4.getClass();
                    checkoutViewModel.launch(new SearchTask(str4, checkoutViewModel, null));
                } else if (event.equals(ConfirmEvent.INSTANCE)) {
                    // Confirm runs the supplied callback when one was given and falls back to
                    // onStateChanged otherwise.
                    if (clock22 != null) {
                        clock22.invoke();
                    } else {
                        checkoutViewModel.onStateChanged();
                    }
                } else if (event.equals(CancelEvent.INSTANCE)) {
                    checkoutViewModel.onStateChanged();
                } else if (event.equals(ReloadEvent.INSTANCE)) {
                    checkoutViewModel.launch(new CheckoutTask(checkoutViewModel, null, 4));
                } else if (event instanceof ConnectBridge) {
                    String code = ((ConnectBridge) event).host;
                    code.getClass();
                    checkoutViewModel.launch(new LookupTask(checkoutViewModel, code, null, 1));
                } else if (event.equals(ResumeEvent.INSTANCE)) {
                    checkoutViewModel.startLocalRegister();
                } else if (event.equals(PauseEvent.INSTANCE)) {
                    checkoutViewModel.startLocalTerminal();
                } else if (event.equals(ScanEvent.INSTANCE)) {
                    checkoutViewModel.launch(new CheckoutTask(checkoutViewModel, null, 1));
                } else if (event instanceof ChooseVatAction) {
                    VatRate vatRate2 = ((ChooseVatAction) event).vat;
                    vatRate2.getClass();
                    StateFlow<KioskSetupState> flowHandle2 = checkoutViewModel.getSimpleClockFlow();
                    // A VAT choice is accepted only on the LOCAL_VAT step, outside a save, and for
                    // a rate in the supported set.
                    if (((KioskSetupState) flowHandle2.getValue()).step == ScreenMode.LOCAL_VAT && !((KioskSetupState) flowHandle2.getValue()).isSaving && VatRates.supported.contains(vatRate2)) {
                        MutableStateFlow state2 = checkoutViewModel.state;
                        Object value8;
                        KioskSetupState screenState28;
                        // The compare-and-set loop rebuilds the copy from the latest value on each
                        // retry, so an update made concurrently by another writer is not
                        // overwritten.
                        do {
                            value8 = state2.getValue();
                            screenState28 = (KioskSetupState) value8;
                        } while (!state2.compareAndSet(value8, KioskSetupState.copy(screenState28, null, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, vatRate2, false, null, 3670015)));
                    }
                } else {
                    if (!event.equals(ContinueEvent.INSTANCE)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    MutableStateFlow state3 = checkoutViewModel.state;
                    SetupRepository localKioskSession3 = checkoutViewModel.device;
                    StateFlow<KioskSetupState> flowHandle = checkoutViewModel.getSimpleClockFlow();
                    KioskSetupState screenState210 = (KioskSetupState) flowHandle.getValue();
                    // Continue acts only when the state reports needsAction, and then by step
                    // ordinal. Steps other than 5 through 8 are left as they are.
                    if (screenState210.canProceed()) {
                        int ordinal = screenState210.step.ordinal();
                        if (ordinal == 5) {
                            // With no device or no current session VAT, the flow moves to
                            // LOCAL_VAT to ask for one. Otherwise the session's VAT is stored and
                            // the local flow restarts.
                            VatRate vat = localKioskSession3 != null ? localKioskSession3.getCurrentSession() : null;
                            if (vat == null) {
                                Object value9;
                                while (!state3.compareAndSet(value9 = state3.getValue(), KioskSetupState.copy((KioskSetupState) value9, ScreenMode.LOCAL_VAT, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 3145725))) {
                                }
                            } else {
                                Object value10;
                                while (!state3.compareAndSet(value10 = state3.getValue(), KioskSetupState.copy((KioskSetupState) value10, null, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, vat, false, null, 7864319))) {
                                }
                                checkoutViewModel.openTerminal();
                            }
                        } else if (ordinal == 6) {
                            // Submitting needs both a device and a selected VAT, and silently does
                            // nothing if either is missing. The copy with the final boolean
                            // argument set to true is published before SubmitTask is launched.
                            if (localKioskSession3 != null) {
                                VatRate selectedVat = ((KioskSetupState) flowHandle.getValue()).vat;
                                if (selectedVat != null) {
                                    Object value5;
                                    while (!state3.compareAndSet(value5 = state3.getValue(), KioskSetupState.copy((KioskSetupState) value5, null, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, true, null, 2097151))) {
                                    }
                                    checkoutViewModel.launch(new SubmitTask(localKioskSession3, selectedVat, checkoutViewModel, null, 5));
                                }
                            }
                        } else if (ordinal == 7) {
                            Object value4;
                            // Ordinal 7 only advances the mode to LOCAL_PRINT.
                            while (!state3.compareAndSet(value4 = state3.getValue(), KioskSetupState.copy((KioskSetupState) value4, ScreenMode.LOCAL_PRINT, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 8388605))) {
                            }
                        } else if (ordinal == 8) {
                            Object value3;
                            KioskSetupState screenState23;
                            String status;
                            String shiftInfo;
                            VatRate vat2;
                            // The status message and shift label are read inside the retry loop,
                            // so each attempt uses fresh values. A missing value becomes an empty
                            // string, and the VAT falls back to the state's own when the device
                            // has none.
                            do {
                                value3 = state3.getValue();
                                screenState23 = (KioskSetupState) value3;
                                String message;
                                if (localKioskSession3 != null) {
                                    message = localKioskSession3.shiftStatus();
                                } else {
                                    message = null;
                                }
                                status = message == null ? "" : message;
                                String label;
                                if (localKioskSession3 != null) {
                                    label = localKioskSession3.cashier();
                                } else {
                                    label = null;
                                }
                                shiftInfo = label == null ? "" : label;
                                if (localKioskSession3 == null || (vat2 = localKioskSession3.getCurrentSession()) == null) {
                                    vat2 = screenState23.vat;
                                }
                            } while (!state3.compareAndSet(value3, KioskSetupState.copy(screenState23, ScreenMode.LOCAL_SUMMARY, false, false, null, false, null, null, null, false, null, null, null, null, null, null, status, shiftInfo, vat2, false, null, 7471101)));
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
