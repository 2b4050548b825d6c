/*
 * Saved state for a suspended call into KioskCheckoutCoordinator.notifyCounterOrder; on resume it
 * stores the result and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public final KioskCheckoutCoordinator service;
    public String requestId;
    public long startMs;
    public long timeoutMs;

    public Object result;
    public int resultBits;
    public ResponseLock response;


    public FetchContinuation(KioskCheckoutCoordinator service,
                             Continuation completion) {
        super(
                completion
        );

        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of resultBits flags a resumed call, following Kotlin's state-machine
        // convention for re-entering a suspend function with its saved continuation.
        this.resultBits |= Integer.MIN_VALUE;
        Object execute = this.service.notifyCounterOrder(
                0L,
                0L,
                null,
                this
        );
        return execute;
    }
}
