/*
 * Lifecycle callback that, on recreation, calls the activity delegate's b, then the saved-state
 * registry's a with "androidx:appcompat", then the delegate's f, in that order.
 */
package unnamed;

public final class AppCompatStateSaver implements LifecycleCallback {
    public final bl activity;

    public AppCompatStateSaver(bl appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void onRecreated(ActivityHolder holder) {
        bl appCompatActivity = this.activity;
        ml delegate = appCompatActivity.getDelegate();
        delegate.b();
        appCompatActivity.getSavedStateRegistry().a("androidx:appcompat");
        delegate.f();
    }
}
