package unnamed;

public interface Completable extends CompletionSource {
    /**
     * Resumes the continuation with a failure if an error is given, otherwise with success
     */
    default void resumeWithException(Throwable error) {
        // A non-null error is wrapped in e66 before resuming. A null error resumes with xd7.a, the
        // same as resumeWithSuccess.
        getContinuation().i(error != null ? new e66(error) : xd7.a);
    }

    /**
     * Resumes the continuation with success
     */
    default void resumeWithSuccess() {
        getContinuation().i(xd7.a);
    }

    v21 getContinuation();

    Throwable getError();
}
