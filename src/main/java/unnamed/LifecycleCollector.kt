/*
 * Collects the scope's state flow into a StateCollector only while the activity is resumed;
 * repeatOnLifecycle cancels collection when the activity leaves RESUMED and restarts it on return.
 */
package unnamed

import android.app.ActivityManager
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

    // The kiosk holds the screen (lock task mode) while the app is the device owner and lets it go
    // once the device is released.
    private suspend fun collectFlow() {
        scope.state.collect { deviceOwner ->
            val mode = activity.getSystemService(ActivityManager::class.java)!!.lockTaskModeState
            if (deviceOwner && mode == ActivityManager.LOCK_TASK_MODE_NONE) {
                activity.startLockTask()
            } else if (!deviceOwner && mode != ActivityManager.LOCK_TASK_MODE_NONE) {
                activity.stopLockTask()
            }
        }
    }
}
