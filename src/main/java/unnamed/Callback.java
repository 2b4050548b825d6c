/*
 * Receives the outcome of an operation, either as a result value or as an error.
 */
package unnamed;

public interface Callback {
    void onResult(Object value);
    void onError(Throwable error);
}
