/*
 * Single-method interface that supplies a ResultType whenever provide is called.
 */
package unnamed;

public interface ResultProvider {
    ResultType provide();
}
