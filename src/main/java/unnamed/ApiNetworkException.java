package unnamed;

/**
 * Checked exception that carries a message and its cause.
 */
public final class ApiNetworkException extends Exception {
    public ApiNetworkException(String str, Throwable th) {
        super(str, th);
    }
}
