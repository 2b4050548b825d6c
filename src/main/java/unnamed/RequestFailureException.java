/*
 * A RequestException built from the failed request and a message.
 */
package unnamed;

public final class RequestFailureException extends RequestException {
    public RequestFailureException(Request request, String str) {
        super(request, str);
    }
}
