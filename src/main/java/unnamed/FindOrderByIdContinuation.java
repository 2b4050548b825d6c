/*
 * Continuation for TableOrderApi.findOrderById. Resuming it stores the result, sets the top bit of
 * resultState, and calls findOrderById again with itself, null and 0 as arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindOrderByIdContinuation extends ContinuationImpl {

    public String key;
    public final TableOrderApi owner;
    public Object result;
    public int resultState;

    public FindOrderByIdContinuation(TableOrderApi api, Continuation continuation) {
        super(continuation);
        this.owner = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        TableOrderApi api = this.owner;
        Object result = api.findOrderById(null, null, 0, this);
        return result;
    }
}
