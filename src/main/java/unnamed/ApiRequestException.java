/*
 * Checked exception that keeps a result state, the raw message and a SaleStatus (the sale's status), with
 * its text built as code.rawValue, ": " and the message.
 */
package unnamed;

public final class ApiRequestException extends Exception {
    public final ResultState code;
    public final String errorMessage;
    public final SaleStatus detail;

    public ApiRequestException(ResultState code, String message, SaleStatus detail) {
        super(code.rawValue + ": " + message);
        // Throws NullPointerException for a null message before any field is assigned.
        message.getClass();
        this.code = code;
        this.errorMessage = message;
        this.detail = detail;
    }
}
