/*
 * A checked exception that carries an ErrorCode and uses its name() as the message.
 */
package unnamed;

public final class ErrorCodeException extends Exception {
    public final ErrorCode reason;

    public ErrorCodeException(ErrorCode errorCode) {
        super(errorCode.name());
        this.reason = errorCode;
    }
}
