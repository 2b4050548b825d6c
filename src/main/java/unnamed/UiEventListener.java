/*
 * Extends EventBase with a single callback, onEvent, which receives a UiEvent.
 */
package unnamed;

public interface UiEventListener extends EventBase {
    void onEvent(UiEvent uiEvent);
}
