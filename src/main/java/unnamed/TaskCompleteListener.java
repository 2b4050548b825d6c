package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Listener that does nothing on completion, whether the task succeeded, failed or was canceled.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        // The completed task is not inspected.
    }
}
