/*
 * Marker interface that only extends EventSource and adds no members.
 */
package unnamed;

public interface Observable extends EventSource {
}
