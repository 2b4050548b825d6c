/*
 * Continuation for a suspended Coroutine.run call: invokeSuspend saves the result, sets the sign
 * bit of flags and calls run again with this object so that call can resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JoContinuation2 extends ContinuationImpl {
    public final Coroutine owner;
    public Object result;
    public int flags;


    public JoContinuation2(Coroutine owner, Continuation $completion) {
        super($completion);
        this.owner = owner;

    }


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        Object k = this.owner.run(null, this);

        return k;
    }
}
