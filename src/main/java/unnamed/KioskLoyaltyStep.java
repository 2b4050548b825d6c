/*
 * The guest's loyalty step (KioskLoyaltyStep in the handlers' references): the step's screen and the
 * request launchers its callbacks run, moved out of the R8-merged KioskUtils bag whole.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class KioskLoyaltyStep {
    /**
     * Render function for the loyalty step of payment. It reads a LoyaltyState from task and shows
     * one of six screens: bonus payment for a verified account with a positive balance when a
     * spend is available, the account screen for other verified accounts, code entry while
     * registering, a requested registration, a registration offer, or the phone entry flow.
     */
    public static final void show(
        KioskSession task,
        long sessionId,
        long requestId,
        boolean spendAvailable,
        boolean deployOnlyMode,
        boolean enabled,
        String errorMessage,
        Function1 onContinue,
        Function0 onSkip,
        String email,
        Composer composer,
        int changed
    ) {
        composer.startRestartGroup(-770996269);
        // Every argument is probed, and its bit pair is OR-ed into changed without first checking
        // the caller's slot.
        int dirty = changed | (composer.changed(task) ? 4 : 2) | (composer.changed(sessionId) ? 32 : 16)
                | (composer.changed(requestId) ? 256 : 128) | (composer.changed(spendAvailable) ? 2048 : 1024)
                | (composer.changed(deployOnlyMode) ? 16384 : 8192) | (composer.changed(enabled) ? 131072 : 65536)
                | (composer.changed(errorMessage) ? 1048576 : 524288) | (composer.changedInstance(onContinue) ? 8388608 : 4194304)
                | (composer.changedInstance(onSkip) ? 67108864 : 33554432)
                | (composer.changed(email) ? 536870912 : 268435456);
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            // The value of the state collected from task.getLoyalty().getState() is cast to
            // LoyaltyUiState, and every branch decides from its account. A null account always
            // leads to the phone flow at the end.
            State loyaltyState = SnapshotStateKt.collectAsState(task.getLoyalty().getState(), null, composer, 0, 1);
            LoyaltyAccount account = ((LoyaltyUiState) loyaltyState.getValue()).getAccount();
            Object cachedScope = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedScope == empty) {
                cachedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope scope = (CoroutineScope) cachedScope;
            Object cachedRequested = composer.rememberedValue();
            if (cachedRequested == empty) {
                cachedRequested = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedRequested);
            }
            MutableState registrationRequested = (MutableState) cachedRequested;
            Object cachedCode = composer.rememberedValue();
            String displayedPhone = "";
            if (cachedCode == empty) {
                cachedCode = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedCode);
            }
            MutableState enteredCode = (MutableState) cachedCode;
            Object cachedError = composer.rememberedValue();
            ComposableLambda keypadAction = null;
            if (cachedError == empty) {
                cachedError = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedError);
            }
            MutableState errorState = (MutableState) cachedError;
            Object cachedLoading = composer.rememberedValue();
            if (cachedLoading == empty) {
                cachedLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedLoading);
            }
            MutableState isProcessing = (MutableState) cachedLoading;
            Object cachedAccountKey = composer.rememberedValue();
            if (cachedAccountKey == empty) {
                cachedAccountKey = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedAccountKey);
            }
            MutableState lastAccountId = (MutableState) cachedAccountKey;
            Object cachedStep = composer.rememberedValue();
            PhoneStep keypad = PhoneStep.KEYPAD;
            if (cachedStep == empty) {
                cachedStep = SnapshotStateKt.mutableStateOf(keypad, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedStep);
            }
            MutableState phoneFlowState = (MutableState) cachedStep;
            Object cachedPhone = composer.rememberedValue();
            if (cachedPhone == empty) {
                cachedPhone = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedPhone);
            }
            MutableState phoneText = (MutableState) cachedPhone;
            Object cachedKeypadHidden = composer.rememberedValue();
            if (cachedKeypadHidden == empty) {
                cachedKeypadHidden = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedKeypadHidden);
            }
            MutableState keypadHidden = (MutableState) cachedKeypadHidden;
            // taskBits, sessionBits and requestBits pick the slots of task, sessionId and
            // requestId out of dirty. The values 4, 32 and 256 are the ones OR-ed in above when the
            // composer answered true for that argument, so callbacks capturing those values are
            // rebuilt then.
            int taskBits = dirty & 0xe;
            int sessionBits = dirty & 0x70;
            int requestBits = dirty & 0x380;
            int loadInvalid = (taskBits != 4 ? 0 : 1) | (sessionBits == 32 ? 1 : 0) | (requestBits == 256 ? 1 : 0);
            Object loadEffect = composer.rememberedValue();
            if (loadInvalid != 0 || loadEffect == empty) {
                LoyaltyLoadEffect load = new LoyaltyLoadEffect(task, sessionId, requestId, null);
                composer.updateRememberedValue(load);
                loadEffect = load;
            }
            // The LoyaltyLoadEffect load object is passed to LaunchedEffect together with
            // Unit.INSTANCE. It is rebuilt when task, sessionId or requestId show a change, or when
            // nothing has been cached yet.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) loadEffect, composer, 0);
            String accountId = account != null ? account.id : null;
            Object resetEffect = composer.rememberedValue();
            if (resetEffect == empty) {
                // The LoyaltyAccountReset object is built once and passed to LaunchedEffect together
                // with the account id. It captures registrationRequested, enteredCode, phoneFlowState
                // and phoneText.
                LoyaltyAccountReset reset = new LoyaltyAccountReset(registrationRequested, enteredCode, phoneFlowState, phoneText, null, 4);
                composer.updateRememberedValue(reset);
                resetEffect = reset;
            }
            EffectsKt.LaunchedEffect(accountId, (Function2) resetEffect, composer, 0);
            // When errorState holds a text, that text goes to the screens in place of
            // errorMessage; otherwise errorMessage is passed.
            String errorText = (String) errorState.getValue();
            if (errorText == null) {
                errorText = errorMessage;
            }
            if (account != null && account.status == AccountStatus.VERIFIED) {
                composer.startReplaceGroup(740478311);
                Balance balance = account.balance;
                long available;
                // The available amount is the balance amount, else the points value, else 0. Only
                // an available spend with a positive amount shows BonusPaymentScreen; any other
                // verified account gets the account screen.
                if (balance != null) {
                    available = balance.amount;
                } else {
                    Long points = account.points;
                    available = points != null ? points.longValue() : 0L;
                }
                if (spendAvailable && available > 0L) {
                    composer.startReplaceGroup(740592205);
                    String verifiedId = account.id;
                    boolean invalid = composer.changedInstance(account) | composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32
                            | requestBits == 256;
                    Object bonusEffect = composer.rememberedValue();
                    if (invalid || bonusEffect == empty) {
                        bonusEffect = new LoyaltyVerifiedEffect(account, lastAccountId, task, sessionId, requestId, scope,
                                isProcessing, errorState, registrationRequested, enteredCode, null);
                        composer.updateRememberedValue(bonusEffect);
                    }
                    EffectsKt.LaunchedEffect(verifiedId, (Function2) bonusEffect, composer, 0);
                    // The bonus screen's actions are enabled only when enabled is set and
                    // isProcessing reads false.
                    boolean actionsEnabled = enabled && !readBooleanState(isProcessing);
                    int payInvalid = (taskBits != 4 ? 0 : 1) | (sessionBits == 32 ? 1 : 0)
                            | (requestBits == 256 ? 1 : 0);
                    Object onPay = composer.rememberedValue();
                    if (payInvalid != 0 || onPay == empty) {
                        LoyaltySpendAction pay = new LoyaltySpendAction(task, sessionId, requestId, null);
                        composer.updateRememberedValue(pay);
                        onPay = pay;
                    }
                    BonusPaymentScreen.show(account, actionsEnabled, errorText, onContinue, (Function2) onPay,
                            onSkip, composer, dirty >> 12 & 0x1c00 | dirty >> 9 & 0x70000);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(741851270);
                    boolean loading = readBooleanState(isProcessing);
                    Object cachedDismiss = composer.rememberedValue();
                    if (cachedDismiss == empty) {
                        cachedDismiss = LoyaltyNoOp.INSTANCE;
                        composer.updateRememberedValue(cachedDismiss);
                    }
                    Function0 onDismiss = (Function0) cachedDismiss;
                    boolean invalid = taskBits == 4 | composer.changedInstance(scope) | sessionBits == 32 | requestBits == 256;
                    Object cachedRestart = composer.rememberedValue();
                    if (invalid || cachedRestart == empty) {
                        LoyaltyRestartAction restart = new LoyaltyRestartAction(2, sessionId, requestId, scope, task, phoneFlowState, phoneText,
                                enteredCode, errorState, isProcessing, registrationRequested);
                        composer.updateRememberedValue(restart);
                        cachedRestart = restart;
                    }
                    LoyaltyScreens.accountScreen(account, email, false, spendAvailable,
                            enabled, loading, errorText, onContinue, onDismiss,
                            onSkip, (Function0) cachedRestart, composer,
                            dirty >> 24 & 0x70 | 0x6000180 | dirty & 0x1c00 | dirty >> 3 & 0xe000
                            | dirty & 0x1c00000 | dirty << 3 & 0x70000000, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (account != null && account.status == AccountStatus.REGISTERING) {
                composer.startReplaceGroup(2102166339);
                String statusText = ((LoyaltyUiState) loyaltyState.getValue()).getStatusText();
                String code = (String) enteredCode.getValue();
                boolean codeInvalid = composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32 | requestBits == 256;
                Object cachedCodeChange = composer.rememberedValue();
                if (codeInvalid || cachedCodeChange == empty) {
                    LoyaltyCodeInput codeChange = new LoyaltyCodeInput(1, sessionId, requestId, scope, task, enteredCode,
                            registrationRequested, isProcessing, errorState);
                    composer.updateRememberedValue(codeChange);
                    cachedCodeChange = codeChange;
                }
                Function1 onCodeChange = (Function1) cachedCodeChange;
                boolean loading = readBooleanState(isProcessing);
                boolean submitInvalid = composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32 | requestBits == 256;
                Object cachedSubmit = composer.rememberedValue();
                if (submitInvalid || cachedSubmit == empty) {
                    LoyaltyCodeSubmit submit = new LoyaltyCodeSubmit(0, sessionId, requestId, scope, task, enteredCode, registrationRequested,
                            isProcessing, errorState);
                    composer.updateRememberedValue(submit);
                    cachedSubmit = submit;
                }
                Function0 onSubmit = (Function0) cachedSubmit;
                boolean resendInvalid = composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32 | requestBits == 256;
                Object cachedResend = composer.rememberedValue();
                if (resendInvalid || cachedResend == empty) {
                    LoyaltyCodeRequest resend = new LoyaltyCodeRequest(2, sessionId, requestId, scope, task, enteredCode, registrationRequested,
                            isProcessing, errorState);
                    composer.updateRememberedValue(resend);
                    cachedResend = resend;
                }
                Function0 onResend = (Function0) cachedResend;
                String title = Localization.current.registrationTitle();
                boolean restartInvalid = composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32 | requestBits == 256;
                Object cachedRestart = composer.rememberedValue();
                if (restartInvalid || cachedRestart == empty) {
                    cachedRestart = new LoyaltyRestartAction(0, sessionId, requestId, scope, task, phoneFlowState, phoneText,
                            enteredCode, errorState, isProcessing, registrationRequested);
                    composer.updateRememberedValue(cachedRestart);
                }
                Function0 onRestart = (Function0) cachedRestart;
                int shifted = dirty << 6;
                // The third argument is true here and false in the requested-registration branch.
                // That boolean is the only literal flag that tells the two uses of
                // registrationScreen apart.
                LoyaltyScreens.registrationScreen(account, email, true, statusText, code,
                        onCodeChange, loading, enabled, errorText, onContinue, onSubmit,
                        onResend, null, title, onRestart, composer,
                        dirty >> 24 & 0x70 | 0x180 | shifted & 0x1c00000 | shifted & 0x70000000, 384);
                composer.endReplaceGroup();
            } else if (account != null && account.canRegister() && (Boolean) registrationRequested.getValue()) {
                composer.startReplaceGroup(2102188452);
                String statusText = ((LoyaltyUiState) loyaltyState.getValue()).getStatusText();
                String code = (String) enteredCode.getValue();
                boolean codeInvalid = composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32 | requestBits == 256;
                Object cachedCodeChange = composer.rememberedValue();
                if (codeInvalid || cachedCodeChange == empty) {
                    LoyaltyCodeInput codeChange = new LoyaltyCodeInput(0, sessionId, requestId, scope, task, enteredCode,
                            registrationRequested, isProcessing, errorState);
                    composer.updateRememberedValue(codeChange);
                    cachedCodeChange = codeChange;
                }
                Function1 onCodeChange = (Function1) cachedCodeChange;
                boolean loading = readBooleanState(isProcessing);
                boolean submitInvalid = composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32 | requestBits == 256;
                Object cachedSubmit = composer.rememberedValue();
                if (submitInvalid || cachedSubmit == empty) {
                    LoyaltyCodeSubmit submit = new LoyaltyCodeSubmit(1, sessionId, requestId, scope, task, enteredCode, registrationRequested,
                            isProcessing, errorState);
                    composer.updateRememberedValue(submit);
                    cachedSubmit = submit;
                }
                Function0 onSubmit = (Function0) cachedSubmit;
                boolean resendInvalid = composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32 | requestBits == 256;
                Object cachedResend = composer.rememberedValue();
                if (resendInvalid || cachedResend == empty) {
                    cachedResend = new LoyaltyCodeRequest(0, sessionId, requestId, scope, task, enteredCode,
                            registrationRequested, isProcessing, errorState);
                    composer.updateRememberedValue(cachedResend);
                }
                Function0 onResend = (Function0) cachedResend;
                String title = Localization.current.pendingRegistrationTitle();
                Object cachedBack = composer.rememberedValue();
                if (cachedBack == empty) {
                    // The back callback, a LoyaltyStepSwitch over registrationRequested and errorState with
                    // mode 7, is built once and never rebuilt.
                    cachedBack = new LoyaltyStepSwitch(registrationRequested, errorState, 7);
                    composer.updateRememberedValue(cachedBack);
                }
                Function0 onBack = (Function0) cachedBack;
                int shifted = dirty << 6;
                LoyaltyScreens.registrationScreen(account, email, false, statusText, code,
                        onCodeChange, loading, enabled, errorText, onContinue, onSubmit,
                        onResend, onSkip, title, onBack, composer,
                        dirty >> 24 & 0x70 | 0x180 | shifted & 0x1c00000 | shifted & 0x70000000,
                        dirty >> 18 & 0x380 | 0x6000);
                composer.endReplaceGroup();
            } else if (account != null && account.canRegister()) {
                composer.startReplaceGroup(2102209886);
                boolean loading = readBooleanState(isProcessing);
                boolean registerInvalid = composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32 | requestBits == 256;
                Object cachedRegister = composer.rememberedValue();
                if (registerInvalid || cachedRegister == empty) {
                    LoyaltyCodeRequest register = new LoyaltyCodeRequest(1, sessionId, requestId, scope, task, enteredCode,
                            registrationRequested, isProcessing, errorState);
                    composer.updateRememberedValue(register);
                    cachedRegister = register;
                }
                Function0 onRegister = (Function0) cachedRegister;
                boolean restartInvalid = composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32 | requestBits == 256;
                Object cachedRestart = composer.rememberedValue();
                if (restartInvalid || cachedRestart == empty) {
                    cachedRestart = new LoyaltyRestartAction(1, sessionId, requestId, scope, task, phoneFlowState, phoneText,
                            enteredCode, errorState, isProcessing, registrationRequested);
                    composer.updateRememberedValue(cachedRestart);
                }
                Function0 onRestart = (Function0) cachedRestart;
                int shifted = dirty >> 3;
                // spendAvailable is passed in both the third and the fourth positions. The verified
                // branch passes false and spendAvailable there instead.
                LoyaltyScreens.accountScreen(account, email, spendAvailable, spendAvailable,
                        enabled, loading, errorText, onContinue, onRegister,
                        onSkip, onRestart, composer,
                        dirty >> 24 & 0x70 | shifted & 0x380 | dirty & 0x1c00 | shifted & 0xe000
                        | dirty & 0x1c00000 | dirty << 3 & 0x70000000, 0);
                composer.endReplaceGroup();
            } else {
                // With no account, or an account that is neither verified, registering nor
                // registerable, the phone flow runs. The step shown comes from phoneFlowState.
                composer.startReplaceGroup(744539962);
                String phone = (String) phoneText.getValue();
                PhoneStep step = (PhoneStep) phoneFlowState.getValue();
                PhoneStep consent = PhoneStep.CONSENT;
                PhoneStep notFound = PhoneStep.NOT_FOUND;
                // The consent and not-found steps need a phone number; without one the keypad is shown
                PhoneStep shownStep = (step != notFound || phone != null)
                        && ((PhoneStep) phoneFlowState.getValue() != consent || phone != null)
                        ? (PhoneStep) phoneFlowState.getValue() : keypad;
                boolean backEnabled;
                // BackHandler receives backEnabled, which is true only on the not-found and consent
                // steps.
                if (shownStep != notFound && shownStep != consent) {
                    backEnabled = false;
                } else {
                    backEnabled = true;
                }
                Object cachedBack = composer.rememberedValue();
                if (cachedBack == empty) {
                    BackToKeypadAction back = new BackToKeypadAction(phoneFlowState, phoneText, enteredCode, errorState, 0);
                    composer.updateRememberedValue(back);
                    cachedBack = back;
                }
                BackHandlerKt.BackHandler(backEnabled, (Function0) cachedBack, composer, 48, 0);
                // Step ordinal 0 shows the keypad, 1 passes an KioskLoyaltyStepHandler search callback
                // to LoyaltyScreens.scanScreen, 2 shows the consent screen and 3 a confirm step through
                // LoyaltyScreens.confirmScreen. Any other ordinal calls ErrorLog.noWhenBranch and
                // returns at once.
                int ordinal = shownStep.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                composer.startReplaceGroup(2102246486);
                                composer.endReplaceGroup();
                                ErrorLog.noWhenBranch();
                                return;
                            }
                            composer.startReplaceGroup(2102275665);
                            // displayedPhone starts as an empty string and is replaced by the phone
                            // text when there is one, so confirmScreen never receives null for it.
                            if (phone != null) {
                                displayedPhone = phone;
                            }
                            boolean loading = readBooleanState(isProcessing);
                            // The LoyaltyRegisterAction confirm callback captures phone, so it is rebuilt whenever
                            // composer.changed reports phone as different.
                            boolean phoneChanged = composer.changed(phone);
                            Object cachedConfirm = composer.rememberedValue();
                            if (phoneChanged || cachedConfirm == empty) {
                                LoyaltyRegisterAction confirm = new LoyaltyRegisterAction(sessionId, requestId, scope, task, enteredCode, isProcessing,
                                        errorState, registrationRequested, phone);
                                composer.updateRememberedValue(confirm);
                                cachedConfirm = confirm;
                            }
                            Function0 onConfirm = (Function0) cachedConfirm;
                            Object cachedCancel = composer.rememberedValue();
                            if (cachedCancel == empty) {
                                BackToKeypadAction cancel = new BackToKeypadAction(phoneFlowState, phoneText, enteredCode, errorState, 2);
                                composer.updateRememberedValue(cancel);
                                cachedCancel = cancel;
                            }
                            LoyaltyScreens.confirmScreen(displayedPhone, loading, enabled, errorText, onConfirm,
                                    (Function0) cachedCancel, composer, dirty >> 9 & 0x380 | 0x30000);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(2102259210);
                            if (phone != null) {
                                displayedPhone = phone;
                            }
                            boolean canAccept = enabled && !readBooleanState(isProcessing);
                            Object cachedAccept = composer.rememberedValue();
                            if (cachedAccept == empty) {
                                cachedAccept = new LoyaltyStepSwitch(errorState, phoneFlowState, 9);
                                composer.updateRememberedValue(cachedAccept);
                            }
                            Function0 onAccept = (Function0) cachedAccept;
                            Object cachedDecline = composer.rememberedValue();
                            if (cachedDecline == empty) {
                                BackToKeypadAction decline = new BackToKeypadAction(phoneFlowState, phoneText, enteredCode, errorState, 1);
                                composer.updateRememberedValue(decline);
                                cachedDecline = decline;
                            }
                            Function0 onDecline = (Function0) cachedDecline;
                            int shifted = dirty >> 6;
                            LoyaltyScreens.consentScreen(displayedPhone, email, deployOnlyMode, canAccept,
                                    onAccept, onDecline, onSkip, composer,
                                    dirty >> 24 & 0x70 | 0x36000 | shifted & 0x380 | shifted & 0x380000);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(2102245793);
                        boolean invalid = requestBits == 256 | (composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32);
                        Object cachedSearch = composer.rememberedValue();
                        if (invalid || cachedSearch == empty) {
                            KioskLoyaltyStepHandler search = new KioskLoyaltyStepHandler(0, sessionId, requestId, scope, task, phoneFlowState,
                                    phoneText, isProcessing, errorState, registrationRequested, enteredCode);
                            composer.updateRememberedValue(search);
                            cachedSearch = search;
                        }
                        Function1 onSearch = (Function1) cachedSearch;
                        Object cachedCancel = composer.rememberedValue();
                        if (cachedCancel == empty) {
                            cachedCancel = new LoyaltyStepSwitch(phoneFlowState, errorState, 8);
                            composer.updateRememberedValue(cachedCancel);
                        }
                        Function0 onCancel = (Function0) cachedCancel;
                        Object cachedDone = composer.rememberedValue();
                        if (cachedDone == empty) {
                            cachedDone = new LoyaltyStepReset(phoneFlowState, 29);
                            composer.updateRememberedValue(cachedDone);
                        }
                        LoyaltyScreens.scanScreen(onSearch, onCancel, (Function0) cachedDone, composer, 432);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(2102288725);
                    String title = Localization.current.phoneEntryTitle();
                    boolean loading = readBooleanState(isProcessing);
                    ComposableLambda headerAction;
                    // While keypadHidden is false, both a header action and a keypad action are
                    // built. Once it is true, both stay null.
                    if (!(Boolean) keypadHidden.getValue()) {
                        composer.startReplaceGroup(746741613);
                        headerAction = ComposableLambdaKt.rememberComposableLambda(2081258786, true,
                                LoyaltyScreens.scanButton(enabled, isProcessing, errorState, phoneFlowState),
                                composer, 54);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(747273883);
                        composer.endReplaceGroup();
                        headerAction = null;
                    }
                    if (!(Boolean) keypadHidden.getValue()) {
                        composer.startReplaceGroup(747568910);
                        Function2 action = LoyaltyScreens.keypadAction(enabled, scope, task, sessionId, requestId,
                                isProcessing, phoneFlowState, phoneText, errorState, registrationRequested,
                                enteredCode, keypadHidden);
                        keypadAction = ComposableLambdaKt.rememberComposableLambda(1193221249, true, action, composer, 54);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(747915707);
                        composer.endReplaceGroup();
                    }
                    boolean invalid = composer.changedInstance(scope) | taskBits == 4 | sessionBits == 32 | requestBits == 256;
                    Object cachedSubmit = composer.rememberedValue();
                    if (invalid || cachedSubmit == empty) {
                        cachedSubmit = new KioskLoyaltyStepHandler(sessionId, requestId, scope, task, phoneText, phoneFlowState,
                                isProcessing, errorState, registrationRequested, enteredCode);
                        composer.updateRememberedValue(cachedSubmit);
                    }
                    Function1 onSubmit = (Function1) cachedSubmit;
                    PhoneKeypadScreen.show(Modifier.Companion, title, loading, enabled, errorText, (Function2) headerAction,
                            (Function2) keypadAction, onSkip, onSubmit, composer,
                            dirty >> 6 & 0x1c00 | 6 | dirty >> 3 & 0x1c00000, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // This runs whether or not the body ran. The restart object gets a LoyaltyStepRecompose holding every
        // argument and the original changed mask.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LoyaltyStepRecompose(task, sessionId, requestId, spendAvailable, deployOnlyMode,
                    enabled, errorMessage, onContinue, onSkip,
                    email, changed));
        }
    }
    
    
    /**
     * Starts an AttachScannedAction with mode 1 and the code through launchIfIdle. busy serves as
     * the busy flag and error is cleared. Bit 64 selects the default success callback, and
     * failures go to a LoyaltyStepReset over codeToClear.
     */
    public static final void confirmCode(long sessionId, long requestId, CoroutineScope scope, KioskSession task, MutableState codeToClear, MutableState busy, MutableState error, MutableState enteredCode, String code) {
        AttachScannedAction submit = new AttachScannedAction(task, sessionId, requestId, code, null, 1);
        launchIfIdle(scope, busy, error, codeToClear, enteredCode, submit, null, new LoyaltyStepReset(codeToClear, 26), 64);
    }
    
    /**
     * Unboxing throws NullPointerException if the state holds null, so every state read this way
     * needs a Boolean value.
     */
    public static final boolean readBooleanState(MutableState state) {
        return (Boolean) state.getValue();
    }
    
    /**
     * Runs a request only when busy, the busy flag, reads false. It sets the flag to true and
     * clears error to null before BuildersKt.launch starts a LoyaltyRequestTask that holds all four
     * states and both callbacks. Bit 64 of defaultsMask replaces successCallback with
     * LoyaltyNoOp.INSTANCE, and bit 128 replaces failureCallback with a LoyaltyNoOp.INSTANCE.
     */
    public static void launchIfIdle(CoroutineScope scope, MutableState busy, MutableState error, MutableState first, MutableState second, Function1 action, Function1 successCallback, Function0 failureCallback, int defaultsMask) {
        Function1 onSuccess = (defaultsMask & 64) != 0 ? LoyaltyNoOp.INSTANCE : successCallback;
        Function0 onFailure = (defaultsMask & 128) != 0 ? LoyaltyNoOp.INSTANCE : failureCallback;
        // A second call while the flag is still true returns here and does nothing, so a double
        // tap starts only one request.
        if (readBooleanState(busy)) {
            return;
        }
        busy.setValue(Boolean.TRUE);
        error.setValue(null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoyaltyRequestTask(action, onFailure, onSuccess, busy, error, first, second, null));
    }
    
    /**
     * Classifies the typed text as a phone number or as other input and starts the matching
     * request through launchIfIdle. busy is the busy flag and error is the state cleared
     * to null.
     */
    public static final void submitPhoneNumber(
        MutableState phoneFlowState,
        KioskSession task,
        long sessionId,
        long requestId,
        MutableState phoneText,
        CoroutineScope scope,
        MutableState busy,
        MutableState error,
        MutableState registrationRequested,
        MutableState enteredCode,
        String text
    ) {
        try {
            // The step is reset to KEYPAD before parsing, so it changes even when the text is
            // empty and no request starts.
            phoneFlowState.setValue(PhoneStep.KEYPAD);
            text.getClass();
            // raw is the text returned by StringsKt.trim for the input. When raw is empty,
            // phoneValidationResult stays null and nothing is launched.
            String raw = StringsKt.trim(text).toString();
            Object phoneValidationResult;
            if (raw.length() == 0) {
                phoneValidationResult = null;
            } else {
                // StringsKt.startsWith is called with a true flag to detect a tel: prefix. When it
                // is found, the first four characters are dropped.
                boolean hasTelPrefix = StringsKt.startsWith(raw, "tel:", true);
                String withoutPrefix;
                if (hasTelPrefix) {
                    withoutPrefix = raw.substring(4);
                } else {
                    withoutPrefix = raw;
                }
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < withoutPrefix.length(); i++) {
                    char ch = withoutPrefix.charAt(i);
                    // Spaces, hyphens and parentheses are removed, but a plus sign is kept in
                    // cleaned. digits is then taken from StringsKt.removePrefix applied to
                    // cleaned with +.
                    if (ch != ' ' && ch != '-' && ch != '(' && ch != ')') {
                        ((Appendable) builder).append(ch);
                    }
                }
                String cleaned = builder.toString();
                String digits = StringsKt.removePrefix(cleaned, "+");
                boolean allDigits = false;
                if (digits.length() > 0) {
                    allDigits = true;
                    for (int i = 0; i < digits.length(); i++) {
                        if (!Character.isDigit(digits.charAt(i))) {
                            allDigits = false;
                            break;
                        }
                    }
                }
                // Eleven digits beginning with 7 or 8 take the PhoneNumber branch with
                // StringsKt.drop(digits, 1), with or without a tel: prefix. Example: cleaned text
                // 89123456789 has 11 digits and a leading 8.
                if (allDigits && digits.length() == 11 && (digits.charAt(0) == '7' || digits.charAt(0) == '8')) {
                    phoneValidationResult = new PhoneNumber(StringsKt.drop(digits, 1));
                } else if (hasTelPrefix && allDigits && digits.length() == 10) {
                    phoneValidationResult = new PhoneNumber(digits);
                } else if (hasTelPrefix && allDigits) {
                    phoneValidationResult = new PhoneNumber(cleaned);
                } else {
                    phoneValidationResult = new OtherInput(raw);
                }
            }
            // A PhoneNumber starts an AttachScannedAction lookup whose success callback is a ScannedCallback with the number,
            // phoneText and phoneFlowState. OtherInput starts a AttachScannedAction with mode 2. Bit 128 gives
            // both a LoyaltyNoOp.INSTANCE as the failure callback.
            if (phoneValidationResult != null) {
                if (phoneValidationResult instanceof PhoneNumber) {
                    String number = ((PhoneNumber) phoneValidationResult).digits;
                    launchIfIdle(scope, busy, error, registrationRequested, enteredCode,
                            new AttachScannedAction(task, sessionId, requestId, number, null, 0),
                            new ScannedCallback((Object) number, (Object) phoneText, (Object) phoneFlowState, 23), null, 128);
                    return;
                }
                if (phoneValidationResult instanceof OtherInput) {
                    launchIfIdle(scope, busy, error, registrationRequested, enteredCode,
                            new AttachScannedAction(task, sessionId, requestId, phoneValidationResult, null, 2), LoyaltyNoOp.INSTANCE, null, 128);
                    return;
                }
                ErrorLog.noWhenBranch();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns the flow to KEYPAD and clears phoneText and error to null. enteredCode is set to
     * an empty string, not null.
     */
    public static final void resetPhoneState(MutableState phoneFlowState, MutableState phoneText, MutableState enteredCode, MutableState error) {
        phoneFlowState.setValue(PhoneStep.KEYPAD);
        phoneText.setValue(null);
        enteredCode.setValue("");
        error.setValue(null);
    }
    
    /**
     * Launches a LoyaltyGuestAction with mode 0. busy is the busy flag and error is cleared,
     * while failures go to a LoyaltyStepSwitch over registrationRequested and enteredCode.
     */
    public static final void requestCode(KioskSession task, long sessionId, long requestId, MutableState registrationRequested, MutableState enteredCode, CoroutineScope scope, MutableState busy, MutableState error) {
        LoyaltyGuestAction request = new LoyaltyGuestAction(task, sessionId, requestId, null, 0);
        launchIfIdle(scope, busy, error, enteredCode, registrationRequested, request, null, new LoyaltyStepSwitch(registrationRequested, enteredCode, 5), 64);
    }
    
    /**
     * Launches a LoyaltyGuestAction with mode 1. busy is the busy flag and error is
     * cleared, while failures go to a BackToKeypadAction with mode 3 over phoneFlowState, phoneText,
     * enteredCode and error.
     */
    public static final void startOver(long sessionId, long requestId, CoroutineScope scope, KioskSession task, MutableState phoneFlowState, MutableState phoneText, MutableState enteredCode, MutableState error, MutableState busy, MutableState registrationRequested) {
        LoyaltyGuestAction request = new LoyaltyGuestAction(task, sessionId, requestId, null, 1);
        launchIfIdle(scope, busy, error, registrationRequested, enteredCode, request, null, new BackToKeypadAction(phoneFlowState, phoneText, enteredCode, error, 3), 64);
    }
    
    /**
     * Keeps only the digit characters of the incoming text before storing it. Example: 12-34 56
     * yields 123456 before StringsKt.take is applied.
     */
    public static final void submitDigits(long sessionId, long requestId, CoroutineScope scope, KioskSession task, MutableState enteredCode, MutableState codeToClear, MutableState busy, MutableState error, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            int length = text.length();
            for (int i = 0; i < length; i++) {
                char ch = text.charAt(i);
                if (Character.isDigit(ch)) {
                    ((Appendable) sb).append(ch);
                }
            }
            // enteredCode holds the StringsKt.take(..., 6) result, and a request starts only when
            // the stored value is exactly 6 characters long. Shorter input is just stored.
            enteredCode.setValue(StringsKt.take(sb.toString(), 6));
            if (((String) enteredCode.getValue()).length() == 6) {
                // Inside confirmCode, busy acts as the busy flag, error is cleared, and the
                // stored code is sent as the final string.
                confirmCode(sessionId, requestId, scope, task, codeToClear, busy, error, enteredCode, (String) enteredCode.getValue());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
