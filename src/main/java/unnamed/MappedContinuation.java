/*
 * Holds the suspended locals of ResultCache.filterAndCache in public fields between suspensions.
 * On resumption, invokeSuspend stores the incoming result in signals and sets the top bit of
 * cache. It then calls filterAndCache again with this object as its continuation and returns
 * whatever that call returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappedContinuation extends ContinuationImpl {
    public int index;
    public Object flow;
    public CacheEvent pendingItems;
    public long filter;
    public List buffer;
    public ArrayList collector;
    public Object signals;
    public SuspendLock threads;
    public int cache;
    public final ResultCache offsetIterator$1;

    public MappedContinuation(ResultCache owner, Continuation completion) {
        super(completion);
        this.offsetIterator$1 = owner;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.signals = args;
        this.cache |= Integer.MIN_VALUE;
        return this.offsetIterator$1.filterAndCache(0, 0L, null, null, this);
    }
}
