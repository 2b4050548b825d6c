/*
 * Runnable that builds a request from the handler's first pending payload. It sends that request
 * with result code 1006 and a CloseResult holding the captured sequence, timestamp and duration.
 */
package unnamed;

public final class DelayedCloseTask implements Runnable {
    public final int sequence;
    public final long timestamp;
    public final ResultHandlerOwner owner;
    public final long duration;

    public DelayedCloseTask(ResultHandlerOwner callback, int num, long timestamp, long duration) {
        this.owner = callback;
        this.sequence = num;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    @Override
    public final void run() {
        ResultHandlerOwner callback = this.owner;
        ResultHandler resultHandlerVar = callback.handler;

        CaptureSessionState lockHolder = resultHandlerVar.state;
        // With no pending payload, buildRequest receives null instead of a payload.
        ResultPayload currentPending = ((PendingList) lockHolder.lock).isEmpty() ? null : ((ResultPayload) AlignmentUtils.first((PendingList) lockHolder.lock));
        CaptureRequest baseRequest = resultHandlerVar.buildRequest(currentPending);
        int resultCode = 1006;
        long timestamp = this.timestamp;
        long duration = this.duration;
        int sequence = this.sequence;
        // The same request object is both sent and stored inside the CloseResult.
        CloseResult result = new CloseResult(baseRequest, sequence, timestamp, duration);
        CloseResult closeResult = result;
        resultHandlerVar.sendRequest(baseRequest, resultCode, closeResult);
    }
}
