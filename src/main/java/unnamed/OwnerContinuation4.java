/*
 * Continuation state for KioskLogCache.flushBuffer that holds its Mutex across suspension.
 * invokeSuspend stores the resumed value, sets the top bit of label, and re-enters flushBuffer.
 */
package unnamed;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class OwnerContinuation4 extends ContinuationImpl {
    public Object result;
    public Mutex flow;
    public final KioskLogCache owner;
    public int label;

    public OwnerContinuation4(KioskLogCache owner, Continuation field) {
        super(field);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return owner.flushBuffer(this);
    }
}
