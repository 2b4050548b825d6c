/*
 * Moves a till order to its next state, chosen by a caseIndex fixed at construction. Cases 0 to 4
 * each set a new QuickRestoTillStep through QuickRestoTillRun.updateNode and pair the updated node with
 * an event from OrderFlow.effectFor, joined by OrderFlow.withEffects. The default case returns
 * only the updated node, with no event. The owner OrderFlow supplies both the event builder and
 * the clock, so each instance performs one fixed transition.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TillOrderTransitions<P, R> implements Function1<P, R> {
    /**
     * Chooses the transition in apply; any value other than 0 to 4 falls through to the sell-check
     * retry step in the default branch.
     */
    public final int caseIndex;
    public final OrderFlow owner;

    public TillOrderTransitions(OrderFlow owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                QuickRestoTillRun order = (QuickRestoTillRun) object;
                // Cases 0 and 4 build the same HANDED_TO_CASHIER update and the same
                // handed_to_cashier event, so either index gives an identical result.
                return OrderFlow.withEffects(QuickRestoTillRun.copy(order, QuickRestoTillStep.HANDED_TO_CASHIER, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, null, null, 0L, 268435423),
                        OrderFlow.effectFor(this.owner, "handed_to_cashier", order, null, null, null, null, null, 124));
            }
            case 1: {
                QuickRestoTillRun order = (QuickRestoTillRun) object;
                QuickRestoTillRun updated = QuickRestoTillRun.copy(order, QuickRestoTillStep.ABANDONED, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, "deadline", null, 0L, 234880991);
                Boolean true_ = Boolean.TRUE;
                // The abandoned event carries the flag TRUE and a readable reason, while the node
                // itself is tagged with the string "deadline".
                return OrderFlow.withEffects(updated, OrderFlow.effectFor(this.owner, "abandoned", order, null, null, null, true_, "deadline passed before the till order was opened", 28));
            }
            case 2: {
                QuickRestoTillRun order = (QuickRestoTillRun) object;
                QuickRestoTillRun updated = QuickRestoTillRun.copy(order, QuickRestoTillStep.PAID, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, null, null, 0L, 234880991);
                // The total is read from the incoming order, not from the updated copy; the
                // fiscalized case does the same.
                Long tillTotalMinor = order.tillTotalMinor;
                return OrderFlow.withEffects(updated, OrderFlow.effectFor(this.owner, "paid", order, null, null, tillTotalMinor, null, null, 108));
            }
            case 3: {
                QuickRestoTillRun order = (QuickRestoTillRun) object;
                QuickRestoTillRun updated = QuickRestoTillRun.copy(order, QuickRestoTillStep.FISCALIZED, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, null, null, 0L, 234880991);
                Long tillTotalMinor = order.tillTotalMinor;
                return OrderFlow.withEffects(updated, OrderFlow.effectFor(this.owner, "fiscalized", order, null, null, tillTotalMinor, null, null, 108));
            }
            case 4: {
                QuickRestoTillRun order = (QuickRestoTillRun) object;
                return OrderFlow.withEffects(QuickRestoTillRun.copy(order, QuickRestoTillStep.HANDED_TO_CASHIER, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, null, null, 0L, 268435423),
                        OrderFlow.effectFor(this.owner, "handed_to_cashier", order, null, null, null, null, null, 124));
            }
            default: {
                QuickRestoTillRun order = (QuickRestoTillRun) object;
                // Counts this sell-check attempt and stamps it with the owner's clock: an order
                // with 2 earlier attempts is stored as FISCALIZING with 3. Unlike the other cases,
                // no event is emitted.
                int n = order.sellCheckAttempts + 1;
                Long now = this.owner.clock.invoke();
                return QuickRestoTillRun.copy(order, QuickRestoTillStep.FISCALIZING, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, n, now, null, null, 0L, 243269599);
            }
        }
    }
}
