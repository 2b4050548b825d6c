/*
 * The app's copy of the activity-result callback: receives the parsed result of a launched
 * activity.
 */
package unnamed;

public interface SettingsHandler {
    void showSettings(Object obj);
}
