/*
 * Scheduler task that resumes a dispatched continuation with a value, an exception or a
 * cancellation. Subclasses supply the delegate, which run casts to DispatchingContinuation, and
 * the state to deliver through takeState; extractException and resultOf turn that state into a
 * failure or a value. run installs the continuation's thread context, chooses the outcome,
 * restores the context and routes any escaping throwable to the coroutine error handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public abstract class DispatchedTask extends SchedulerTask {
    /**
     * Modes 1 and 2 make run check the job for cancellation before resuming; other values skip
     * that check.
     */
    public int resumeMode;

    public DispatchedTask(int i) {
        super(0L, false);
        this.resumeMode = i;
    }

    public abstract Continuation getDelegate();

    public void onCancellation(CancellationException cancellationException) {
    }

    /**
     * Returns the wrapped exception only for a ResultFailure; any other state, including null,
     * gives null.
     */
    public Throwable extractException(Object obj) {
        ResultFailure resultFailure;
        if (obj instanceof ResultFailure) {
            resultFailure = (ResultFailure) obj;
        } else {
            resultFailure = null;
        }
        if (resultFailure != null) {
            return resultFailure.exception;
        }
        return null;
    }

    public Object resultOf(Object obj) {
        return obj;
    }

    public final void handleFatalException(Throwable th) {
        CoroutineErrors.handleCoroutineException(getDelegate().getContext(), new FatalCoroutineException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th));
    }

    public abstract Object takeState();

    @Override
    public final void run() {
        try {
            if (false) {
                throw (TaskDispatchException) null;
            }
            DispatchingContinuation dispatchedContinuation = (DispatchingContinuation) getDelegate();
            Continuation continuation2 = dispatchedContinuation.continuation;
            Object obj = dispatchedContinuation.value;
            FlowContext context = continuation2.getContext();
            // The dispatched value is installed into the context, and the returned marker is
            // needed by the finally block to restore it.
            Object updateThreadContext = ThreadContext.updateThreadContext(context, obj);
            ContextMarker undefinedMarker = ThreadContext.UNDEFINED;
            ContextJob job = null;
            UndispatchedMarker undispatchedMarker = null;
            // When the marker is not UNDEFINED, undispatched tracking also starts, and its marker
            // later decides whether the restore runs.
            if (updateThreadContext != undefinedMarker) {
                undispatchedMarker = UndispatchedSupport.startUndispatched(continuation2, context, updateThreadContext);
            }
            try {
                FlowContext context2 = continuation2.getContext();
                // State is taken once, and the same object feeds both the exception check and
                // resultOf.
                Object takeState = takeState();
                Throwable extractException = extractException(takeState);
                if (extractException == null) {
                    int i = this.resumeMode;
                    // only cancellable resume modes look up the job
                    if (i == 1 || i == 2) {
                        job = (ContextJob) context2.get(FallbackLookup.JOB_KEY);
                    }
                }
                // An inactive job takes precedence over the stored result: onCancellation runs
                // first, then the continuation resumes with the job's cancellation exception.
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    onCancellation(cancellationException);
                    continuation2.resumeWith(ResultSupport.createFailure(cancellationException));
                } else if (extractException != null) {
                    continuation2.resumeWith(new Failure(extractException));
                } else {
                    continuation2.resumeWith(resultOf(takeState));
                }
            } finally {
                // The restore is skipped only when tracking started and reports that it is no
                // longer undispatched.
                if (undispatchedMarker == null || undispatchedMarker.isUndispatched()) {
                    ThreadContext.restoreThreadContext(context, updateThreadContext);
                }
            }
        } catch (TaskDispatchException e) {
            // A dispatch exception is unwrapped and its inner exception reported; any other
            // throwable is wrapped as fatal by handleFatalException.
            CoroutineErrors.handleCoroutineException(getDelegate().getContext(), e.exception);
        } catch (Throwable th) {
            handleFatalException(th);
        }
    }
}
