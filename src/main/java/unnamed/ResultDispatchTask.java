/*
 * Runnable that passes a stored result pair to the owner's host result handler. Index 0 calls
 * deliverSuccess and any other index calls deliverFailure. Both unpack the pair as an Integer and
 * a ResultPayload and forward the request and response handler unchanged.
 */
package unnamed;

import android.util.Pair;

public final class ResultDispatchTask implements Runnable {
    public final int index;
    public final ResultOwner owner;
    public final Pair pair;
    public final RequestData request;
    public final ResponseHandler handler;

    public ResultDispatchTask(ResultOwner owner, Pair pair, RequestData request, ResponseHandler handler, int index) {
        this.index = index;
        this.owner = owner;
        this.pair = pair;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int i = this.index;
        ResponseHandler handler = this.handler;
        RequestData request = this.request;
        Pair pair = this.pair;
        ResultOwner owner = this.owner;
        switch (i) {
            case 0: {
                ((ResultHandler)owner.host.resultHandler).deliverSuccess(
                        (Integer) pair.first, (ResultPayload) pair.second, request, handler);
                return;
            }

            default: {
                ((ResultHandler)owner.host.resultHandler).deliverFailure(
                        (Integer) pair.first, (ResultPayload) pair.second, request, handler);
                return;
            }
        }
    }
}
