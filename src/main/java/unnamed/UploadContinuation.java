/*
 * Holds the suspension state for BridgeClient.sendSignedRequest. Its fields keep that method's
 * locals between suspensions, and invokeSuspend resumes the method with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public final BridgeClient repository;
    public int attempt;
    public long elapsedMs;
    public String receiptId;
    public HttpResponse response;
    public Object result;
    public long startedAt;
    public String tillId;
    public int stateBits;
    public String token;
    public Auth session;

    public UploadContinuation(BridgeClient bridgeClient, Continuation continuation) {
        super(continuation);
        this.repository = bridgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit in stateBits flags this call as a resumption, so the method
        // continues from its saved fields.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.sendSignedRequest(null, null, 0, null, null, null, 0L, null, this);
    }
}
