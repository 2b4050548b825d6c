/*
 * A checked exception carrying an HTTP status code and its description; MessageBuilder.h builds
 * the message from both.
 */
package unnamed;

public final class HttpException extends Exception {
    public final int statusCode;
    public final String statusDescription;

    public HttpException(int i, String str) {
        super("HTTP " + i + ": " + str);
        this.statusCode = i;
        this.statusDescription = str;
    }
}
