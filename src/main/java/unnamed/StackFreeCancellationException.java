/*
 * Cancellation exception whose fillInStackTrace stores an empty trace and returns itself, so
 * constructing one never captures the stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StackFreeCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public StackFreeCancellationException(String msg) {
        super(msg);
    }
}
