/*
 * Cancellation exception carrying only a message, whose stack trace is left empty because filling
 * it in stores a zero-length array instead of capturing frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException extends CancellationException {
    public StacklessCancellationException(final String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return (Throwable)this;
    }
}
