/*
 * Callback contract with three hooks: one without arguments, one taking a ScreenState and one
 * taking a ScreenEvent.
 */
package unnamed;

public interface ScreenStateListener {
    void onCleared();

    void onChanged(ScreenState state);

    void onEvent(ScreenEvent event);
}
