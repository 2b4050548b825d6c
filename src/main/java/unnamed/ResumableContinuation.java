/*
 * Continuation frame for ScreensaverRuntime.loadIdentity. It holds the suspended call's label,
 * result and saved fields, and on resume it records the result and calls loadIdentity again with
 * itself.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl5 {
    public final ScreensaverRuntime owner;
    public Object resultValue;
    public int label;
    public KioskIdentity result;
    public Mutex scope;

    public ResumableContinuation(ScreensaverRuntime screensaverRuntime, ContinuationImpl5 continuationImpl) {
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
