/*
 * Saves the locals of TillOrderSync.syncOrders across suspension points: the payload, cursors,
 * batch, entry, two int counters and the resume label. invokeSuspend records the resumed value,
 * sets the sign bit of label to mark a resumption, and calls syncOrders again with null arguments,
 * because the saved fields, not the parameters, carry its state.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateMachine extends ContinuationImpl {

    public String L$0;
    public SyncPayload L$1;
    public SyncCursor L$2;
    public SyncBatch L$3;
    public Object L$4;
    public Serializable L$5;
    public Object L$6;
    public SyncEntry L$7;
    public SyncCursor L$8;
    public SyncCursor L$9;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final TillOrderSync this$0;

    public ContinuationStateMachine(TillOrderSync sync, Continuation completion) {
        super(completion);
        this.this$0 = sync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncOrders(null, null, null, this);
    }
}
