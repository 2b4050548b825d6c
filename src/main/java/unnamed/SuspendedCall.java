/*
 * Continuation for PageApi.spendLoyalty: on each resume it stores the incoming result, sets the
 * sign bit of state, and calls spendLoyalty again with itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedCall extends ContinuationImpl {
    public Object result;
    public int state;
    public final PageApi owner;

    public SuspendedCall(PageApi sticker, Continuation onceUsedSticker) {
        super(onceUsedSticker);
        this.owner = sticker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.spendLoyalty(null, this);
    }
}
