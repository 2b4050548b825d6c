/*
 * LiveData whose setValue must run on the main thread, while postToMainThread lets any thread hand
 * over a value to be applied there later.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadLiveData extends LiveData {
    public MainThreadLiveData() {
    }

    public MainThreadLiveData(Object obj) {
        super(obj);
    }

    @Override
    public final void setValue(Object obj) {
        LiveData.assertMainThread("setValue");
        this.version++;
        this.data = obj;
        dispatchingValue(null);
    }

    public final void postToMainThread(Object obj) {
        boolean shouldPost;
        synchronized (this.lock) {
            // Only a post that finds no pending value schedules the task. Later posts, made before
            // pendingData returns to NOT_SET, only replace the pending value and schedule nothing.
            shouldPost = this.pendingData == LiveData.NOT_SET;
            this.pendingData = obj;
        }
        if (shouldPost) {
            TaskExecutorHolder executorHolder = TaskExecutorHolder.instance();
            PostValueTask task = this.postValueRunnable;
            MainThreadExecutor delegate = executorHolder.delegate;
            // Lazily creates the main-thread handler under the executor's lock
            if (delegate.mainHandler == null) {
                synchronized (delegate.lock) {
                    if (delegate.mainHandler == null) {
                        delegate.mainHandler = Handler.createAsync(Looper.getMainLooper());
                    }
                }
            }
            // The same shared postValueRunnable is posted each time, rather than a new task per
            // value.
            delegate.mainHandler.post(task);
        }
    }
}
