/*
 * Context element that receives a single long value through accept.
 */
package unnamed;

public interface TimeSink extends ContextElement {
    void accept(long j);
}
