/*
 * Static helpers build an exception message by concatenation and throw it, including checked
 * exceptions thrown without a throws clause. (R8 had merged media3's switching class into this one;
 * it stands in MediaProxyFactory.)
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import kotlinx.serialization.UnknownFieldException;

public final class ThrowHelpers {
    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(DataClassHelpers.withPrefix(index, "An unknown field for index "));
    }

    public static void throwIllegalArgumentWithIndex(int index, String prefix) {
        throw new IllegalArgumentException(prefix + index);
    }

    // Throws the checked exception without declaring it.
    public static void throwIoException(String message) {
        throw ThrowHelpers.<RuntimeException>sneakyThrow(new IOException(message));
    }

    /**
     * Appends the int as a number and then as a character. For example, ("x", 3, 65) gives the
     * message "x3A".
     */
    public static void throwIllegalArgumentWithChar(String prefix, int number, int charCode) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(number);
        sb.append((char) charCode);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(String prefix, Object value) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwIllegalStateWithPair(String prefix, Object first, Object second) {
        throw new IllegalStateException(prefix + first + second);
    }

    public static void throwIllegalArgumentWithQuad(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(prefix + first + second + third + fourth);
    }

    public static void throwIllegalArgumentWithFive(String prefix, Object first, Object second, Object third, Object fourth, Object fifth) {
        throw new IllegalArgumentException(prefix + first + second + third + fourth + fifth);
    }

    public static void rethrowAsRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /**
     * Unlike throwIoException, this one declares IOException, so callers must handle or declare
     * it.
     */
    public static void throwIoExceptionWithIndex(int index, String prefix) throws IOException {
        throw new IOException(prefix + index);
    }

    // Throws the checked exception without declaring it.
    public static void throwFileNotFound(String message, Object value) {
        throw ThrowHelpers.<RuntimeException>sneakyThrow(new FileNotFoundException(message + value));
    }

    public static void throwIllegalArgumentWithValue(String prefix, Object value) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void throwIoExceptionWithValue(String message, Object value) throws IOException {
        throw new IOException(message + value);
    }

    /**
     * The cast to T is unchecked and erased at runtime, so a checked exception passes through as
     * is. The RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
