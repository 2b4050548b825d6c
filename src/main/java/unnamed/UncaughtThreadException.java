/*
 * A Throwable that wraps an uncaught cause together with its thread, a fatal flag and the fixed
 * mechanism label "onuncaughtexception".
 */
package unnamed;

public final class UncaughtThreadException extends Throwable {
    public final Thread thread;
    public final boolean fatal;
    public final String mechanism;

    public UncaughtThreadException(Throwable cause, Thread thread, boolean z) {
        super(cause);
        this.thread = thread;
        this.fatal = z;
        this.mechanism = "onuncaughtexception";
    }
}
