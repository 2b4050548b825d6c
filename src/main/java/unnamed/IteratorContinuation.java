/*
 * Holds the saved state of ConnectionManager's suspending search: the entry lists, the iterator
 * over them, the latest result and the resume label.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public List entries;
    public List pendingEntries;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ConnectionManager owner;

    public IteratorContinuation(ConnectionManager connectionManager, Continuation completion) {
        super(completion);
        this.owner = connectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks a resumption. The owner's method is re-entered with a
        // null argument and this object, so it continues from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchShtrihOnNetwork(null, this);
    }
}
