/*
 * v stores the resumed value in result and sets the sign bit of flags with Integer.MIN_VALUE. It
 * then re-enters owner.bindSession with null, null, null, 0L and this object. No other field is
 * touched in this class.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindSessionContinuation extends ContinuationImpl {
    public CacheLockHolder state;
    public KioskIdentity first;
    public KioskIdentity second;
    public String label;
    public boolean flag;
    public String name;
    public Object result;
    public long timestamp;
    public int stage;
    public final RealtimeClient owner;
    public int flags;
    public String title;
    public String token;
    public String subtitle;

    public BindSessionContinuation(RealtimeClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.bindSession(null, null, null, 0L, this);
    }
}
