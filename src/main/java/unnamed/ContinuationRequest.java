/*
 * Frame for a suspending call into ColorMath.process: its fields keep state between steps, and
 * resumeWith records the outcome and runs process again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationRequest extends ContinuationImpl {
    public HandoffConnection connection;
    public KioskCartHandoffManager dispatcher;
    public HandoffSource source;
    public String tag;
    public Object resumeValue;
    public int suspendFlags;

    public ContinuationRequest(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Marks resumption in the sign bit only.
        this.suspendFlags |= Integer.MIN_VALUE;
        return ColorMath.process(null, null, null, this);
    }
}
