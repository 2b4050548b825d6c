/*
 * Rule contract: matches tests an ObjectPool context, and actionsFor gives the RuleAction array
 * for it.
 */
package unnamed;

public abstract class ActionRule {

	public abstract RuleAction[] actionsFor(ObjectPool context);

	public abstract boolean matches(ObjectPool context);
}
