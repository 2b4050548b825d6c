/*
 * Runnable task node whose run and cancel both call schedule(1); cancel always reports false and
 * getResult always gives null, while next links tasks together.
 */
package unnamed;

public abstract class ScheduledTask extends TaskNode implements Runnable {
    public volatile ScheduledTask next;

    public abstract TaskHandle schedule(int count);

    public abstract boolean isReady();

    @Override
    public final Object getResult() {
        return null;
    }

    @Override
    public final boolean cancel() {
        schedule(1);
        return false;
    }

    @Override
    public final void run() {
        schedule(1);
    }
}
