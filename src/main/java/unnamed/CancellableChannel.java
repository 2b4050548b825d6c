/*
 * Wraps a ByteSource as a ReadChannel that can be cancelled. cancel records an IOException in a
 * volatile CloseToken, and getCloseCause turns that token into the throwable callers see. receive
 * and getDelegate check the cause first and rethrow it rather than touching the source, while
 * isEmpty reads the source with no check.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public final class CancellableChannel implements ReadChannel {
    public final ByteSource channel;
    private volatile CloseToken closed;
    public CancellableChannel(ByteSource channel) {
        this.channel = channel;
    }
    @Override
    public final void cancel(Throwable th) {
        String message;

        CloseToken closedCause = this.closed;
        // Once a token is stored, later cancel calls return here and the first cause is kept.
        if (closedCause != null) {
            return;
        }
        // A null throwable or one with a null message falls back to "Channel was cancelled"; the
        // original throwable is still attached as the cause.
        if (th == null || (message = th.getMessage()) == null) {
            message = "Channel was cancelled";
        }
        IOException cause = new IOException(message, th);
        this.closed = new CloseToken(cause);
    }
    @Override
    public final Throwable getCloseCause() {
        CloseToken closedCause = this.closed;
        if (closedCause == null) {
            return null;
        }
        Throwable cause = closedCause.cause;
        if (cause == null) {
            return null;
        }
        // An ErrorSource cause yields its own error, and a CancellationException is copied with
        // its message. Anything else, including the IOException that cancel stores, is wrapped in
        // a new ProtoIOException on every call.
        if (cause instanceof ErrorSource) {
            return ((ErrorSource) cause).getError();
        }
        if (cause instanceof CancellationException) {
            CancellationException cancellationException = (CancellationException) cause;
            String message = cancellationException.getMessage();
            return FillModifierKt.cancellationCopy(message, closedCause.cause);
        }
        return new ProtoIOException(cause);
    }
    @Override
    public final Object receive(int i, Continuation continuation) {
        Throwable closeCause = getCloseCause();
        if (closeCause != null) {
            // The cause may be checked; sneakyThrow throws it unchanged, and the return value is
            // never reached.
            throw sneakyThrow(closeCause);
        }
        return this.channel.request(i);
    }
    @Override
    public final ByteSource getDelegate() {
        Throwable closeCause = getCloseCause();
        if (closeCause != null) {
            throw sneakyThrow(closeCause);
        }
        return this.channel;
    }
    @Override
    public final boolean isEmpty() {
        // Reads the source even after cancel.
        return this.channel.isExhausted();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable passes through as it is.
        throw (T) thrown;
    }
}
