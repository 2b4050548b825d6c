/*
 * IOException for protocol-buffer-style coding failures, with constructors for a wrapped cause, a
 * message, both, or neither.
 */
package unnamed;

import java.io.IOException;

public class ProtoIOException extends IOException {
    public ProtoIOException(Throwable cause) {
        // Reuses the cause's message when a cause is given, otherwise passes a null message.
        super(cause != null ? cause.getMessage() : null, cause);
    }

    public ProtoIOException(IndexOutOfBoundsException cause) {
        // An index overrun while writing into a flat byte array is reported with a fixed
        // explanatory message.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    public ProtoIOException() {
    }

    public ProtoIOException(String message) {
        super(message);
    }

    public ProtoIOException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProtoIOException(Throwable cause, int i) {
        super(cause);
    }
}
