/*
 * Coroutine job that, on construction, passes itself twice with function2 to
 * CoroutineSupport.launchIn and keeps the returned task; onStop hands that task and this job to
 * ContinuationUtils.cancel.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class LifecycleJobBinder extends JobBase {
    public final ResumableTask binding;

    public LifecycleJobBinder(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, true, false);
        this.binding = CoroutineSupport.launchIn(this, this, function2);
    }

    @Override
    public final void onStop() {
        ContinuationUtils.cancel(this.binding, this);
    }
}
