/*
 * Receives no-argument callbacks named for starting, succeeding and finishing.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onSuccess();

    void onFinish();
}
