/*
 * Holds the state of a suspended ResultCache.hasMatch call so the call can resume. invokeSuspend
 * stores the incoming result in pending, sets the top bit of labelIndex and calls hasMatch again
 * with this object as its continuation, returning whatever hasMatch returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class LoadContinuation3 extends ContinuationImpl {
    public final ResultCache repository;
    public Mutex buffer;
    public long position;
    public Object pending;
    public int labelIndex;
    public ByteStream stream;

    public LoadContinuation3(ResultCache repository, Continuation continuationimpl) {
        super(continuationimpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pending = obj;
        labelIndex |= 0x80000000;
        return this.repository.hasMatch(null, 0L, this);
    }
}
