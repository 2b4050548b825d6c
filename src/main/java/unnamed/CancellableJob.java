/*
 * Coroutine job tied to a channel: cancelling the job cancels the channel, and exceptions reported
 * through handleJobException are passed, with the job's context, to AnimationUtil.handleException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public class CancellableJob extends CoroutineBase implements ProducingScope {
    @Override // unnamed.CoroutineBase
    public final boolean handleJobException(Throwable th) {
        AnimationUtil.handleException(this.coroutineContext, th);
        // Returning true reports the exception as handled.
        return true;
    }

    @Override // unnamed.CoroutineBase
    public final void onCancelled(Throwable th) {
        CancellationException cancellation;
        if (th != null) {
            // A CancellationException cause is passed on unchanged. Any other cause is wrapped in
            // one whose message is the runtime class's simple name plus " was cancelled", e.g.
            // "CancellableJob was cancelled".
            CancellationException cancellationException = th instanceof CancellationException ? (CancellationException) th : null;
            if (cancellationException == null) {
                cancellation = FillModifierKt.cancellationException(getClass().getSimpleName().concat(" was cancelled"), th);
            } else {
                cancellation = cancellationException;
            }
        } else {
            // With no cause, the channel is cancelled with null.
            cancellation = null;
        }
        this.channel.cancel(cancellation);
    }

    public CancellableJob(ContextElement context, BufferChannel channel, boolean initParentJob, boolean active) {
        super(context, channel, initParentJob, active);
    }
}
