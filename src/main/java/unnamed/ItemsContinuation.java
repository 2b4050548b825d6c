/*
 * Suspension frame for CounterOrderController.updateItemNotes that holds its locals between
 * suspensions; resuming stores the result and calls that method again with this frame.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
    public LockOwner first;
    public LockOwner second;
    public List items;
    public String name;
    public Object result;
    public int label;
    public final CounterOrderController owner;

    public ItemsContinuation(CounterOrderController counterOrderController, Continuation continuation3) {
        super(continuation3);
        this.owner = counterOrderController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as already resuming, so updateItemNotes
        // reuses this frame instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateItemNotes(null, null, this);
    }
}
