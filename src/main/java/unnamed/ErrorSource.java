/*
 * Exposes a Throwable for callers through getError.
 */
package unnamed;

public interface ErrorSource {
    Throwable getError();
}
