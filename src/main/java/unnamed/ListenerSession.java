/*
 * Tracks one listening subscription for a namespace on a Client. It holds the state, a pending
 * timeout or retry task, a resume token, an optional pending item, and the id under which it is
 * registered in the client's sessions map. listen takes a realtime-channel path when there is no
 * resume token and the settings hold a channel reference. Otherwise it sends buildRequest's result
 * through the client. scheduleRetry schedules a backoff-delayed retry only in state 2. stopSession
 * cancels the task belonging to the current state, unregisters the id, can submit a task to the
 * client's executor, and releases and clears the listeners.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListenerSession {
    public final Client client;
    public final String namespace;
    public final ChannelRef callback;
    public final ListenSettings settings;
    /**
     * stopSession writes each value through ProtoWriter, releases it, and then clears the map.
     */
    public final ConcurrentHashMap listeners = new ConcurrentHashMap<>();
    // 1 means stopped; a retry is only scheduled while the state is 2
    public volatile int state;
    /**
     * Cancelled by stopSession only when the state is 3.
     */
    public ScheduledFuture timeoutTask;
    /**
     * Set by scheduleRetry; cancelled by stopSession only when the state is 2.
     */
    public ScheduledFuture retryTask;
    /**
     * The empty string means there is no token, which lets listen try the realtime path.
     */
    public String resumeToken;
    /**
     * When true, buildRequest copies pendingId and pendingName into the request.
     */
    public boolean hasPending;
    public long pendingId;
    public String pendingName;
    /**
     * Incremented before each realtime listen and handed to that attempt's ResultHandler.
     */
    public long sequence;
    /**
     * Retry count fed to the backoff delay; incremented after each scheduled retry.
     */
    public int attempts;
    /**
     * Key under which this session sits in client.sessions; 0 means not registered. Change it only
     * through setLastId, which keeps the map in step.
     */
    public long lastId;
    public final BackoffPolicy backoff;
    public byte[] token;
    public boolean tokenSkip;

    public ListenerSession(Client client, String namespace, ChannelRef callback, ListenSettings settings) {
        this.client = client;
        this.namespace = namespace;
        this.callback = callback;
        // Sessions start stopped.
        this.state = 1;

        this.sequence = 0L;
        this.attempts = 0;
        this.lastId = 0L;
        this.backoff = new BackoffPolicy(17);
        this.settings = settings;
        this.resumeToken = "";
        this.token = null;
        this.tokenSkip = false;
    }

    public final void stopSession(boolean sendRequest) {
        // Already stopped: nothing is cancelled, no request is submitted, and listeners are left
        // as they are.
        if (state == 1) {
            return;
        }

        // Only the task belonging to the current state is cancelled. cancel(true) may interrupt a
        // task that is already running.
        if (state == 3) {
            if (timeoutTask != null) {
                timeoutTask.cancel(true);
                timeoutTask = null;
            }
        } else if (state == 2) {
            if (retryTask != null) {
                retryTask.cancel(true);
                retryTask = null;
            }
        }

        state = 1;
        // Removes the old id from client.sessions so the client stops routing to this stopped
        // session.
        setLastId(0L);

        if (sendRequest) {
            Client client = this.client;
            String namespace = this.namespace;
            // Submits a ClientTask built with 16, the client and this namespace to the client's
            // executor.
            client.executor.submit(new ClientTask(16, client, namespace));
        }

        // ConcurrentHashMap iteration is weakly consistent, so entries added during the loop may
        // be missed by the loop but are still removed by clear.
        for (Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
            Object2 value = (Object2) entry.getValue();
            ByteSink sink = new ByteSink();
            value.getClass();
            ProtoWriter.write(Object2.KEY_FIELD, value, Object2.VALUE_FIELD, sink);
            value.release();
        }
        listeners.clear();

        callback.getClass();
    }

    public final ListenRequest buildRequest() {
        // hasPending is read once, so the id and name come from one reading of the flag. Example:
        // false gives id 0 and name null, and neither is written to the request.
        boolean snapshot = hasPending;
        long pendingId = snapshot ? this.pendingId : 0L;
        String pendingName = snapshot ? this.pendingName : null;

        ListenRequestBuilder builder = ListenRequest.newBuilder();
        // Each setter on builder.instance is preceded by copyOnWrite, following the protobuf-lite
        // builder pattern that keeps an already built message from being changed.
        builder.copyOnWrite();
        ListenRequest.setNamespace((ListenRequest) builder.instance, this.namespace);
        String resumeToken = this.resumeToken;
        builder.copyOnWrite();
        ListenRequest.setResumeToken((ListenRequest) builder.instance, resumeToken);

        if (snapshot) {
            builder.copyOnWrite();
            // The pending fields are cleared before the name and id are set.
            ListenRequest.clearPending((ListenRequest) builder.instance);
            builder.copyOnWrite();
            ListenRequest.setPendingName((ListenRequest) builder.instance, pendingName);
            builder.copyOnWrite();
            ListenRequest.setPendingId((ListenRequest) builder.instance, pendingId);
        }

        ListenSettings settings = this.settings;
        boolean resumable = settings.resumable;
        builder.copyOnWrite();
        ListenRequest.setResumable((ListenRequest) builder.instance, resumable);

        boolean ordered = settings.ordered;
        builder.copyOnWrite();
        ListenRequest.setOrdered((ListenRequest) builder.instance, ordered);
        builder.copyOnWrite();
        // These three flags are set on every request, whatever the settings.
        ListenRequest.setFlagOne((ListenRequest) builder.instance);
        builder.copyOnWrite();
        ListenRequest.setFlagTwo((ListenRequest) builder.instance);
        builder.copyOnWrite();
        ListenRequest.setFlagThree((ListenRequest) builder.instance);

        return (ListenRequest) builder.build();
    }

    public final void scheduleRetry() {
        // Retries are scheduled only in state 2; in every other state, including stopped, nothing
        // is scheduled.
        if (state != 2) {
            return;
        }

        ScheduledExecutorService scheduler = this.client.scheduler;
        RetryRunnable retry = new RetryRunnable(this, 0);

        BackoffPolicy policy = this.backoff;
        int attempts = this.attempts;
        this.settings.getClass();
        policy.getClass();
        // The delay comes from the current attempt count with 500 as the second argument. attempts
        // is incremented after scheduling, so the next retry uses the next count.
        long delay = BackoffPolicy.computeDelay(attempts, 500);

        retryTask = scheduler.schedule(retry, delay, TimeUnit.MILLISECONDS);
        this.attempts++;
    }

    public final void listen() {
        ListenSettings settings = this.settings;
        settings.getClass();
        // The realtime path is used only with an empty resume token and a non-null channel
        // reference; every other case sends the built request.
        if (this.resumeToken.equals("")) {
            ChannelRef holderRef = settings.channelRef;
            if (holderRef != null) {
                // The sequence is bumped before the handler is built, so the handler holds this
                // attempt's number.
                long sequence = this.sequence += 1L;
                ResultHandler handler = new ResultHandler(this, sequence, 2);

                RealtimeClient realtime = (RealtimeClient) holderRef.holder.instance;
                if (realtime != null) {
                    String channel = holderRef.channel;
                    CallbackAdapter adapter = new CallbackAdapter(4, handler);
                    channel.getClass();

                    // The current token from the realtime client's version flow goes into the
                    // launched task.
                    long version = ((TokenState) realtime.versionFlow.getValue()).token;

                    int method = 3;
                    ComposeUtils.launch(
                        realtime.scope,
                        null,
                        null,
                        new RealtimeTask(realtime, adapter, version, channel, null),
                        method
                    );
                    // Returns without sending a request, because the realtime task took over this
                    // listen.
                    return;
                }
                // Without a realtime instance, the handler receives an IllegalStateException and
                // no request is sent.
                handler.handle(new IllegalStateException("Realtime listener is missing"), null);
                return;
            }
        }
        this.client.send(this, buildRequest());
    }

    public final void setLastId(long newId) {
        // Going from 0 to 0 changes nothing, so the map is not touched.
        if (newId == 0L && this.lastId == 0L) {
            return;
        }
        long oldId = this.lastId;
        this.lastId = newId;

        ConcurrentHashMap sessions = this.client.sessions;
        if (oldId > 0L) {
            // The two-argument remove deletes the entry only if it still maps to this session, so
            // another session now holding the same id keeps its entry. Example: going from 5 to 9
            // removes 5 and then puts 9.
            sessions.remove(Long.valueOf(oldId), this);
        }

        if (newId > 0L) {
            sessions.put(newId, this);
        }
    }
}
