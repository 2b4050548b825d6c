/*
 * Runs one of many small deferred actions, chosen by kind, so that each can be posted to a handler
 * or executor as a plain Runnable. Each action takes its subject from payload and its argument
 * from extra, and casts both to the types its branch expects. A type mismatch throws
 * ClassCastException when the action runs, not when it is built. Some actions post further
 * instances, as kind 7 does with kind 8. Kinds above 28 deliver extra to payload as an event.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects which action {@link #run()} performs.
     */
    public final int kind;

    /**
     * Argument of the action; its type depends on kind.
     */
    public final Object extra;

    /**
     * Subject the action works on; its type depends on kind.
     */
    public final Object payload;

    /**
     * Builds a kind 20 action that reports error through the callbacks' client and moves that
     * client to state 1.
     */
    public DispatchRunnable(ClientCallbacks callbacks, ConnectionInfo info, Exception error) {
        this.kind = 20;
        this.payload = callbacks;
        this.extra = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SparseArrayUtils.applyTo((SparseArrayOwner) payload, (LongSparseArray) extra);
                return;
            case 1: {
                PendingCall call = (PendingCall) payload;
                ((CallHandler) extra).handle(call);
                return;
            }
            case 2: {
                TaskTracker tracker = (TaskTracker) payload;
                Runnable runnable = (Runnable) extra;
                // The finally block tells the tracker the task finished even if the task throws;
                // the exception still propagates.
                try {
                    runnable.run();
                } finally {
                    tracker.onFinished();
                }
                return;
            }
            case 3: {
                GuardedRunner runner = (GuardedRunner) payload;
                GuardedTask task = (GuardedTask) extra;
                ((ThreadChecker) runner.checker).check();
                Guard guard = (Guard) runner.guard;
                synchronized (guard.lock) {
                    guard.prepare();
                    task.run();
                }
                return;
            }
            case 4: {
                Context context = (Context) payload;
                ReadySignal signal = (ReadySignal) extra;
                // Stores the audio service in the shared global before signalling, so anyone
                // waiting on the signal finds it already set.
                Globals.audioManager = (AudioManager) context.getSystemService("audio");
                signal.signal();
                return;
            }
            case 5: {
                PlayerBridge bridge = (PlayerBridge) payload;
                // Waits until whoever holds the token has released it.
                synchronized ((SyncToken) extra) {}
                PlayerImpl player = bridge.player;
                String tag = LogTags.DEFAULT;
                EventCollector analytics = player.core.analytics;
                // Sends an analytics event for the period currently at the head of the queue.
                analytics.send(analytics.eventTimeFor((PeriodId) analytics.queue.current), 1013, new EventAction(12));
                return;
            }
            case 6: {
                PlayerBridge bridge = (PlayerBridge) payload;
                ListenerEvent event = (ListenerEvent) extra;
                PlayerImpl player = bridge.player;
                String tag = LogTags.DEFAULT;
                // Forwards the event to every listener of the player's core.
                EventRelay.dispatch(player.core.listeners, event);
                return;
            }
            case 7: {
                LogStorage storage = (LogStorage) payload;
                // Reads the routed device here and, only if there is one, posts kind 8 to the
                // storage's handler, so the comparison and update run on that handler's thread.
                AudioDeviceInfo routedDevice = ((AudioRouting) extra).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) storage.handler).post(new DispatchRunnable(8, storage, routedDevice));
                }
                return;
            }
            case 8: {
                LogStorage storage = (LogStorage) payload;
                AudioDeviceInfo info = (AudioDeviceInfo) extra;
                // Acts only when a sink exists and the receiver's recorded device differs from
                // this one; the same device arriving twice causes no update.
                if ((AudioOutput) storage.sink != null) {
                    CapabilitiesReceiver receiver = ((AudioTrackHost) ((HostRef) storage.routingHost).target).capabilitiesReceiver;
                    if (receiver != null && !info.equals(receiver.routedDevice)) {
                        receiver.routedDevice = info;
                        Context context = receiver.context;
                        AudioAttrs attributes = receiver.attributes;
                        List devices = receiver.currentDevices();
                        CapabilityTable defaults = CapabilitySet.DEFAULT_TABLE;
                        // Rebuilds the capabilities from the context, the sticky HDMI audio plug
                        // broadcast (read by registering a null receiver), the attributes, the new
                        // device and the current device list.
                        receiver.update(CapabilitySet.from(context,
                                context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                attributes, info, devices));
                    }
                }
                return;
            }
            case 9: {
                StateHolder holder = (StateHolder) payload;
                // The transformed state is stored before the post, so it changes even when the
                // update is skipped because the looper's thread is no longer alive.
                Object state = holder.state = ((StateTransform) extra).transform(holder.state);
                StateUpdate update = new StateUpdate(holder, state, 1);
                LooperHandler looperHandler = (LooperHandler) holder.handlerWrapper;
                if (looperHandler.handler.getLooper().getThread().isAlive()) {
                    looperHandler.post(update);
                }
                return;
            }
            case 10: {
                CameraSession session = (CameraSession) payload;
                CaptureListener listener = (CaptureListener) extra;
                CallbackRegistry callbacks = session.callbacks;
                ((HashSet) callbacks.listeners).remove(listener);
                ((ArrayMap) callbacks.executors).remove(listener);
                return;
            }
            case 11: {
                CameraSession session = (CameraSession) payload;
                ResultCompleter target = (ResultCompleter) extra;
                // Reserves the next session update id and builds a completer whose future is tied
                // to a listener waiting for that id; if adding the listener throws, the future
                // fails with that exception.
                long updateId = session.nextSessionUpdateId();
                ResultCompleter completer = new ResultCompleter();
                completer.cancellation = new SettableResult();
                CompleterFuture future = new CompleterFuture(completer);
                completer.future = future;
                completer.tag = SessionUpdateWaiter.class;
                try {
                    session.addListener(new SessionUpdateListener(updateId, completer));
                    completer.tag = "waitForSessionUpdateId:" + updateId;
                } catch (Exception e) {
                    future.fail(e);
                }
                // In either case, the future is then passed with target to Globals.propagate on a
                // direct executor.
                Globals.propagate(true, future, target, DirectExecutors.get());
                return;
            }
            case 12: {
                ResultDispatcher dispatcher = (ResultDispatcher) payload;
                TotalCaptureResult result = (TotalCaptureResult) extra;
                // Matching listeners are collected and removed after the loop, because removing
                // from the set while iterating it would throw ConcurrentModificationException.
                HashSet matched = new HashSet<>();
                HashSet listeners = (HashSet) dispatcher.listeners;
                for (ResultListener listener : (HashSet<ResultListener>) listeners) {
                    if (listener.onResult(result)) {
                        matched.add(listener);
                    }
                }
                if (!matched.isEmpty()) {
                    listeners.removeAll(matched);
                }
                return;
            }
            case 13: {
                Surface surface = (Surface) payload;
                SurfaceTexture texture = (SurfaceTexture) extra;
                // Releases the surface before the texture that backs it.
                surface.release();
                texture.release();
                return;
            }
            case 14: {
                CameraController controller = (CameraController) payload;
                ResultCompleter completer = (ResultCompleter) extra;
                ConfigBinding config = controller.sessionConfig;
                // Completes with false when there is no session config; otherwise, with whether
                // the config's key is attached in the use case registry.
                if (config == null) {
                    completer.set(Boolean.FALSE);
                } else {
                    String key = CameraController.keyOf(config);
                    completer.set(controller.useCaseRegistry.isAttached(key));
                }
                return;
            }
            case 15: {
                CameraController controller = (CameraController) payload;
                String useCase = (String) extra;
                controller.log("Use case " + useCase + " INACTIVE", null);
                LinkedHashMap entries = (LinkedHashMap) controller.useCaseRegistry.entries;
                // The entry is dropped only when it is also not attached; an unknown use case is
                // ignored, but refresh still runs.
                if (entries.containsKey(useCase)) {
                    UseCaseEntry entry = (UseCaseEntry) entries.get(useCase);
                    entry.active = false;
                    if (!entry.attached) {
                        entries.remove(useCase);
                    }
                }
                controller.refresh();
                return;
            }
            case 16:
                ((ValueObserver) payload).onValue((ObservedValue) extra);
                return;
            case 17: {
                RpcClient client = (RpcClient) payload;
                String value = (String) extra;
                // Sends only while the client is in state 3; in any other state, the value is
                // dropped without notice.
                if (client.state == 3) {
                    PayloadBuilder payloadBuilder = PayloadMessage.newBuilder();
                    payloadBuilder.ensureMutable();
                    PayloadMessage.setValue((PayloadMessage) payloadBuilder.instance, value);
                    PayloadMessage message = (PayloadMessage) payloadBuilder.build();
                    EnvelopeBuilder envelopeBuilder = Envelope.newBuilder();
                    // Pre-increments lastRequestId, so each request gets an id one above the
                    // previous one.
                    envelopeBuilder.setId(++client.lastRequestId);
                    envelopeBuilder.ensureMutable();
                    Envelope.setPayload((Envelope) envelopeBuilder.instance, message);
                    Envelope envelope = (Envelope) envelopeBuilder.build();
                    PendingReply reply = new PendingReply();
                    // Registers the reply under the envelope id before the bytes are sent; kind 18
                    // later removes that same key.
                    client.pending.put(envelope.getId(), reply);
                    // The chained reply gets a RequestCallback with 0 and, through onCancel, one
                    // with 1; both hold the envelope.
                    PendingReply chained = reply.then(new RequestCallback(client, envelope, 0));
                    chained.start();
                    chained.onCancel(new RequestCallback(client, envelope, 1));
                    RpcTransport transport = client.transport;
                    byte[] bytes = RpcClient.encode(envelope);
                    ByteChunk empty = ByteChunk.EMPTY;
                    ByteChunk chunk = ByteChunks.copyOf(bytes);
                    transport.send(2, chunk);
                }
                return;
            }
            case 18: {
                RpcClient client = (RpcClient) payload;
                Envelope envelope = (Envelope) extra;
                if (client.state == 3) {
                    // Drops the pending entry for this envelope's id and applies state 3 again
                    // with TRUE; in other states, nothing happens.
                    client.pending.remove(Integer.valueOf(envelope.getId()));
                    client.setState(3, Boolean.TRUE);
                }
                return;
            }
            case 19: {
                ClientCallbacks callbacks = (ClientCallbacks) payload;
                ByteChunk chunk = (ByteChunk) extra;
                // Parses only in state 2 or 3; the chunk may hold several length-delimited
                // messages, handled one at a time until the stream is empty.
                if (((RpcClient) callbacks.client).state == 2 || ((RpcClient) callbacks.client).state == 3) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(chunk.toByteArray());
                    while (true) {
                        ServerMessage message;
                        try {
                            if (stream.available() <= 0) {
                                return;
                            }
                            message = ServerMessage.parseDelimited(stream);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ErrorLogger logger = ((RpcClient) callbacks.client).logger;
                            Throwable error = new ClientException(9, e);
                            MessageSink sink = logger.sink;
                            String text = error.getMessage();
                            // Falls back to toString when the message is null, so the sink always
                            // gets text.
                            sink.report(text == null ? error.toString() : text);
                            ((RpcClient) callbacks.client).setState(2, Boolean.FALSE);
                            return;
                        }
                        try {
                            RpcClient.handleMessage((RpcClient) callbacks.client, message);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            ErrorLogger logger = ((RpcClient) callbacks.client).logger;
                            Throwable error = new ClientException(9, e);
                            MessageSink sink = logger.sink;
                            String text = error.getMessage();
                            sink.report(text == null ? error.toString() : text);
                            ((RpcClient) callbacks.client).setState(2, Boolean.FALSE);
                            return;
                        }
                    }
                }
                return;
            }
            case 20: {
                ClientCallbacks callbacks = (ClientCallbacks) payload;
                Throwable error = (Exception) extra;
                ErrorLogger logger = ((RpcClient) callbacks.client).logger;
                MessageSink sink = logger.sink;
                String text = error.getMessage();
                sink.report(text == null ? error.toString() : text);
                ((RpcClient) callbacks.client).setState(1, Boolean.TRUE);
                // Reconnects only if the state, read after setState, is 2.
                if (((RpcClient) callbacks.client).state == 2) {
                    RpcClient.reconnect((RpcClient) callbacks.client);
                }
                return;
            }
            case 21: {
                HostActivity activity = (HostActivity) payload;
                PendingAction action = (PendingAction) extra;
                // Attaches a lifecycle hook for the pending action to the activity's lifecycle.
                activity.getLifecycle().addObserver(new LifecycleHook(0, action, activity));
                return;
            }
            case 22: {
                FrameRenderer renderer = (FrameRenderer) payload;
                OutputSurface output = (OutputSurface) extra;
                // Gets the output's surface with a close listener, registers it with the GL
                // renderer and records the output-to-surface pair.
                Surface surface = output.getSurface(renderer.executor, new OutputCloseListener(1, renderer, output));
                renderer.glRenderer.registerOutput(surface);
                renderer.outputs.put(output, surface);
                return;
            }
            case 23: {
                FrameRenderer renderer = (FrameRenderer) payload;
                InputRequest request = (InputRequest) extra;
                // Counts the input, then confirms the GL renderer is initialized and that this is
                // its GL thread before making a texture on its texture id, sized to the request's
                // resolution.
                renderer.inputCount++;
                GlRenderer glRenderer = renderer.glRenderer;
                GlChecks.requireFlag((AtomicBoolean) glRenderer.initialized, true);
                GlChecks.requireThread((Thread) glRenderer.glThread);
                SurfaceTexture texture = new SurfaceTexture(glRenderer.textureId);
                Size resolution = request.resolution;
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(texture);
                RenderExecutor executor = renderer.executor;
                request.addTransformListener(executor, new TransformListener(4, renderer, request));
                // The releaser keeps the texture and surface so both can be freed later; frame
                // callbacks go to the renderer on its GL handler.
                request.provideSurface(surface, executor, new SurfaceReleaser(renderer, request, texture, surface));
                texture.setOnFrameAvailableListener(renderer, renderer.glHandler);
                return;
            }
            case 24: {
                EventRelay relay = (EventRelay) payload;
                StateChange change = (StateChange) extra;
                ((SurfaceHost) relay.target).callbacks.accept(change);
                return;
            }
            case 25: {
                ManagedSurface managed = (ManagedSurface) payload;
                String stackTrace = (String) extra;
                try {
                    // Blocks until the surface terminates; on success, logs the active count after
                    // decrementing it, together with the total count.
                    managed.terminationFuture.get();
                    managed.logCounts("Surface terminated", ManagedSurface.activeCount.decrementAndGet(), ManagedSurface.totalCount.get());
                    return;
                } catch (Exception e) {
                    // On failure, logs the captured stack trace, then throws with the closed flag
                    // and use count read under the surface's lock, so the message shows one
                    // consistent snapshot.
                    LogUtil.error("DeferrableSurface", "Unexpected surface termination for " + managed + "\nStack Trace:\n" + stackTrace);
                    synchronized (managed.lock) {
                        Object[] args = new Object[3];
                        Boolean closed = managed.closed;
                        int useCount = managed.useCount;
                        args[0] = managed;
                        args[1] = closed;
                        args[2] = useCount;
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                args), e);
                    }
                }
            }
            case 26: {
                DualFrameRenderer renderer = (DualFrameRenderer) payload;
                InputRequest request = (InputRequest) extra;
                renderer.inputCount++;
                DualGlRenderer glRenderer = renderer.glRenderer;
                boolean external = request.external;
                Size resolution = request.resolution;
                GlChecks.requireFlag((AtomicBoolean) glRenderer.initialized, true);
                GlChecks.requireThread((Thread) glRenderer.glThread);
                // external selects the primary texture id and otherwise the secondary; only the
                // secondary texture gets the frame listener, so only its frames drive the
                // renderer.
                SurfaceTexture texture = new SurfaceTexture(external ? glRenderer.primaryTextureId : glRenderer.secondaryTextureId);
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(texture);
                request.provideSurface(surface, renderer.executor, new DualSurfaceReleaser(renderer, texture, surface));
                if (external) {
                    renderer.primaryTexture = texture;
                } else {
                    renderer.secondaryTexture = texture;
                    texture.setOnFrameAvailableListener(renderer, renderer.glHandler);
                }
                return;
            }
            case 27: {
                DualFrameRenderer renderer = (DualFrameRenderer) payload;
                OutputSurface output = (OutputSurface) extra;
                // Same as kind 22, but for the dual renderer, with 2 passed to the close listener.
                Surface surface = output.getSurface(renderer.executor, new OutputCloseListener(2, renderer, output));
                renderer.glRenderer.registerOutput(surface);
                renderer.outputs.put(output, surface);
                return;
            }
            case 28: {
                PlaybackImpl playback = (PlaybackImpl) payload;
                PlaybackUpdate update = (PlaybackUpdate) extra;
                boolean positionDiscontinuity = true;
                // Subtracts the acknowledged operations from the pending count; state is applied
                // only when the count reaches zero, while a discontinuity reason from any update
                // is kept until then.
                int pending = playback.pendingAcks -= update.ackCount;
                if (update.hasReason) {
                    playback.discontinuityReason = update.reason;
                    playback.hasDiscontinuity = true;
                }
                if (pending == 0) {
                    TimelineData timeline = ((PlaybackState) update.state).timeline;
                    boolean wasEmpty = playback.playbackState.timeline.isEmpty();
                    int windowIndex = -1;
                    // When the timeline goes from non-empty to empty, the masking index resets to
                    // -1 and the masking position to 0.
                    if (!wasEmpty && timeline.isEmpty()) {
                        playback.maskingIndex = -1;
                        playback.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((CompositeTimeline) timeline).timelines);
                        // Each child timeline is paired by index with a source holder, so both
                        // lists must have the same size.
                        StateChecks.check(timelines.size() == playback.sourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((SourceHolder) playback.sourceHolders.get(index)).timeline = (TimelineData) timelines.get(index);
                        }
                    }
                    boolean hasDiscontinuity = playback.hasDiscontinuity;
                    // Unset time marker.
                    long positionUs = -9223372036854775807L;
                    if (hasDiscontinuity) {
                        boolean bothEmpty = ((PlaybackState) update.state).timeline.isEmpty() && playback.playbackState.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackState) update.state).periodId.equals(playback.playbackState.periodId);
                        boolean samePosition = ((PlaybackState) update.state).startPositionUs == playback.playbackState.positionUs;
                        // No position discontinuity is reported when both timelines are empty, or
                        // when the period and the position both match the current state.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            windowIndex = playback.currentWindowIndex();
                            if (!timeline.isEmpty() && !((PlaybackState) update.state).periodId.isAd()) {
                                PlaybackState state = (PlaybackState) update.state;
                                PeriodId periodId = state.periodId;
                                long startPositionUs = state.startPositionUs;
                                Object periodUid = periodId.periodUid;
                                PeriodInfo period = playback.period;
                                timeline.getPeriodByUid(periodUid, period);
                                // For a content period, the start position is shifted by the
                                // period's offset; ads and empty timelines use the raw start
                                // position.
                                positionUs = startPositionUs + period.offsetUs;
                            } else {
                                positionUs = ((PlaybackState) update.state).startPositionUs;
                            }
                        }
                    } else {
                        windowIndex = -1;
                        positionDiscontinuity = false;
                    }
                    // Cleared before updateState so that the next batch of updates starts without
                    // a stale discontinuity.
                    playback.hasDiscontinuity = false;
                    playback.updateState((PlaybackState) update.state, 1, positionDiscontinuity, playback.discontinuityReason, positionUs, windowIndex, false);
                }
                return;
            }
            default:
                ((EventTarget) payload).deliver((EventMessage) extra);
                return;
        }
    }

    public DispatchRunnable(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }
}
