/*
 * Side effect keyed to a CheckoutStage, run by invoke with no arguments. A confirmed order in
 * PAYING status with a non-empty reference only increments attempts and stops there. Otherwise the
 * stage's ordinal picks the work. One stage hands a delayed action to yl1.O when a deadline
 * exists, one calls launchIfNotLoaded, and one sets a pending prompt built from pendingState and
 * onPrompt. Every other stage calls setPendingPrompt with null. The state holders are passed in,
 * not created here, so other code reads and writes the same holders.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionStateEffect implements Function0 {
    public final UiState order;
    public final boolean active;
    public final CheckoutStage stage;
    public final fl5 attempts;
    public final Long deadline;
    public final CoroutineScope scope;
    public final fl5 busy;
    public final PageSource pageSource;
    public final fl5 loadState;
    public final fl5 promptState;
    public final fl5 summaryState;
    public final fl5 detailState;
    public final fl5 resultState;
    public final fl5 pendingState;
    public final Function0 onPrompt;

    public SubscriptionStateEffect(UiState order, boolean active, CheckoutStage stage, fl5 attempts, Long deadline, CoroutineScope scope, fl5 busy, PageSource pageSource, fl5 loadState, fl5 promptState, fl5 summaryState, fl5 detailState, fl5 resultState, fl5 pendingState, Function0 onPrompt) {
        this.order = order;
        this.active = active;
        this.stage = stage;
        this.attempts = attempts;
        this.deadline = deadline;
        this.scope = scope;
        this.busy = busy;
        this.pageSource = pageSource;
        this.loadState = loadState;
        this.promptState = promptState;
        this.summaryState = summaryState;
        this.detailState = detailState;
        this.resultState = resultState;
        this.pendingState = pendingState;
        this.onPrompt = onPrompt;
    }

    @Override // unnamed.Clock2
    public final Object invoke() {
        Unit a = Unit.INSTANCE;
        if (this.active && this.order != null) {
            UiState order = this.order;
            // All four conditions must hold. A null or empty reference falls through to the stage
            // switch, even for a paying order.
            if (order.confirmed && order.status == LoadStatus.PAYING) {
                String s = this.order.reference;
                if (!(s == null || s.length() == 0)) {
                    fl5 state = this.attempts;
                    // Example: attempts holding 2 becomes 3, and no stage work runs on this path.
                    state.setValue(Integer.valueOf(((Number) state.getValue()).intValue() + 1));
                    return a;
                }
            }
        }
        switch (this.stage.ordinal()) {
            case 6:
                Long deadline = this.deadline;
                // With a null deadline nothing is scheduled and busy keeps its value.
                if (deadline != null) {
                    long longValue = deadline.longValue();
                    fl5 busy = this.busy;
                    // busy is set to true before the action reaches yl1.O, and the same busy
                    // holder goes into the DelayedAction.
                    busy.setValue(true);
                    CoroutineScope scope = this.scope;
                    yl1.O(scope, null, null, new DelayedAction(this.pageSource, longValue, this.busy, this.resultState, null, 1), 3);
                }
                return a;
            case 7:
                AlignmentUtils.launchIfNotLoaded(this.deadline, this.scope, this.busy, this.pageSource, this.loadState, this.active, this.promptState, this.summaryState, this.detailState);
                return a;
            case 9:
                AlignmentUtils.setPendingPrompt(this.active, this.promptState, this.busy, this.summaryState, this.detailState, new PendingPrompt(this.pendingState, this.onPrompt));
                return a;
            default:
                // Stages other than 6, 7 and 9 pass null where case 9 passes a PendingPrompt.
                AlignmentUtils.setPendingPrompt(this.active, this.promptState, this.busy, this.summaryState, this.detailState, null);
                return a;
        }
    }
}
