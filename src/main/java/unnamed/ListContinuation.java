/*
 * Continuation frame for ItemListLoader.loadItems that keeps its list across suspensions. On
 * resume it stores the result, sets the top bit of label and calls loadItems again with this
 * frame.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;
    public final ItemListLoader owner;

    public ListContinuation(final ItemListLoader owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadItems(this);
    }
}
