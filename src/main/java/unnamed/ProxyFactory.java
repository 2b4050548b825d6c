/*
 * Static helpers build an exception message by concatenation and throw it, including checked
 * exceptions thrown without a throws clause. (R8 had merged media3's switching class into this one;
 * it stands in MediaProxyFactory.)
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import kotlinx.serialization.UnknownFieldException;

public final class ProxyFactory {
    public static void throwUnknownField(int i) {
        throw new UnknownFieldException(DataClassHelpers.withPrefix(i, "An unknown field for index "));
    }

    public static void throwIllegalArgumentWithIndex(int i, String str) {
        throw new IllegalArgumentException(str + i);
    }

    // Throws the checked exception without declaring it.
    public static void throwIoException(String message) {
        throw ProxyFactory.<RuntimeException>sneakyThrow(new IOException(message));
    }

    /**
     * Appends the int as a number and then as a character. For example, ("x", 3, 65) gives the
     * message "x3A".
     */
    public static void throwIllegalArgumentWithChar(String str, int i, int i2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append((char) i2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(String str, Object obj) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwIllegalStateWithPair(String str, Object obj, Object obj2) {
        throw new IllegalStateException(str + obj + obj2);
    }

    public static void throwIllegalArgumentWithQuad(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + obj4);
    }

    public static void throwIllegalArgumentWithFive(String str, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + obj4 + obj5);
    }

    public static void rethrowAsRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    /**
     * Unlike throwIoException, this one declares IOException, so callers must handle or declare
     * it.
     */
    public static void throwIoExceptionWithIndex(int i, String str) throws IOException {
        throw new IOException(str + i);
    }

    // Throws the checked exception without declaring it.
    public static void throwFileNotFound(String message, Object obj) {
        throw ProxyFactory.<RuntimeException>sneakyThrow(new FileNotFoundException(message + obj));
    }

    public static void throwIllegalArgumentWithValue(String str, Object obj) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIoExceptionWithValue(String message, Object obj) throws IOException {
        throw new IOException(message + obj);
    }

    /**
     * The cast to T is unchecked and erased at runtime, so a checked exception passes through as
     * is. The RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
