/*
 * A task due at a nanosecond time that lives in a DelayedQueue heap ordered by nanoTime.
 * scheduleTask locks the task and then the queue before inserting, and invoke takes the same two
 * locks in the same order to remove it. invoke leaves _heap at CLOSED, after which scheduleTask
 * refuses the task. index starts at -1 and is passed to removeAt.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, ActionCallback {
    private volatile Object _heap;
    public long nanoTime;
    public int index;

    public DelayedTask(long l) {
        this.nanoTime = l;
        this.index = -1;
    }

    /**
     * Returns 0 when the task was added, 1 when the event loop's COMPLETED flag is set and 2 when
     * this task is already closed.
     */
    public final int scheduleTask(long j, DelayedQueue delayedQueue, ScheduleFlag eventLoop) {
        synchronized (this) {
            if (this._heap == Markers.CLOSED) {
                return 2;
            }
            synchronized (delayedQueue) {
                DelayedTask[] delayedTaskArr = delayedQueue.array;
                DelayedTask delayedTask = delayedTaskArr != null ? delayedTaskArr[0] : null;
                if (ScheduleFlag.COMPLETED.get(eventLoop) == 1) {
                    return 1;
                }
                // lastTime only moves forward, to at most the earlier of j and the head's time, so
                // it never passes a task that is already queued.
                if (delayedTask == null) {
                    delayedQueue.lastTime = j;
                } else {
                    long j2 = delayedTask.nanoTime;
                    // Comparing a difference with 0, rather than the two values, keeps the order
                    // right when nanosecond counts wrap past Long.MAX_VALUE.
                    if (j2 - j < 0) {
                        j = j2;
                    }
                    if (j - delayedQueue.lastTime > 0) {
                        delayedQueue.lastTime = j;
                    }
                }
                long j3 = this.nanoTime;
                long j4 = delayedQueue.lastTime;
                // A task due before lastTime is raised to it: with lastTime 500 and nanoTime 300,
                // nanoTime becomes 500.
                if (j3 - j4 < 0) {
                    this.nanoTime = j4;
                }
                delayedQueue.add(this);
                return 0;
            }
        }
    }

    public final void setHeap(DelayedQueue delayedQueue) {
        // Once the task is closed, a new queue is not recorded; a failed requirement is logged
        // instead.
        if (this._heap != Markers.CLOSED) {
            this._heap = delayedQueue;
        } else {
            ErrorLog.log("Failed requirement.");
        }
    }

    @Override
    public final void invoke() {
        synchronized (this) {
            Object obj = this._heap;
            if (obj == Markers.CLOSED) {
                return;
            }
            // The entry is removed only when _heap, read again under the queue lock, is a
            // HeapNode; in every path _heap ends as CLOSED.
            DelayedQueue delayedQueue = obj instanceof DelayedQueue ? (DelayedQueue) obj : null;
            if (delayedQueue != null) {
                synchronized (delayedQueue) {
                    Object current = this._heap;
                    HeapNode heapNode = current instanceof HeapNode ? (HeapNode) current : null;
                    if (heapNode != null) {
                        delayedQueue.removeAt(this.index);
                    }
                }
            }
            this._heap = Markers.CLOSED;
        }
    }

    @Override
    public final int compareTo(Object obj) {
        DelayedTask delayedTask = (DelayedTask) obj;
        // Uses the same subtraction as scheduleTask, so the order holds across long overflow.
        long j = this.nanoTime - delayedTask.nanoTime;
        if (j > 0) {
            return 1;
        }
        return j < 0 ? -1 : 0;
    }

    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}
