/*
 * Declares a callback with one method, invoke, that takes no arguments and returns nothing.
 */
package unnamed;

public interface ActionCallback {

    void invoke();
}
