/*
 * Base for runtime exceptions that carry a required pl2 alongside a message.
 */
package unnamed;

public abstract class WrappedException extends RuntimeException {
    public final pl2 cause;

    public WrappedException(pl2 cause, String message) {
        super(message);
        // Throws NullPointerException on a null cause before the field is set.
        cause.getClass();
        this.cause = cause;
    }
}
