/*
 * Thread named fonts-androidx that switches itself to background priority, then runs the given
 * Runnable.
 */
package unnamed;

public final class FontWorkerThread extends Thread {
    public final int priority;

    public FontWorkerThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final void run() {
        // Process.setThreadPriority acts on the calling thread, so it must run here inside the new
        // thread rather than in the constructor.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
