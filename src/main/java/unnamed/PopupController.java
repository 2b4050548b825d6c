/*
 * Contract for a popup that can be queried, dismissed, refreshed and anchored.
 */
package unnamed;

public interface PopupController {
    boolean isShowing();

    void dismiss();

    void refresh();

    f02 getAnchor();
}
