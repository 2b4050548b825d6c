/*
 * Declares the lifecycle contract of a cancellable coroutine job: starting, state queries,
 * cancellation, suspending until a result, and registering completion handlers.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface CoroutineJob extends ContextElement {
    public abstract CancellationException getCancellationException();

    public abstract boolean isCompleted();

    public abstract ActionCallback invokeOnCompletion(Function1 floatSink);

    public abstract Object awaitResult(Continuation continuation);

    public abstract void cancelInternal(CancellationException cancellationException);

    public abstract boolean isActive();

    public abstract boolean isCancelled();

    /**
     * Form of invokeOnCompletion whose flags choose whether the handler also fires on cancellation
     * and whether it may run at once. Both forms return an ActionCallback handle.
     */
    public abstract ActionCallback invokeOnCompletionWith(boolean onCancelling, boolean invokeImmediately, Function1 floatSink);

    public abstract boolean start();

    public abstract SelectClause getOnJoin(JobCancellable jobSupport);
}
