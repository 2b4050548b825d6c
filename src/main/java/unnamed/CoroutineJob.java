package unnamed;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends ContextElement {
    public abstract CancellationException getCancellationException();

    public abstract boolean isCompleted();

    public abstract ActionCallback invokeOnCompletion(FloatSink floatSink);

    public abstract Object awaitResult(Continuation2 continuation);

    public abstract void cancelInternal(CancellationException cancellationException);

    public abstract boolean isActive();

    public abstract boolean isCancelled();

    public abstract ActionCallback invokeOnCompletionWith(boolean onCancelling, boolean invokeImmediately, FloatSink floatSink);

    public abstract boolean start();

    public abstract SelectClause getOnJoin(JobCancellable jobSupport);
}
