/*
 * Flow that collects its upstream through a wrapping collector. The wrapper receives this flow,
 * the downstream collector and a fresh state box.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class TransformingFlow implements Flow {
    public final Flow upstream;
    public final Function2 transform;

    public TransformingFlow(Flow upstream, Function2 transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int enabledState = 0;
        ValueBox valueBox2 = new ValueBox(enabledState);
        // A new box per collect call, starting at UNSET, keeps separate collections from sharing
        // state.
        valueBox2.value = BaseNode.UNSET;

        int kind = 2;
        MultiStateContinuation sink = new MultiStateContinuation(this, (ValueBox) valueBox2, (FlowCollector) collector, kind);

        Object result = this.upstream.collect((FlowCollector) sink, continuation);
        // The suspension marker is passed through unchanged; any other upstream result completes
        // as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
