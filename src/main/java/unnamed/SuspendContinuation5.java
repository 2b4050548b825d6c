/*
 * Holds the saved state of AudioTrackHost.process while it is suspended: the action, the upstream
 * flow, the collector, the latest result and the label.
 */
package unnamed;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendContinuation5 extends ContinuationImpl {
    public Function1 action;
    public UpstreamFlow upstream;
    public Collector collector;
    public Object result;
    public int label;
    public final AudioTrackHost owner;

    public SuspendContinuation5(AudioTrackHost audioTrackHost, Continuation completion) {
        super(completion);
        this.owner = audioTrackHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption. process is re-entered with null arguments and
        // this object, so it continues from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
