/*
 * Base for snapshots that carry an id, a parent scope and an index taken from a shared allocator
 * in TraceFactory. The constructor allocates that index, close removes the id from the open set
 * and gives the index back under TraceFactory.lock, and reuse swaps this snapshot in as the
 * current one on the trace client. Subclasses supply commit, dispose, validation and the
 * observers.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class Snapshot {
    public boolean readOnly;
    public SnapshotScope parent;
    public long snapshotId;
    /**
     * Slot from TraceFactory.indexAllocator, or -1 when none is held; releaseIndex sets it back to
     * -1 after giving it up, so a second call does nothing.
     */
    public int index;

    public Snapshot(long snapshotId, SnapshotScope parent) {
        this.parent = parent;
        this.snapshotId = snapshotId;
        TraceDefaults defaults = TraceFactory.defaults;
        int allocated;
        // Id 0 takes no slot and leaves index at -1.
        if(snapshotId != 0L) {
            // pick the lowest id still present in the parent's set
            SnapshotScope scope = this.getParent();
            long base = scope.base;
            long[] spill = scope.spill;
            if(spill != null) {
                snapshotId = spill[0];
            }
            else {
                long upper = scope.upper;
                if(upper != 0L) {
                    snapshotId = Long.numberOfTrailingZeros(upper) + base;
                }
                else {
                    long lower = scope.lower;
                    if(lower != 0L) {
                        base += 64L;
                        snapshotId = Long.numberOfTrailingZeros(lower) + base;
                    }
                }
            }
            synchronized(TraceFactory.lock) {
                allocated = TraceFactory.indexAllocator.allocate(snapshotId);
            }
        }
        else {
            allocated = -1;
        }
        this.index = allocated;
    }

    public abstract void commit();

    public abstract void dispose();

    public long getId() {
        return this.snapshotId;
    }

    public abstract Function1 getReadObserver();

    public SnapshotScope getParent() {
        return this.parent;
    }

    public abstract boolean isValid();

    public abstract void release();

    /**
     * Pops the previous snapshot from the trace client, pushes this one, and returns the previous
     * one; unregister pushes a given snapshot the same way.
     */
    public final Snapshot reuse() {
        TraceClient client = TraceFactory.traceClient;
        Snapshot previous = (Snapshot)client.pop();
        client.push(this);
        return previous;
    }

    public final void releaseIndex() {
        int index = this.index;
        if(index >= 0) {
            TraceFactory.release(index);
            this.index = -1;
        }
    }

    public void deactivate() {
        this.releaseIndex();
    }

    public abstract Snapshot takeNestedSnapshot(Function1 observer);

    public void setParent(SnapshotScope parent) {
        this.parent = parent;
    }

    public void setId(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public void setWriteCount(int count) {
        // The base class always throws here, while getWriteCount reports 0.
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public void updateInvalid() {
        TraceFactory.openSnapshots = TraceFactory.openSnapshots.remove(this.getId());
    }

    public static void unregister(Snapshot snapshot) {
        TraceFactory.traceClient.push(snapshot);
    }

    public int getWriteCount() {
        return 0;
    }

    public abstract void notifyChanged(ChangeSet changes);

    public abstract Function1 getWriteObserver();

    /**
     * Both steps run under the shared lock, so removing the id from openSnapshots and releasing
     * the index happen together for any thread holding that lock.
     */
    public final void close() {
        synchronized(TraceFactory.lock) {
            this.updateInvalid();
            this.deactivate();
        }
    }

    public abstract void validate();
}
