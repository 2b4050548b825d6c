/*
 * Holds the resumption state for StateMachineHelper.resumeState. invokeSuspend saves the result in
 * state, sets the top bit of labelIndex and calls resumeState with this continuation, returning
 * its result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation9 extends ContinuationImpl {
    public StateMachine stateMachine;
    public int labelIndex;
    public Object state;

    @Override
    public final Object invokeSuspend(Object o) {
        this.state = o;
        labelIndex |= 0x80000000;
        return StateMachineHelper.resumeState(null, this);
    }

    public ResultContinuation9(Continuation completion) {
        super(completion);
    }
}
