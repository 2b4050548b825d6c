/*
 * Continuation that resumes LookupDispatcher.dispatch: it stores the incoming result in input and
 * calls dispatch again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForLookup extends ContinuationImpl {

    public final LookupDispatcher dispatcher;
    public Object input;
    public int owner;

    public jk8 request;
    public String token;
    public TransactionRequest session;

    public ContinuationForLookup(final LookupDispatcher dispatcher, final Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        // Marks the sign bit of owner so that dispatch, re-entered with null and this
        // continuation, sees a resumption instead of a new call.
        this.owner |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
