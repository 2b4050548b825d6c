/*
 * Resumption frame for CheckRunner.runChecks: it records the value it was resumed with and hands
 * itself back to runChecks.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final CheckRunner owner;
    public boolean flag;
    public ArrayList items;

    public ContinuationWrapper3(CheckRunner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and keeps the low bits of label, then calls runChecks again with
        // false as the first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runChecks(false, this);
    }
}
