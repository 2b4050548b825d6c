/*
 * Continuation wrapper that lets one result through to its delegate and logs an error on any later
 * resume. result holds either a coroutine marker or the delivered value and changes only by
 * compare-and-set through RESULT_UPDATER, so when resumes race, only one wins each transition.
 * Context and chaining both come from the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SafeResumeContinuation implements Continuation, Chainable {
    /**
     * Field updater for result; its name string must match the field declaration.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeResumeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    private volatile Object result;

    public SafeResumeContinuation(Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = continuation;
        // Starts as COROUTINE_SUSPENDED, so the first resume goes straight to the delegate.
        this.result = coroutineSingletons;
    }

    @Override
    public final Chainable next() {
        Continuation delegate = this.delegate;
        // The delegate is returned only when it is itself Chainable; otherwise the chain ends with
        // null.
        if (delegate instanceof Chainable) {
            return (Chainable) delegate;
        }
        return null;
    }

    @Override
    public final void resumeWith(Object obj) {
        while (true) {
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            // In the UNDECIDED state the value is stored rather than forwarded; if result changes
            // first, the outer loop rereads it.
            if (current == undecided) {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                do {
                    if (updater.compareAndSet(this, undecided, obj)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
                continue;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a result was already
            // delivered, so the call is logged and ignored.
            if (current != suspended) {
                ErrorLog.error("Already resumed");
                return;
            }
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
            CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
            do {
                // Marking RESUMED before forwarding sends a later resume into the already-resumed
                // branch.
                if (updater.compareAndSet(this, suspended, resumed)) {
                    this.delegate.resumeWith(obj);
                    return;
                }
            } while (updater.get(this) == suspended);
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
