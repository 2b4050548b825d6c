/*
 * Extends PositionListener and EventSource with empty default handlers, so implementers override
 * only the callbacks they need.
 */
package unnamed;

public interface TimeListener extends PositionListener, EventSource {
    @Override
    public default void onPosition(long j) {
    }

    public default void onEvent(PlayerEvent playerEvent) {
    }
}
