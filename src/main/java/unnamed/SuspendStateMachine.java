/*
 * Continuation frame for KioskPrinterManager.execute. It keeps name and the latest result across
 * suspension; on resume it sets label's top bit and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public final KioskPrinterManager owner;
    public int label;
    public String name;
    public Object result;

    public SuspendStateMachine(KioskPrinterManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
