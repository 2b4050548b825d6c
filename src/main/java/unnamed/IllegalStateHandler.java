/*
 * Declares a callback that receives an IllegalStateException with a string.
 */
package unnamed;

public interface IllegalStateHandler {
    public abstract void onIllegalState(IllegalStateException exception, String str);
}
