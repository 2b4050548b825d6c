/*
 * Callback that sets the active flag of its ResetFlag to false and returns Unit. Both branches of
 * the kind switch do this, so the result is the same for every kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagTask implements Function0 {
    public final int kind;
    public final ResetFlag flag;

    public ResetFlagTask(int kind, ResetFlag flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                flag.active = false;
                return Unit.INSTANCE;
            }
            default: {
                flag.active = false;
                return Unit.INSTANCE;
            }
        }
    }
}
