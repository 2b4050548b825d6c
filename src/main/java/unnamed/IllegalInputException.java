/*
 * An IllegalArgumentException subtype whose constructors pass a message, a cause, or both to the
 * superclass.
 */
package unnamed;

public final class IllegalInputException extends IllegalArgumentException {
    public IllegalInputException(String str) {
        super(str);
    }

    public IllegalInputException(String str, Throwable th) {
        super(str, th);
    }

    public IllegalInputException(Throwable th) {
        super(th);
    }
}
