/*
 * Continuation for CartSyncController.syncCart. Its many fields keep that method's values between
 * suspensions. resume stores the result, marks the call as resumed and re-enters syncCart with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatefulContinuation extends ContinuationImpl {
    public final CartSyncController owner;
    public Object input;
    public int flags;

    public Object second;
    public CartCursor cursor;
    public Object first;
    public Object third;
    public CartSink sink;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public int index;
    public int offset;
    public int count;
    public boolean flagA;
    public CartHolder holder;
    public boolean flagB;
    public int limit;

    public StatefulContinuation(CartSyncController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // the sign bit marks the call as resumed
        this.flags |= 0x80000000;
        // The first argument is always 0 on resumption; syncCart gets the rest of its state from
        // this object's fields.
        return owner.syncCart(0, this);
    }
}
