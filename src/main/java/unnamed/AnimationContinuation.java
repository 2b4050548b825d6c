/*
 * Holds the suspended locals of ServerApi.request. On resume it records the result, marks label as
 * resumed through its sign bit, and re-enters request with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimationContinuation extends ContinuationImpl {
    public Object result;
    public final ServerApi api;
    public int label;
    public ServerApi savedApi;
    public ServerApi savedOtherApi;
    public int savedInt;

    public AnimationContinuation(ServerApi serverApi, ContinuationImpl completion) {
        super(completion);
        this.api = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.api.request(0, null, this);
    }
}
