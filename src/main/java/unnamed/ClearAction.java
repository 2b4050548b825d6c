/*
 * Three constants whose ordinals follow the order CLEAR, BACK, NONE.
 */
package unnamed;

public enum ClearAction {
    CLEAR,
    BACK,
    NONE;

    ClearAction() {}
}
