/*
 * Playback host contract. Implementers must supply item adding and removal and the state, options
 * and host-state accessors. The remaining methods default to setters that ignore their argument, a
 * UI state forwarded from getCurrentState, DefaultPolicy.instance, and enabled true.
 */
package unnamed;

import java.util.ArrayList;

public interface PlaybackHost extends MediaControl, StateCallback {
    void addItems(ArrayList arrayList);

    UiState getCurrentState();

    PlaybackOptions getOptions();

    HostState getHostState();

    void removeItems(ArrayList arrayList);

    default void setCallback(ObjectHolderProvider objectHolderProvider) {
    }

    default void setActive(boolean z) {
    }

    default void setVisible(boolean z) {
    }

    @Override
    default UiState getUiState() {
        return getCurrentState();
    }

    default PlaybackPolicy getPolicy() {
        return DefaultPolicy.instance;
    }

    default boolean isEnabled() {
        return true;
    }
}
