/*
 * A lease on a pooled entry: closing it lowers the entry's reference count under the pool's lock.
 */
package unnamed;

public final class PoolLease implements AutoCloseable {
    public final PoolEntry slot;
    public final ObjectPool pool;
    public boolean released;

    public PoolLease(ObjectPool objectPool, PoolEntry poolEntryPool) {
        this.pool = objectPool;
        this.slot = poolEntryPool;
    }

    @Override
    public final void close() {
        // The released flag makes close idempotent, so each lease lowers refCount only once
        // however often it is closed.
        if (!this.released) {
            this.released = true;
            ObjectPool innerLocalObjectPool = this.pool;
            Object lockObj = innerLocalObjectPool.lock;
            synchronized (lockObj) {
                PoolEntry innerLocalPoolEntryPool = this.slot;
                int v1 = --innerLocalPoolEntryPool.refCount;
                // the last lease frees an entry that is already marked for release
                if (v1 == 0 && innerLocalPoolEntryPool.pendingRelease) {
                    innerLocalObjectPool.release(innerLocalPoolEntryPool);
                }

                return;
            }
        }
    }
}
