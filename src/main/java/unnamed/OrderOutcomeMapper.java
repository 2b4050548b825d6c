/*
 * Turns a QuickRestoTillRun into its next value according to kind, with owner and reason fixed
 * when the mapper is built. Kinds 0 to 5 copy the run with a new QuickRestoTillStep and reason, then
 * pass that copy to OrderFlow.withEffect together with an event that owner builds from the
 * unchanged input run. Any other kind returns only the copied run, with no event and no withEffect
 * wrapping. The input must be a QuickRestoTillRun, because every branch casts it first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Maps an order run to its next state. Variants 0 to 5 move the run to a final
 * status and pair it with an event; any other variant counts another sell-check
 * attempt and records the captured text.
 */
public final class OrderOutcomeMapper<P, R> implements Function1<P, R> {

	/**
	 * The mapper variant:
	 * <ul>
	 *   <li>0 — {@code FISCAL_FAILED} with the captured reason;</li>
	 *   <li>1 — {@code ABANDONED} with {@code reason = "open_ambiguous"};</li>
	 *   <li>2 — {@code ABANDONED} with {@code reason = "plan:" + captured};</li>
	 *   <li>3 — {@code UNKNOWN} with the captured reason, the event text cut to 500 characters;</li>
	 *   <li>4 — {@code DECLINED} with the captured reason;</li>
	 *   <li>5 — {@code ABANDONED} with {@code reason = "till_order_removed"};</li>
	 *   <li>any other — sell-check attempt count bumped.</li>
	 * </ul>
	 */
	public final int kind;

	/**
	 * Passed to buildEvent$default in kinds 0 to 5, and supplies the clock read in the default
	 * branch.
	 */
	public final OrderFlow owner;

	/** The text captured for the chosen variant. */
	public final String reason;

	public OrderOutcomeMapper(OrderFlow owner, String reason, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.reason = reason;
	}

	@Override
	public Object invoke(Object obj) {
		switch (kind) {
			case 0: {
				QuickRestoTillRun run = (QuickRestoTillRun) obj;
				// The event is given the original run rather than the FISCAL_FAILED copy.
				return OrderFlow.withEffects(QuickRestoTillRun.copy(run, QuickRestoTillStep.FISCAL_FAILED, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, reason, null, 0L, 234880991), OrderFlow.effectFor(owner, "fiscal_failed", run, null, null, null, null, reason, 60));
			}
			case 1: {
				QuickRestoTillRun run = (QuickRestoTillRun) obj;
				// The run stores the fixed "open_ambiguous" while the event still carries the
				// captured reason, with Boolean.FALSE where kinds 2 and 5 pass Boolean.TRUE.
				return OrderFlow.withEffects(QuickRestoTillRun.copy(run, QuickRestoTillStep.ABANDONED, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, "open_ambiguous", null, 0L, 234880991), OrderFlow.effectFor(owner, "abandoned", run, null, null, null, Boolean.FALSE, reason, 28));
			}
			case 2: {
				QuickRestoTillRun run = (QuickRestoTillRun) obj;
				// String.concat needs a non-null reason. For example, reason "x" stores "plan:x"
				// on the run and puts "kiosk cannot run the instruction: x" in the event.
				return OrderFlow.withEffects(QuickRestoTillRun.copy(run, QuickRestoTillStep.ABANDONED, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, "plan:".concat(reason), null, 0L, 234880991), OrderFlow.effectFor(owner, "abandoned", run, null, null, null, Boolean.TRUE, "kiosk cannot run the instruction: ".concat(reason), 28));
			}
			case 3: {
				QuickRestoTillRun run = (QuickRestoTillRun) obj;
				// Only the event text is cut. A 700-character reason stays 700 characters on the
				// run and becomes 500 in the event.
				return OrderFlow.withEffects(QuickRestoTillRun.copy(run, QuickRestoTillStep.UNKNOWN, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, reason, null, 0L, 234880991), OrderFlow.effectFor(owner, "unknown", run, null, null, null, null, StringsKt.take(reason, 500), 60));
			}
			case 4: {
				QuickRestoTillRun run = (QuickRestoTillRun) obj;
				return OrderFlow.withEffects(QuickRestoTillRun.copy(run, QuickRestoTillStep.DECLINED, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, reason, null, 0L, 234880991), OrderFlow.effectFor(owner, "payment_declined", run, null, null, null, null, reason, 60));
			}
			case 5: {
				QuickRestoTillRun run = (QuickRestoTillRun) obj;
				// Like kind 1, the stored reason is fixed, here to "till_order_removed", while the
				// event keeps the captured reason, and the flag is Boolean.TRUE.
				return OrderFlow.withEffects(QuickRestoTillRun.copy(run, QuickRestoTillStep.ABANDONED, null, null, null, null, 0, false, null, 0, null, null, null, false, false, false, false, false, 0, null, "till_order_removed", null, 0L, 234880991), OrderFlow.effectFor(owner, "abandoned", run, null, null, null, Boolean.TRUE, reason, 28));
			}
			default: {
				QuickRestoTillRun run = (QuickRestoTillRun) obj;
				// Counts this attempt, so a run with sellCheckAttempts 2 comes back with 3.
				int attempts = run.sellCheckAttempts + 1;
				// The attempt time comes from owner's clock, not from the system time.
				Long now = ((Number) owner.clock.invoke()).longValue();
				// Status is passed as null, and the captured reason goes into a different argument
				// slot than in kinds 0 to 5. A true flag, the new count and the time are passed
				// with it.
				return QuickRestoTillRun.copy(run, null, null, null, null, null, 0, false, null, 0, null, null, reason, false, false, false, true, false, attempts, now, null, null, 0L, 242155519);
			}
		}
	}
}
