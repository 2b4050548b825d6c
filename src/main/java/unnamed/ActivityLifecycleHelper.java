/*
 * Forwards lifecycle events from a plain Activity to its lifecycle registry, and installs a
 * ReportFragment that reports them. dispatchLifecycleEvent acts only when the activity provides a
 * LifecycleRegistry. addReportFragment registers activity callbacks on API 29 and later, and adds
 * the fragment at most once per activity, found again by its tag.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleHelper {
    public static void dispatchLifecycleEvent(Activity activity, LifecycleEvent lifecycleEvent) {
        // getClass() only forces a NullPointerException on a null event before anything is
        // dispatched.
        lifecycleEvent.getClass();
        if (activity instanceof LifecycleProvider) {
            LifecycleRegistry lifecycle = ((LifecycleProvider) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                lifecycle.handleLifecycleEvent(lifecycleEvent);
            }
        }
    }

    public static void addReportFragment(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.ReportFragmentCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new ReportFragment.ReportFragmentCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup stops a second fragment being added when this runs again for the same
        // activity.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the pending add at once, so the fragment is attached before this method
            // returns.
            fragmentManager.executePendingTransactions();
        }
    }
}
