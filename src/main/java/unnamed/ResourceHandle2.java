/*
 * Closes a resource that the implementer holds.
 */
package unnamed;

public interface ResourceHandle2 {
    void close();
}
