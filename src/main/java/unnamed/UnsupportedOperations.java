package unnamed;

/**
 * R8's outlined throw for branches the code treats as impossible.
 */
public final class UnsupportedOperations {
    public static void unsupported() {
        throw new IllegalStateException();
    }
}
