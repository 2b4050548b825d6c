/*
 * Composable body for a checkout status row. From the stage, the item list and the busy flag it
 * derives the title, the row's action and whether that action shows. It then builds up to three
 * callbacks and passes everything to AlignmentUtils.showStatusRow. Each callback is cached in a
 * composer slot: it is reused while the inputs it is keyed on stay the same and rebuilt when one
 * changes. The effect callback is a SubscriptionStateEffect that shares the same state holders
 * this class was given.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CartStepEffect implements Function2 {
    public final CheckoutStage stage;
    public final boolean itemsLoaded;
    public final List items;
    public final Function0 backAction;
    public final boolean clearEnabled;
    public final boolean active;
    public final boolean forced;
    public final FlagLayout layout;
    public final boolean flagged;
    public final PageSource pageSource;
    public final Long deadline;
    public final CoroutineScope scope;
    public final long deadlineMs;
    public final MutableState locatorState;
    public final UiState order;
    public final MutableState pendingState;
    public final Function0 onPrompt;
    public final MutableState busy;
    public final MutableState locatorResult;
    public final MutableState resultState;
    public final MutableState loadState;
    public final MutableState promptState;
    public final MutableState summaryState;
    public final MutableState detailState;
    public final MutableState attempts;

    public CartStepEffect(CheckoutStage stage, boolean itemsLoaded, List items, Function0 backAction, boolean clearEnabled, boolean active, boolean forced, FlagLayout layout, boolean flagged, PageSource pageSource, Long deadline, CoroutineScope scope, long deadlineMs, MutableState locatorState, UiState order, MutableState pendingState, Function0 onPrompt, MutableState busy, MutableState locatorResult, MutableState resultState, MutableState loadState, MutableState promptState, MutableState summaryState, MutableState detailState, MutableState attempts) {
        this.stage = stage;
        this.itemsLoaded = itemsLoaded;
        this.items = items;
        this.backAction = backAction;
        this.clearEnabled = clearEnabled;
        this.active = active;
        this.forced = forced;
        this.layout = layout;
        this.flagged = flagged;
        this.pageSource = pageSource;
        this.deadline = deadline;
        this.scope = scope;
        this.deadlineMs = deadlineMs;
        this.locatorState = locatorState;
        this.order = order;
        this.pendingState = pendingState;
        this.onPrompt = onPrompt;
        this.busy = busy;
        this.locatorResult = locatorResult;
        this.resultState = resultState;
        this.loadState = loadState;
        this.promptState = promptState;
        this.summaryState = summaryState;
        this.detailState = detailState;
        this.attempts = attempts;
    }

    @Override // unnamed.CoroutineFunction
    public final Object invoke(Object obj, Object obj2) {
        final Composer composerVar = (Composer) obj;
        int changed = (Integer) obj2;
        // R decides whether the body runs. For example, changed = 2 makes its second argument
        // false. When R returns false, U is called and nothing is built.
        if (!composerVar.shouldExecute((changed & 3) != 2, changed & 1)) {
            composerVar.skipToGroupEnd();
        } else {
            CheckoutStage stage = this.stage;
            List list = this.items;
            // The hint shows only at the CART stage, when items are not loaded yet or the list is
            // empty; in every other case the title is empty.
            String title = stage == CheckoutStage.CART && (!this.itemsLoaded || list.isEmpty()) ? AppStrings.current.cartHint() : "";
            Modifier label = lx3.k(Modifier.Companion, this.backAction);
            ClearAction action = ClearAction.BACK;
            // Ordinal 0 gives CLEAR, and 6, 7 and 9 give NONE. Every other ordinal, including the
            // unlisted 2 and 3, keeps BACK.
            switch (stage.ordinal()) {
                case 0:
                    action = ClearAction.CLEAR;
                    break;
                case 1:
                case 4:
                case 5:
                case 8:
                    break;
                case 6:
                case 7:
                case 9:
                    action = ClearAction.NONE;
                    break;
            }
            boolean showAction;
            // Entry 1 of the lookup table needs a non-empty list, clearEnabled and not busy. Any
            // other entry needs not busy and either not active or forced.
            switch (zq3.$SwitchMap$unnamed$qu3[stage.ordinal()]) {
                case 1:
                    showAction = !list.isEmpty() && this.clearEnabled && !(Boolean) this.busy.getValue();
                    break;
                default:
                    showAction = !(Boolean) this.busy.getValue() && (!this.active || this.forced);
                    break;
            }
            Object empty = Composer.Companion.getEmpty();
            Function0 factory2;
            if (stage == CheckoutStage.LOCATOR) {
                // The two branches open groups with different keys, and each closes its own group
                // with p(false).
                composerVar.startReplaceGroup(195901850);
                // Bitwise | instead of || makes every check call run on each pass. locatorResult,
                // resultState, busy and the other captured holders are not keys, so the cached
                // factory keeps the ones it was built with until a key changes.
                boolean locatorChanged = composerVar.changedInstance(this.layout) | composerVar.changed(this.flagged) | composerVar.changedInstance(this.pageSource)
                        | composerVar.changed(this.deadline) | composerVar.changedInstance(this.scope) | composerVar.changed(this.deadlineMs)
                        | composerVar.changed(this.active) | composerVar.changed(this.locatorState);
                Object O = composerVar.rememberedValue();
                // empty marks a slot that has never been filled, so the first pass always builds.
                if (locatorChanged || O == empty) {
                    O = new CartLocatorFactory(this.locatorResult, this.layout, this.flagged, this.resultState, this.pageSource, this.deadline, this.scope, this.busy, this.loadState, this.deadlineMs, this.active, this.promptState, this.summaryState, this.detailState, this.locatorState);
                    composerVar.updateRememberedValue(O);
                }
                factory2 = (Function0) O;
                composerVar.endReplaceGroup();
            } else {
                composerVar.startReplaceGroup(196159707);
                composerVar.endReplaceGroup();
                // Outside the LOCATOR stage no locator callback is passed on.
                factory2 = null;
            }
            boolean notBusy = !(Boolean) this.busy.getValue();
            // The stage is keyed by ordinal, so moving to any other stage rebuilds the state
            // factory.
            boolean stateChanged = composerVar.changed(stage.ordinal()) | composerVar.changed(this.deadline) | composerVar.changedInstance(this.scope)
                    | composerVar.changedInstance(this.pageSource) | composerVar.changed(this.deadlineMs) | composerVar.changed(this.active)
                    | composerVar.changedInstance(this.layout) | composerVar.changed(this.forced);
            Object O2 = composerVar.rememberedValue();
            if (stateChanged || O2 == empty) {
                O2 = new CartStateFactory(stage, this.deadline, this.scope, this.layout, this.forced, this.pageSource, this.deadlineMs, this.active, this.promptState, this.busy, this.summaryState, this.detailState, this.resultState);
                composerVar.updateRememberedValue(O2);
            }
            Function0 factory = (Function0) O2;
            boolean effectChanged = composerVar.changedInstance(this.order) | composerVar.changed(this.active) | composerVar.changed(stage.ordinal())
                    | composerVar.changed(this.deadline) | composerVar.changedInstance(this.scope) | composerVar.changedInstance(this.pageSource)
                    | composerVar.changed(this.pendingState) | composerVar.changed(this.onPrompt);
            Object O3 = composerVar.rememberedValue();
            // attempts, busy and the result holders are not keys. A change to order, active,
            // stage, deadline, scope, pageSource, pendingState or onPrompt builds a new
            // SubscriptionStateEffect.
            if (effectChanged || O3 == empty) {
                SubscriptionStateEffect stateEffect = new SubscriptionStateEffect(this.order, this.active, stage, this.attempts, this.deadline, this.scope, this.busy, this.pageSource, this.loadState, this.promptState, this.summaryState, this.detailState, this.resultState, this.pendingState, this.onPrompt);
                composerVar.updateRememberedValue(stateEffect);
                O3 = stateEffect;
            }
            Function0 effect = (Function0) O3;
            // factory2 is null for every stage except LOCATOR.
            AlignmentUtils.showStatusRow(title, action, showAction, factory, effect, label, factory2, notBusy, composerVar, 0);
        }
        return Unit.INSTANCE;
    }
}
