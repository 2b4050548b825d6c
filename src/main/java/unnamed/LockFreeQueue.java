/*
 * Lock free queue that keeps its current QueueNode in the volatile curRef and swaps in a new node
 * by compare-and-swap whenever the current one refuses a request. Each operation rereads curRef,
 * tries the node, and on a refusal installs current.copy() and loops. A swap lost to another
 * thread is not retried, because the outer loop picks up whatever node that thread installed. The
 * field offset is read once at class load through UnsafeAccess.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public final class LockFreeQueue {
    public static final AtomicReferenceFieldUpdater curRefUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "curRef");
    public static final long curRefOffset;
    private volatile Object curRef;

    static {
        try {
            // Any failure to find the field is thrown on unchanged from the static initializer.
            curRefOffset = UnsafeAccess.unsafe.objectFieldOffset(LockFreeQueue.class.getDeclaredField("curRef"));
        }
        catch(Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public LockFreeQueue() {
        this.curRef = new QueueNode(8);
    }

    public final void close() {
        while(true) {
            QueueNode current = (QueueNode)this.curRef;
            // Loops until the current node reports itself closed, replacing it by its copy on each
            // turn.
            if(current.isClosedNode()) {
                return;
            }
            AtomicReferenceFieldUpdater updater = LockFreeQueue.curRefUpdater;
            QueueNode next = current.copy();
            Unsafe unsafe;
            long offset;
            do {
                updater.getClass();
                unsafe = UnsafeAccess.unsafe;
                offset = LockFreeQueue.curRefOffset;
            }
            while(!unsafe.compareAndSwapObject(this, offset, current, next) && unsafe.getObjectVolatile(this, offset) == current);
        }
    }

    public final boolean isClosed() {
        return ((QueueNode)this.curRef).isClosed();
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Object removeFirst() {
        while(true) {
            QueueNode current = (QueueNode)this.curRef;
            Object first = current.removeFirstOrNull();
            // REMOVED means the node gave nothing; any other value, null included, is returned.
            if(first != QueueNode.REMOVED) {
                return first;
            }
            AtomicReferenceFieldUpdater updater = LockFreeQueue.curRefUpdater;
            QueueNode next = current.copy();
            Unsafe unsafe;
            long offset;
            do {
                updater.getClass();
                unsafe = UnsafeAccess.unsafe;
                offset = LockFreeQueue.curRefOffset;
            }
            while(!unsafe.compareAndSwapObject(this, offset, current, next) && unsafe.getObjectVolatile(this, offset) == current);
        }
    }

    public final boolean tryAdd(Task task) {
        // Fails with a NullPointerException on a null task before any state is touched.
        task.getClass();
        while(true) {
            QueueNode current = (QueueNode)this.curRef;
            int result = current.addLast(task);
            // Result 0 means added, 1 means the node must be replaced and the add retried, and 2
            // returns false; any other value simply loops.
            if(result == 0) {
                return true;
            }
            if(result == 1) {
                AtomicReferenceFieldUpdater updater = LockFreeQueue.curRefUpdater;
                QueueNode next = current.copy();
                Unsafe unsafe;
                long offset;
                do {
                    updater.getClass();
                    unsafe = UnsafeAccess.unsafe;
                    offset = LockFreeQueue.curRefOffset;
                }
                while(!unsafe.compareAndSwapObject(this, offset, current, next) && unsafe.getObjectVolatile(this, offset) == current);
            }
            else if(result == 2) {
                return false;
            }
        }
    }
}
