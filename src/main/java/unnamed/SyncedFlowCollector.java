/*
 * Starts or stops a background collection, depending on an enabled flag, using one shared set of
 * mutable flows, a repository and two JobHandle callbacks. When invoke sees the flag set and both
 * countFlow and jobFlow are empty, it cancels any LaunchedTask that jobHolder still holds. It then
 * launches a CacheEvictionCoroutine in scope with the same flows, the repository and both handles,
 * and stores the new task in jobHolder. When the flag is clear, it passes the same state to
 * StartupLoader.stopCollecting. The task and the flows are shared objects, so each invoke sees
 * what earlier runs left behind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SyncedFlowCollector implements Function0 {
    public final fl5 enabledFlow;
    public final Repository syncState;
    public final CoroutineScope scope;
    public final fl5 countFlow;
    public final fl5 jobFlow;
    public final fl5 jobHolder;
    public final fl5 dataFlow;
    public final fl5 errorFlow;
    public final fl5 retryFlow;
    public final JobHandle onStart;
    public final JobHandle onStop;

    public SyncedFlowCollector(fl5 mutableState, CoroutineScope coroutineScope, fl5 mutableState2, fl5 mutableState3, fl5 mutableState4, Repository repository, fl5 mutableState5, fl5 mutableState6, fl5 mutableState7, JobHandle jobHandle, JobHandle jobHandle2) {
        this.enabledFlow = mutableState;
        this.scope = coroutineScope;
        this.countFlow = mutableState2;
        this.jobFlow = mutableState3;
        this.jobHolder = mutableState4;
        this.syncState = repository;
        this.dataFlow = mutableState5;
        this.errorFlow = mutableState6;
        this.retryFlow = mutableState7;
        this.onStart = jobHandle;
        this.onStop = jobHandle2;
    }

    @Override
    public final Object invoke() {
        // The value is unboxed, so a null in enabledFlow fails here before either branch runs.
        boolean booleanValue = (Boolean) this.enabledFlow.getValue();
        CoroutineScope scope = this.scope;
        fl5 jobFlow = this.jobFlow;
        Repository syncState = this.syncState;
        fl5 dataFlow = this.dataFlow;
        fl5 errorFlow = this.errorFlow;
        fl5 retryFlow = this.retryFlow;
        JobHandle onStart = this.onStart;
        JobHandle onStop = this.onStop;
        if (booleanValue) {
            fl5 countFlow = this.countFlow;
            // Starts a new collection only when nothing is pending; a previous task is cancelled first.
            if ((Integer) countFlow.getValue() == null && (PendingJob) jobFlow.getValue() == null) {
                fl5 jobHolder = this.jobHolder;
                LaunchedTask value = (LaunchedTask) jobHolder.getValue();
                if (value != null) {
                    value.cancel(null);
                }
                // The launched task is stored so that a later invoke can cancel it before it
                // launches again.
                jobHolder.setValue(Coroutines.launch(scope, null, null, new CacheEvictionCoroutine(countFlow, syncState, scope, jobFlow, dataFlow, errorFlow, retryFlow, onStart, onStop, null), 3));
            }
        } else {
            StartupLoader.stopCollecting(syncState, scope, jobFlow, dataFlow, errorFlow, retryFlow, onStart, onStop);
        }
        return Unit.INSTANCE;
    }
}
