/*
 * Adapts a plain Runnable into a SchedulerTask: the long and boolean go to the superclass, run
 * delegates to the wrapped runnable, and toString reports it.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Task[");
        Runnable runnable = this.runnable;
        // Prints the runnable's simple class name and hex address, the submissionTime, and
        // Blocking or Non-blocking depending on the blocking flag.
        return DataClassHelpers.finish(builder.append(runnable.getClass().getSimpleName()).append('@').append(DebugStrings.hexAddress(runnable)).append(", ").append(this.submissionTime).append(", "), this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
