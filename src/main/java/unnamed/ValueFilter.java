/*
 * Adds a single accept predicate over any object to ValueStream and SuspendAction.
 */
package unnamed;

public interface ValueFilter extends ValueStream, SuspendAction {

    boolean accept(Object input);
}
