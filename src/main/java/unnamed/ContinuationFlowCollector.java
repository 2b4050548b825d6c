/*
 * Resumption frame for Coordinator.process: it stores the resume value, marks label and calls
 * process again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationFlowCollector extends ContinuationImpl {
    public Object result;
    public int label;
    public final Coordinator coordinator;
    /**
     * state, firstCollector, client and secondCollector are left for process to fill; this class
     * writes only result and label.
     */
    public FlowState state;
    public Collector firstCollector;
    public FiscalClient client;
    public Collector secondCollector;

    public ContinuationFlowCollector(Coordinator coordinator, Continuation continuation) {
        super(continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Coordinator.process(this.coordinator, null, null, null, this);
    }
}
