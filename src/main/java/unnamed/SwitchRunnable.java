/*
 * Packs many release routines into one Disposable, choosing one by an integer kind fixed at
 * construction. The routines close resources, invoke or drop callbacks, cancel jobs and tasks,
 * reset catalog state, and detach video players from their pool. Apart from static registries such
 * as CacheRegistry and VideoCacheManager, each case touches only its target.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.ActionMode;

import androidx.media3.ui.PlayerView;

import com.bogoslavskiy.calrorel.kiosk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

/**
 * dispose() dispatches on kind. The target must have the type that its case casts to. Compose's
 * disposers (kinds 0-3, 8, 14) stand in ComposeSwitchRunnable.
 */
public final class SwitchRunnable implements Disposable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        Object target = this.target;
        switch (this.kind) {
            case 4:
                // Reads the resource from the holder's state at dispose time and closes it only if
                // one is present.
                CloseableResource closeable = (CloseableResource) ((CloseableHolder) target).state.getValue();
                if (closeable != null) {
                    closeable.close();
                }
                break;
            case 5:
                Callback callback = ((CallbackHolder) target).callback;
                if (callback != null) {
                    callback.invoke(null);
                }
                break;
            case 6:
                SlotCatalog slotCatalog = (SlotCatalog) target;
                // Drops the session, layout and item map, then writes a fresh ViewStateUpdate into
                // the store so that its state is reset along with the catalog.
                slotCatalog.session = null;
                slotCatalog.layout = null;
                slotCatalog.itemsBySlot = EmptyMapping.INSTANCE;
                StateStore stateStore = slotCatalog.state;
                ViewStateUpdate viewStateUpdateForNewData = new ViewStateUpdate(null, 0, 7, 0);
                stateStore.getClass();
                stateStore.set(null, viewStateUpdateForNewData);
                break;
            case 7:
                CacheSession cacheSession = (CacheSession) target;
                cacheSession.getClass();
                AtomicLong counter = CacheRegistry.counter;
                // compareAndSet makes this one-shot per id. With counter 5 and session id 5, the
                // counter moves to 6 and the job launches; disposing again, or disposing a session
                // with id 4, finds no match and does nothing.
                long sessionId = cacheSession.id;
                // Only the session whose id still matches the counter starts the job
                if (counter.compareAndSet(sessionId, 1L + sessionId)) {
                    Coroutines.launch(CacheRegistry.scope, null, null, new BlockRunner(cacheSession, null, 24), 3);
                }
                break;
            case 9:
                CoroutineJob coroutineJob = (CoroutineJob) ((MutableBooleanState) target).getValue();
                if (coroutineJob != null) {
                    coroutineJob.cancelInternal(null);
                }
                break;
            case 10:
                final TaskManager taskManager = (TaskManager) target;
                // Clears running first, then gathers Cancellable tasks into a separate list so
                // that the cancel() calls run outside the iteration over tasks.
                taskManager.running = false;
                Iterable tasks = taskManager.tasks;
                ArrayList cancellables = new ArrayList<>();
                for (Object task : tasks) {
                    if (task instanceof Cancellable) {
                        cancellables.add(task);
                    }
                }
                for (final Cancellable cancellable : (ArrayList<Cancellable>) cancellables) {
                    cancellable.cancel();
                }
                // The callback sees every task, including non-cancellable ones, as an array copy;
                // toArray(new Task[0]) throws ArrayStoreException if any element is not a Task.
                if (!taskManager.tasks.isEmpty()) {
                    final ResultCallback resultCallback = taskManager.resultCallback;
                    if (resultCallback != null) {
                        final Task[] taskArray = (Task[]) taskManager.tasks.toArray(new Task[0]);
                        resultCallback.onResult(Arrays.copyOf(taskArray, taskArray.length));
                    }
                }
                // shutdown() lets already-submitted work finish but refuses new tasks; the manager
                // is left with no tasks, callback or executor.
                taskManager.tasks = EmptyListing.INSTANCE;
                taskManager.resultCallback = null;
                final ExecutorService executorService = taskManager.executor;
                if (executorService != null) {
                    executorService.shutdown();
                }
                taskManager.executor = null;
                break;
            case 11:
                final SingleTaskHolder singleTaskHolder = (SingleTaskHolder) target;
                // The callback is told only when a task was pending, and it receives that task
                // after it has been cancelled; both references are cleared either way.
                singleTaskHolder.active = false;
                final Cancellable pendingTask = singleTaskHolder.task;
                if (pendingTask != null) {
                    pendingTask.cancel();
                    final ResultCallback taskCallback = singleTaskHolder.callback;
                    if (taskCallback != null) {
                        taskCallback.onResult(pendingTask);
                    }
                }
                singleTaskHolder.callback = null;
                singleTaskHolder.task = null;
                break;
            case 12:
                final PlayerRelease playerRelease = (PlayerRelease) target;
                // The released flag makes this run only once per PlayerRelease, so a second
                // dispose does nothing.
                if (!playerRelease.released) {
                    playerRelease.released = true;
                    final Handler mainHandler = VideoCacheManager.mainHandler;
                    final PlayerPool pool = playerRelease.pool;
                    playerRelease.attached = false;
                    final PlayerView view = playerRelease.view;
                    if (view != null) {
                        // If this release is the pool's current player, its current slot is
                        // cleared as well as the view being unbound; either way the view ends
                        // hidden at alpha 0.
                        if (pool.current == playerRelease) {
                            int playerViewConstant = PlayerView.A0;
                            view.setPlayer(null);
                            pool.current = null;
                        } else {
                            view.setPlayer(null);
                        }
                        view.setAlpha(0.0f);
                    }
                    playerRelease.view = null;
                    pool.players.remove(playerRelease);
                    VideoCacheManager.updatePlayer(pool);
                    // An open pool with a current source and no players left is removed from the
                    // LRU cache and destroyed; every other case runs evictUnused(4) instead.
                    if (!pool.closed && VideoCacheManager.currentSource != null && pool.players.isEmpty()) {
                        VideoCacheManager.lruCache.remove(pool.cacheKey);
                        pool.destroy();
                    } else {
                        VideoCacheManager.evictUnused(4);
                    }
                }
                break;
            case 13:
                ((Holder) target).listener = null;
                break;
            case 15:
                final Runner runner = (Runner) target;
                // Sets stopped and zeroes count before execute(), so that this final run sees the
                // stopped state.
                runner.stopped = true;
                runner.count = 0;
                runner.execute();
                break;
            case 16:
                ((LastTwoSelector) target).clear();
                break;
            // Every kind without its own case, such as 0 or 8, lands here and needs a target that
            // is a Dispatcher.
            default:
                ((Dispatcher) ((CoroutineHandle) target)).dispatch(null);
                break;
        }
    }
}
