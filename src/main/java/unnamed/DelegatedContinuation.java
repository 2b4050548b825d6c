/*
 * Continuation for UpdateManager.fetchLatestBuild: resume stores the result, sets the resumed flag
 * and passes itself back into that method so the call continues.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatedContinuation extends ContinuationImpl {
    public final UpdateManager owner;
    public Object value;
    public int flags;

    public DelegatedContinuation(UpdateManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // the sign bit marks the call as resumed
        this.flags |= 0x80000000;
        return owner.fetchLatestBuild(this);
    }
}
