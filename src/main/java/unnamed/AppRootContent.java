/*
 * AppRoot's themed content: the root panel (CheckoutPanel, mode 0) over the view model's current state.
 * It keeps the root's three switches: the session options (shown over the session: the bound kiosk's
 * setup), the staff settings sheet (opened by the cards' hold) and the state-details dialog (opened by
 * the session content's host action).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppRootContent implements Function2<Composer, Integer, Unit> {
    public final State uiState;
    public final KioskViewModel controller;

    public AppRootContent(State uiState, KioskViewModel controller) {
        this.uiState = uiState;
        this.controller = controller;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        int changed = changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MutableState sessionOptions = flag(composer);
            MutableState sheetVisible = flag(composer);
            MutableState detailsVisible = flag(composer);
            Object empty = Composer.Companion.getEmpty();
            Object openSheet = composer.rememberedValue();
            if (openSheet == empty) {
                openSheet = (Function0<Unit>) () -> {
                    sheetVisible.setValue(true);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(openSheet);
            }
            Object openDetails = composer.rememberedValue();
            if (openDetails == empty) {
                openDetails = (Function0<Unit>) () -> {
                    detailsVisible.setValue(true);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(openDetails);
            }
            KioskUiState state = (KioskUiState) this.uiState.getValue();
            Function2 options = ComposableLambdaKt.rememberComposableLambda(-1006446183, true, (Function2<Composer, Integer, Unit>) (inner, innerChanged) -> {
                if (inner.shouldExecute((innerChanged & 3) != 2, innerChanged & 1)) {
                    KioskSession session = ((KioskUiState) this.uiState.getValue()).session;
                    if (session != null && (Boolean) sessionOptions.getValue()) {
                        inner.startReplaceGroup(-1006446181);
                        Function0<Unit> close = () -> {
                            sessionOptions.setValue(false);
                            return Unit.INSTANCE;
                        };
                        EngineSetupPanel.show(session, close, close, SizeModifiers.FILL_MAX_SIZE, inner, 0);
                        inner.endReplaceGroup();
                    } else {
                        inner.startReplaceGroup(-1006446180);
                        inner.endReplaceGroup();
                    }
                } else {
                    inner.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }, composer, 54);
            Function2 none = ComposableLambdaKt.rememberComposableLambda(-1006446182, true, (Function2<Composer, Integer, Unit>) (inner, innerChanged) -> Unit.INSTANCE, composer, 54);
            new CheckoutPanel(state, (Function0) openSheet, (Function0) openDetails, this.controller, sessionOptions, options, sheetVisible, none, detailsVisible).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** A remembered switch, off at first. */
    private static MutableState flag(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(value);
        }
        return (MutableState) value;
    }
}
