/*
 * Sends prefetch requests for an item index to the dispatcher of the current compositionHost.
 * schedulePrefetch wraps the host, index, shared prefetchQueue, callback and constraints in an lh5
 * request. A qc dispatcher gets it appended to its S list and posts itself through R when T is
 * false. Any other dispatcher receives it through a(). Without a host, nothing is scheduled and
 * nk1.a is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PrefetchScheduler {
    public final fq0 prefetchQueue = new fq0(20);
    public int lastRequested = -1;
    public qv1 compositionHost;
    public final Function1 listener;
    public int version;
    public int lastScheduled;

    public PrefetchScheduler(Function1 applier) {
        listener = applier;
        lastScheduled = -1;
    }

    public final v44 schedulePrefetch(int index, long constraints, boolean nested, Function1 onPreComposed) {
        qv1 host = compositionHost;
        if (host != null) {
            mh5 dispatcher = (mh5) host.U;
            boolean isInterrupting = dispatcher instanceof qc;
            fq0 queue = this.prefetchQueue;
            lh5 request = new lh5(host, index, queue, onPreComposed);
            request.d = new m01(constraints);
            if (isInterrupting) {
                // nested only picks the ij5 tag, 1 for nested requests and 0 otherwise; the rest
                // of both branches is identical.
                if (nested) {
                    qc handlerDispatcher = (qc) dispatcher;
                    handlerDispatcher.S.add(new ij5(1, request));
                    // T is set before posting, so later calls made while it stays true only append
                    // to S and add no second post.
                    if (!handlerDispatcher.T) {
                        handlerDispatcher.T = true;
                        handlerDispatcher.R.post(handlerDispatcher);
                    }
                } else {
                    qc handlerDispatcher = (qc) dispatcher;
                    handlerDispatcher.S.add(new ij5(0, request));
                    if (!handlerDispatcher.T) {
                        handlerDispatcher.T = true;
                        handlerDispatcher.R.post(handlerDispatcher);
                    }
                }
            } else {
                dispatcher.a(request);
            }
            // The index is handed to ml.b0 under a fixed label before the request returns.
            ml.b0(index, "compose:lazy:schedule_prefetch:index");
            return request;
        }
        return nk1.a;
    }
}
