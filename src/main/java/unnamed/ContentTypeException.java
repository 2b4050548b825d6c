/*
 * Checked exception for Content-Type errors; the (String, int) constructor keeps a non-null
 * message as given when kind is 10 and otherwise prefixes it with a format notice.
 */
package unnamed;

import java.util.Objects;

public final class ContentTypeException extends Exception {

    public ContentTypeException(String message, int kind) {
        super(kind == 10 ? Objects.requireNonNull(message) : "Bad Content-Type format: ".concat(message));
    }

    public ContentTypeException() {
    }

    public ContentTypeException(String message) {
        super(message);
    }

    public ContentTypeException(String message, Throwable cause) {
        super(message, cause);
    }
}
