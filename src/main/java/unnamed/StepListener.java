/*
 * Callback with one method, onStep, which takes and returns nothing.
 */
package unnamed;

public interface StepListener {
    void onStep();
}
