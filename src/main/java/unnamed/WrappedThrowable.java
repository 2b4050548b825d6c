/*
 * Throwable that wraps another throwable and also keeps it in a public field.
 */
package unnamed;

public final class WrappedThrowable extends Throwable {
    public final Throwable cause;

    public WrappedThrowable(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
