package unnamed;

/**
 * Resumption state for isSessionActive; it keeps the revision and mutex across suspensions.
 */
public final class SessionCheckContinuation extends Continuation3 {
    public int label;
    public final KioskSessionManager2 manager;
    public long revision;
    public Mutex mutex;
    public Object result;

    public SessionCheckContinuation(KioskSessionManager2 manager, Continuation3 continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // Re-enters with 0L; resumption proceeds from label and the saved fields.
        return manager.isSessionActive(0L, this);
    }
}
