/*
 * Continuation frame for f62.a. Its fields hold values kept across suspension. v() stores the
 * resumed value in result, sets the sign bit of label and calls f62.a again with null for every
 * other argument and this frame as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper
extends ContinuationImpl {
    public ba1 scope;
    public jw5 buffer;
    public q33 collector;
    public int index;
    public FallbackLookup dispatcher;
    public q78 flow;
    public Object previous;
    public Object result;
    public int label;
    public final f62 owner;

    public ContinuationWrapper(f62 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return f62.a(this.owner, null, null, null, null, null, null, this);
    }
}
