/*
 * Adds a per-object test predicate to SharedStream and ValueCollector.
 */
package unnamed;

public interface Filter extends SharedStream, ValueCollector {
    boolean test(Object obj);
}
