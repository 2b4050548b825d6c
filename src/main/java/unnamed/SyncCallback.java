/*
 * Handles the two stages of a subscription refresh for a RetryOwner, tied to the owner's
 * generation when the callback was made. Mode 0 receives a token fetch result. An error schedules
 * a retry, a non-empty token is stored and sent as a refresh command whose replies go to a mode 1
 * callback, and anything else fails the owner. Mode 1 moves its onError work onto the client's
 * executor, and handleResponse judges the server reply. Every path first drops results from a
 * stale generation, or when state is not 3.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SyncCallback implements ErrorListener {
    public final int mode;
    public final RetryOwner owner;
    public final long generation;

    public SyncCallback(RetryOwner retryOwner, long generation, int mode) {
        this.mode = mode;
        this.owner = retryOwner;
        this.generation = generation;
    }

    @Override
    public void onError(IllegalStateException error, String message) {
        switch (this.mode) {
            case 0: {
                RetryOwner retryOwner = this.owner;
                long generation = this.generation;
                // A callback made at generation 5 does nothing once currentGeneration has moved to
                // 6, so late results cannot act on a newer subscription.
                if (retryOwner.currentGeneration != generation || retryOwner.state != 3) {
                    return;
                }
                if (error != null) {
                    retryOwner.listener.onEvent(retryOwner, new WrappedThrowable(new TaggedValue(7, error)));
                    ScheduledExecutorService scheduler = retryOwner.client.scheduler;
                    RetryTask retryTask = new RetryTask(retryOwner, 1);
                    // The retry runs after a delay from GradientFactory.pickInRange(0, 10000), in
                    // milliseconds. Its future replaces the reference stored in refreshTask.
                    retryOwner.refreshTask = scheduler.schedule(retryTask, GradientFactory.pickInRange(0, 10000), TimeUnit.MILLISECONDS);
                    break;
                }

                // A null or empty token falls through to fail(true) below.
                if (message != null && !message.equals("")) {
                    retryOwner.token = message;
                    ProtocolClient protocolClient = retryOwner.client;
                    String channel = retryOwner.channel;
                    SyncCallback syncCallback = new SyncCallback(retryOwner, generation, 1);
                    MessageBuilder2 requestBuilder = SubscribeRequest.newBuilder();
                    requestBuilder.ensureMutable();
                    SubscribeRequest.setToken((SubscribeRequest) requestBuilder.instance, message);
                    requestBuilder.ensureMutable();
                    SubscribeRequest.setChannel((SubscribeRequest) requestBuilder.instance, channel);
                    SubscribeRequest subscribeRequest = (SubscribeRequest) requestBuilder.build();
                    ClientCommandBuilder commandBuilder = ClientCommand.newBuilder();
                    // The pre-increment gives each command a fresh id: commandId 41 becomes 42,
                    // and the request carries 42.
                    commandBuilder.setId(++protocolClient.commandId);
                    commandBuilder.ensureMutable();
                    ClientCommand.setSubRefresh((ClientCommand) commandBuilder.instance, subscribeRequest);
                    ClientCommand request = (ClientCommand) commandBuilder.build();
                    ReplyFuture reply = new ReplyFuture();
                    // Both the chained future and the attached PendingRequest carry the mode 1
                    // callback built above. That callback is tied to the same generation as this
                    // one.
                    ReplyFuture chained = reply.chain(new PendingRequest(protocolClient, request, syncCallback));
                    chained.activate();
                    chained.attach(new PendingRequest(protocolClient, request, syncCallback));
                    protocolClient.send(request, reply);
                    break;
                }
                retryOwner.fail(true);
                break;
            }
            default: {
                RetryOwner retryOwner = this.owner;
                long generation = this.generation;
                // Mode 1 does no work on the calling thread. The error and message are handed to a
                // RetrySubmission on the client's executor.
                retryOwner.client.executor.submit(new RetrySubmission(retryOwner, generation, error, message));
                break;
            }
        }
    }

    public void handleResponse(Throwable error, ProtoMessage message) {
        RetryOwner retryOwner = this.owner;
        long generation = this.generation;
        SyncResponse syncResponse = (SyncResponse) message;
        if (retryOwner.currentGeneration != generation || retryOwner.state != 3) {
            return;
        }
        Throwable failure;
        if (error != null) {
            failure = error;
        } else {
            // A missing response with no error still counts as a failure, because a
            // NullPointerException is substituted for it.
            if (syncResponse == null) {
                failure = new NullPointerException();
            } else {
                failure = null;
            }
        }
        if (failure != null) {
            retryOwner.listener.onEvent(retryOwner, new WrappedThrowable(new TaggedValue(5, failure)));
            // Only a RetryableException marked not temporary ends in fail(true). Temporary ones
            // and every other failure, including the null-response case, retry after the same
            // delay as the token path.
            if (error instanceof RetryableException) {
                if (((RetryableException) error).temporary) {
                    ScheduledExecutorService scheduler = retryOwner.client.scheduler;
                    RetryTask retryTask = new RetryTask(retryOwner, 1);
                    retryOwner.refreshTask = scheduler.schedule(retryTask, GradientFactory.pickInRange(0, 10000), TimeUnit.MILLISECONDS);
                } else {
                    retryOwner.fail(true);
                }
            } else {
                ScheduledExecutorService scheduler = retryOwner.client.scheduler;
                RetryTask retryTask = new RetryTask(retryOwner, 1);
                retryOwner.refreshTask = scheduler.schedule(retryTask, GradientFactory.pickInRange(0, 10000), TimeUnit.MILLISECONDS);
            }
            return;
        }
        // On success, a refresh is scheduled only if the response asks for one, after
        // refreshDelaySeconds seconds. Otherwise nothing further is scheduled.
        if (syncResponse.shouldRefresh()) {
            retryOwner.refreshTask = retryOwner.client.scheduler.schedule(new RetryTask(retryOwner, 1), syncResponse.refreshDelaySeconds(), TimeUnit.SECONDS);
        }
    }
}
