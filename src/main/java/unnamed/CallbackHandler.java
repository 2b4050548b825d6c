/*
 * Single-method callback that receives one bo value to act on.
 */
package unnamed;

public interface CallbackHandler {
    void handle(bo value);
}
