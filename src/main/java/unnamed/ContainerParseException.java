/*
 * Exception type that adds nothing to b61: both constructors pass their message, cause and code
 * straight to it.
 */
package unnamed;

public final class ContainerParseException extends b61 {
    public ContainerParseException(final String message, final Exception cause, final int code) {
        super(message, cause, code);
    }

    public ContainerParseException(final Exception cause, final int code) {
        super(cause, code);
    }
}
