/*
 * Collects the scope's state flow into a StateCollector only while the activity is resumed;
 * repeatOnLifecycle cancels collection when the activity leaves RESUMED and restarts it on return.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calrorel.kiosk.android.MainActivity

internal class LifecycleCollector(
    private val scope: CollectScope,
    private val activity: MainActivity,
) {
    suspend fun collectWhileResumed() {
        val activity = activity
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            LifecycleCollector(scope, activity).collectFlow()
        }
    }

    private suspend fun collectFlow() {
        (scope.state as FlowHandle).flow.collect(StateCollector(1, scope, activity))
    }
}
