package unnamed;

import kotlinx.coroutines.internal.LimitedDispatcherKt;

/**
 * Base for a dispatcher that keeps a use count and a queue of {@link Task}s.
 */
public abstract class TaskQueueBase extends TaskDispatcher {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Use count: each registered use adds 2^32, every other use adds 1.
     */
    public long pendingCount;
    public TaskDeque taskQueue;
    public boolean shutdownRequested;

    @Override
    public final TaskDispatcher setLimit(int units) {
        // units is only checked. Nothing is stored, and the same dispatcher is returned.
        LimitedDispatcherKt.checkParallelism(units);
        return this;
    }

    public final void incrementRef(boolean isRegistered) {
        // Registered uses sit in the upper 32 bits and other uses in the lower bits. Two
        // registered uses and one other give 0x2_0000_0001.
        pendingCount += isRegistered ? 0x1_0000_0000L : 1L;
        if (!isRegistered) {
            shutdownRequested = true;
        }
    }

    public final void decrementRef(boolean isRegistered) {
        pendingCount -= isRegistered ? 0x1_0000_0000L : 1L;
        // The flag is never cleared here, so shutdown() runs on every later drop to zero or below.
        if (pendingCount <= 0 && shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueueTask(Task task) {
        TaskDeque deque = taskQueue;
        // The queue is created lazily on the first enqueue.
        if (deque == null) {
            deque = new TaskDeque();
            taskQueue = deque;
        }
        deque.addLast(task);
    }

    public abstract long getNextTimeout();

    /**
     * Runs the first task of {@link #taskQueue}, if there is one, and tells whether a task ran.
     */
    public final boolean runNextTask() {
        TaskDeque queue = taskQueue;
        if (queue != null) {
            Task task = (Task) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    public abstract void shutdown();
}
