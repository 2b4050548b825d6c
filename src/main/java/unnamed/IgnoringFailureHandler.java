package unnamed;

public final class IgnoringFailureHandler extends HandlerBase {
    @Override // unnamed.HandlerBase
    public final boolean shouldHandle(Throwable cause) {
        // Always returns false, so this handler handles no failure.
        return false;
    }

    public IgnoringFailureHandler(Continuation2 continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
