/*
 * Resumption frame for LoadedTypefaceCache.load on the given cache: it records the resume value,
 * sets the sign bit of label and calls load again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoadedTypefaceCache cache;
    /**
     * lock, first, second, third and holder are left for load to fill; this class never writes
     * them.
     */
    public sl5 lock;
    public Object first;
    public Object second;
    public Object third;
    public Holder2 holder;

    public ContinuationState3(LoadedTypefaceCache cache, Continuation continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.cache.load(null, null, this);
    }
}
