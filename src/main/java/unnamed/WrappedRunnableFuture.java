/*
 * Adapts a Runnable with a preset result to AbstractFutureTask. runTask runs the task and reports
 * true, and getResult always returns the value given to the constructor. A null runnable fails at
 * construction with NullPointerException, and toString appends the wrapped task to the base text.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.RunnableFuture;

public final class WrappedRunnableFuture extends AbstractFutureTask implements RunnableFuture {
    public final Runnable task;
    public final Object result;

    public WrappedRunnableFuture(Runnable runnable, Object value) {
        super();
        Objects.requireNonNull(runnable);
        this.task = runnable;
        this.result = value;
    }

    @Override
    public final boolean runTask() {
        this.task.run();
        return true;
    }

    @Override
    public final Object getResult() {
        return this.result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("[Wrapped task = ");
        builder.append(this.task);
        builder.append("]");
        return builder.toString();
    }
}
