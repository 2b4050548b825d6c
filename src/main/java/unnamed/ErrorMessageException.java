/*
 * An abstract app exception that keeps its message in a public final field.
 */
package unnamed;

public abstract class ErrorMessageException extends AppException {
    public final String message;

    public ErrorMessageException(String message) {
        super(message);
        this.message = message;
    }

    /**
     * Final, so no subclass can change it.
     */
    @Override
    public final String getMessage() {
        return message;
    }
}
