/*
 * A single test that reports whether a given object meets some condition.
 */
package unnamed;

public interface ObjectPredicate {
    boolean test(Object obj);
}
