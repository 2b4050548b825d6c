/*
 * Wraps a one-argument callback and its target as a no-argument function: invoke passes the stored
 * target to the stored action and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    /**
     * Selects a branch in invoke; both branches call the action with the target, so every value
     * gives the same result.
     */
    public final int kind;
    public final Function1 action;
    public final ActionTarget target;

    public DeferredAction(Function1 floatSink, ActionTarget target, int i) {
        this.kind = i;
        this.action = floatSink;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionTarget target = this.target;
        Function1 floatSink = this.action;
        switch (i) {
            case 0:
                floatSink.invoke(target);
                return unit;
            default:
                floatSink.invoke(target);
                return unit;
        }
    }
}
