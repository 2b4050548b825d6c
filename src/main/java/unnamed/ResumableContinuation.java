/*
 * Continuation frame for ScreensaverRuntime.loadIdentity. It holds the suspended call's label,
 * result and saved fields, and on resume it records the result and calls loadIdentity again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ResumableContinuation extends ContinuationImpl {
    public final ScreensaverRuntime owner;
    public Object resultValue;
    public int label;
    public KioskIdentity result;
    public Mutex scope;

    public ResumableContinuation(ScreensaverRuntime screensaverRuntime, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = screensaverRuntime;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.resultValue = resultValue;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadIdentity(null, this);
    }
}
