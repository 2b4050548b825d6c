package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Completable extends CompletionSource {
    /**
     * Resumes the continuation with a failure if an error is given, otherwise with success
     */
    default void resumeWithException(Throwable error) {
        // A non-null error is wrapped in e66 before resuming. A null error resumes with xd7.a, the
        // same as resumeWithSuccess.
        getContinuation().resumeWith(error != null ? new e66(error) : Unit.INSTANCE);
    }

    /**
     * Resumes the continuation with success
     */
    default void resumeWithSuccess() {
        getContinuation().resumeWith(Unit.INSTANCE);
    }

    Continuation getContinuation();

    Throwable getError();
}
