/*
 * Bundles many unrelated one-argument callbacks into one class. A constructor fixes caseIndex and
 * two captured objects, and invoke casts those objects and its single input to the types the
 * chosen case expects before running that case. The cases cover lifecycle observer binding,
 * drawing and placement, JSON serialization onto an output stream, push-token unregistration,
 * session replay listener setup, and order and till updates that return modified copies. A
 * mismatched index and arguments surface as a ClassCastException from the casts. Every body runs
 * inside one try block, and its catch rethrows the original throwable unchanged, so checked
 * exceptions from stream writing reach the caller as they are.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.posthog.internal.PostHogBatchEvent;
import com.posthog.internal.PostHogFlagsRequest;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

public final class TaskDispatcher implements Function1 {
    /**
     * Values 0 to 28 select a case (27 is LifecycleObserverEffect); any other value runs the default branch.
     */
    public final int caseIndex;
    /**
     * The real types of these objects depend on caseIndex, and each case casts them itself.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes caseIndex to 12, the push-unregister branch; the boolean is not stored.
     */
    public TaskDispatcher(PushRegistration first, PushToken second, boolean unused) {
        caseIndex = 12;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes caseIndex to 17 and stores info and label as first and second; the manager is not
     * stored.
     */
    public TaskDispatcher(TillOrderManager manager, TillInfo info, String label) {
        caseIndex = 17;
        this.first = info;
        this.second = label;
    }

    /**
     * Behaves like the three-argument form; the trailing string is not stored.
     */
    public TaskDispatcher(int caseIndex, Object first, Object second, String unused) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (caseIndex) {
                case 0: {
                    EventSink sink = (EventSink) this.first;
                    EventSource source = (EventSource) this.second;
                    ScopeHolder scope = (ScopeHolder) input;
                    // Builds a WrappedAction tagged 10 around the sink and source, and does
                    // nothing else at invoke time.
                    return new WrappedAction(10, sink, source);
                }
                case 1: {
                    BinderHolder holder = (BinderHolder) this.first;
                    LifecycleOwner owner = (LifecycleOwner) this.second;
                    ScopeHolder scope = (ScopeHolder) input;
                    holder.getClass();
                    owner.getClass();
                    LifecycleBinding binding = holder.binding;
                    LifecycleEventHandler handler = binding.handler;
                    // Rebinding happens only when the owner differs. The handler is first removed
                    // from the previous owner's lifecycle, if there is one, and then added to the
                    // new owner's lifecycle, so it is not left observing the old one. Passing the
                    // same owner changes nothing.
                    if (!owner.equals(binding.owner)) {
                        LifecycleOwner previous = binding.owner;
                        if (previous != null) {
                            Lifecycle lifecycle = previous.getLifecycle();
                            if (lifecycle != null) {
                                lifecycle.removeObserver(handler);
                            }
                        }

                        binding.owner = owner;
                        owner.getLifecycle().addObserver(handler);
                    }

                    return new ResultCode(2);
                }
                case 2: {
                    BoxSpec spec = (BoxSpec) this.first;
                    Placeable placeable = (Placeable) this.second;
                    DrawScope scope = (DrawScope) input;
                    boolean filled = spec.filled;
                    float cornerRadius = spec.cornerRadius;
                    // The filled flag picks drawFilled or drawStroked. Both receive the corner
                    // radius and stroke width converted to pixels by the scope, plus a zero last
                    // argument.
                    if (filled) {
                        scope.drawFilled(placeable, scope.toPx(cornerRadius), scope.toPx(spec.strokeWidth), 0.0F);
                    } else {
                        scope.drawStroked(placeable, scope.toPx(cornerRadius), scope.toPx(spec.strokeWidth), 0.0F);
                    }

                    return Unit.INSTANCE;
                }
                case 3: {
                    FixedSizeLayoutNode node = (FixedSizeLayoutNode) this.first;
                    Placeable placeable = (Placeable) this.second;
                    DrawScope scope = (DrawScope) input;
                    // The size packs two ints, and its high 32 bits and low 32 bits become the two
                    // int arguments. For example, size (120L << 32) | 48 yields 120 and 48.
                    long size = ((MeasureResult) node.layoutModifier.measure(scope)).size;
                    // A locked node is placed plainly; any other node goes through placeWithLayer
                    // with no layer block.
                    if (node.isLocked) {
                        DrawScope.place(scope, placeable, (int) (size >> 32), (int) (size & 0xFFFFFFFFL));
                    } else {
                        DrawScope.placeWithLayer(scope, placeable, (int) (size >> 32), (int) (size & 0xFFFFFFFFL), null, 12);
                    }

                    return Unit.INSTANCE;
                }
                case 4: {
                    OutlineSpec spec = (OutlineSpec) this.first;
                    Placeable placeable = (Placeable) this.second;
                    DrawScope scope = (DrawScope) input;
                    boolean outlined = spec.outlined;
                    float cornerRadius = spec.cornerRadius;
                    // Makes the same draw choice as case 2, keyed on outlined instead of filled:
                    // true uses drawFilled.
                    if (outlined) {
                        scope.drawFilled(placeable, scope.toPx(cornerRadius), scope.toPx(spec.strokeWidth), 0.0F);
                    } else {
                        scope.drawStroked(placeable, scope.toPx(cornerRadius), scope.toPx(spec.strokeWidth), 0.0F);
                    }

                    return Unit.INSTANCE;
                }
                case 5: {
                    Function2 callback = (Function2) this.first;
                    Client client = (Client) this.second;
                    // Pairs the holder's value with the token of the client's current session,
                    // read at call time.
                    callback.invoke(((ValueHolder) input).value, client.currentSession().token);
                    return Unit.INSTANCE;
                }
                case 6: {
                    EventSink state = (MutableState) this.first;
                    ArrayList list = (ArrayList) this.second;
                    DrawScope scope = (DrawScope) input;
                    ListPainter painter = new ListPainter(1, list);
                    // The scope's drawing flag is true while paint runs and is reset to false once
                    // paint returns.
                    scope.drawing = true;
                    painter.paint(scope);
                    scope.drawing = false;
                    state.getValue();
                    return Unit.INSTANCE;
                }
                case 7: {
                    ImmutableLists target = (ImmutableLists) this.first;
                    TouchController controller = (TouchController) this.second;
                    MotionEvent event = (MotionEvent) input;
                    // Action 0 is MotionEvent.ACTION_DOWN. Only the first event of a gesture sets
                    // dispatchState, from the handler's boolean result; later events still reach
                    // the handler but leave dispatchState as it was.
                    if (event.getActionMasked() == 0) {
                        target.dispatchState = ((Boolean) ((EventHandler) controller.getHandler()).handle(event)).booleanValue()
                                ? DispatchState.Dispatching
                                : DispatchState.NotDispatching;
                    } else {
                        ((EventHandler) controller.getHandler()).handle(event);
                    }

                    return Unit.INSTANCE;
                }
                case 8: {
                    JsonSerializer api = (JsonSerializer) this.first;
                    Map map = (Map) this.second;
                    OutputStream stream = (OutputStream) input;
                    // A null stream throws NullPointerException here, before anything is written.
                    stream.getClass();
                    JsonMapper serializer = api.factory.createMapper();
                    Charset charset = Charsets.defaultCharset;
                    // The stream is wrapped in a writer using the default charset with an
                    // 8192-char buffer. The stream itself is never closed here and stays open for
                    // the caller.
                    OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
                    Writer bufferedWriter = new BufferedWriter(writer, 8192);
                    serializer.mapper.writeValue(map, new MapWriterAdapter().adapter, bufferedWriter);
                    // Without this flush, the JSON could remain in the buffer, because the writer
                    // is not closed.
                    bufferedWriter.flush();
                    return Unit.INSTANCE;
                }
                case 9: {
                    PostHogBatchEvent event = (PostHogBatchEvent) this.first;
                    JsonSerializer api = (JsonSerializer) this.second;
                    OutputStream stream = (OutputStream) input;
                    stream.getClass();
                    // sentAt is set from the factory clock just before serialization, so it
                    // reflects the write time; the event object is changed in place.
                    event.setSentAt(api.factory.clock.now());
                    JsonMapper serializer = api.factory.createMapper();
                    Charset charset = Charsets.defaultCharset;
                    OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
                    Writer bufferedWriter = new BufferedWriter(writer, 8192);
                    serializer.mapper.writeValue(event, new EventWriterAdapter().adapter, bufferedWriter);
                    bufferedWriter.flush();
                    return Unit.INSTANCE;
                }
                // Cases 10 and 11 repeat case 8's write-and-flush sequence; only the value and the
                // adapter differ.
                case 10: {
                    JsonSerializer api = (JsonSerializer) this.first;
                    List list = (List) this.second;
                    OutputStream stream = (OutputStream) input;
                    stream.getClass();
                    JsonMapper serializer = api.factory.createMapper();
                    Charset charset = Charsets.defaultCharset;
                    OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
                    Writer bufferedWriter = new BufferedWriter(writer, 8192);
                    serializer.mapper.writeValue(list, new ListWriterAdapter().adapter, bufferedWriter);
                    bufferedWriter.flush();
                    return Unit.INSTANCE;
                }
                case 11: {
                    JsonSerializer api = (JsonSerializer) this.first;
                    PostHogFlagsRequest request = (PostHogFlagsRequest) this.second;
                    OutputStream stream = (OutputStream) input;
                    stream.getClass();
                    JsonMapper serializer = api.factory.createMapper();
                    Charset charset = Charsets.defaultCharset;
                    OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
                    Writer bufferedWriter = new BufferedWriter(writer, 8192);
                    serializer.mapper.writeValue(request, new FlagsRequestAdapter().adapter, bufferedWriter);
                    bufferedWriter.flush();
                    return Unit.INSTANCE;
                }
                case 12: {
                    PushRegistration registration = (PushRegistration) this.first;
                    PushToken token = (PushToken) this.second;
                    String registrationId = (String) input;
                    // Nothing happens unless the registration is not already unregistering and
                    // this token is still its current one, so a stale callback does nothing.
                    if (!registration.isUnregistering && Intrinsics.areEqual(registration.tokenOfCurrent(), token)) {
                        PushState current = registration.currentState();
                        // If there is a current state whose user matches the token, and the stored
                        // value equals the token's appId, no request is sent and the pending
                        // intent is simply cleared. Otherwise the DELETE request runs.
                        if (current != null && Intrinsics.areEqual(token.appId(), registration.state.store.loadToken())
                                && Intrinsics.areEqual(token.userId(), current.userId())) {
                            registration.clearPending(token);
                        } else {
                            try {
                                JsonSerializer client = registration.client;
                                String appId = token.appId();
                                String deviceToken = token.deviceToken();
                                String platform = token.platform;
                                String userId = token.userId();
                                // These are null checks on the fields about to be sent. A null
                                // throws here, and the catch below treats it like any other
                                // non-HTTP failure, which means it is kept for retry.
                                appId.getClass();
                                deviceToken.getClass();
                                userId.getClass();
                                // The DELETE request carries the registration id that invoke
                                // received as its input.
                                client.send("DELETE", appId, deviceToken, platform, userId, registrationId);
                                // The pending intent is cleared only after send returns without
                                // throwing.
                                registration.clearPending(token);
                                registration.context.logger.log("Push notification token unregistered successfully.");
                            } catch (Throwable e) {
                                // Worked cases: 404 drops the intent, 401 keeps it, 429 and 503
                                // keep it, and a non-HTTP throwable such as an I/O error also
                                // keeps it.
                                boolean isHttpError = e instanceof HttpException;
                                HttpException httpError = isHttpError ? (HttpException) e : null;
                                Integer status = null;
                                if (httpError != null) {
                                    status = httpError.status;
                                }
                                int code;
                                // Rate limits and server errors are retried; other client errors drop the intent unless it is 401
                                if (isHttpError && (code = ((HttpException) e).status) != 429 && (500 > code || code >= 600)) {
                                    if (status == null || status.intValue() != 401) {
                                        registration.clearPending(token);
                                        registration.context.logger.log("Push unregister failed (status "
                                                + (status == null ? "none" : status) + "): " + e
                                                + ". Dropping (best-effort).");
                                    } else {
                                        registration.context.logger.log("Push unregister failed (401): " + e
                                                + ". Keeping intent for next launch.");
                                    }
                                } else {
                                    registration.context.logger.log("Push unregister failed: " + e
                                            + ". Will retry on flush/next launch.");
                                }
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }
                case 13: {
                    ActiveFlag integration = (ActiveFlag) this.first;
                    ReplayConfig config = integration.config;
                    Window window = (Window) this.second;
                    View view = (View) input;
                    // Checks that the decor view is non-null before any listener is built.
                    view.getClass();

                    try {
                        ViewTracker tracker = new ViewTracker();
                        MultiTypeHolder sessionHolder = integration.sessionHolder;
                        Sampler sampler = config.sampler;
                        config.logger.getClass();
                        RecorderHook hook = new RecorderHook(integration, view, tracker, 27);
                        SnapshotTask snapshotTask = new SnapshotTask(integration, tracker, view, window);
                        sampler.getClass();
                        DrawListener drawListener = new DrawListener(view, sessionHolder, sampler, hook, snapshotTask);
                        // The draw listener is attached only when the view is attached. The layout
                        // listener below is added in every case where an observer exists.
                        if (Geometry.isAttached(view)) {
                            ViewTreeObserver drawObserver = view.getViewTreeObserver();
                            if (drawObserver != null) {
                                drawObserver.addOnDrawListener(drawListener);
                            }
                        }

                        LayoutListener layoutListener = new LayoutListener(tracker);
                        ViewTreeObserver layoutObserver = view.getViewTreeObserver();
                        if (layoutObserver != null) {
                            layoutObserver.addOnGlobalLayoutListener(layoutListener);
                        }

                        ViewHandle handle = new ViewHandle(drawListener, layoutListener, tracker);
                        // Keeps both listeners and the tracker in integration.decorViews, keyed by
                        // this view.
                        integration.decorViews.put(view, handle);
                    } catch (Throwable e) {
                        // Any setup failure is logged with the config tag and swallowed, so invoke
                        // still returns Unit.
                        FormatUtils.log("Session Replay onDecorViewReady failed: ", e, '.', config.tag);
                    }

                    return Unit.INSTANCE;
                }
                case 14: {
                    SizeCache cache = (SizeCache) this.first;
                    KeyHolder keyHolder = (KeyHolder) this.second;
                    LayoutCoords coords = (LayoutCoords) input;
                    coords.getClass();
                    Integer key = keyHolder.key;
                    LayoutCoords parent = coords.parent();
                    // The parent-relative position carries a float x in its high 32 bits, which is
                    // read back as float bits and then truncated. For example, x 37.8f gives 37.
                    // With no parent the position is 0L, so x is 0.
                    Integer x = (int) Float.intBitsToFloat((int) ((parent != null ? parent.positionOf(coords, 0L) : 0L) >> 32));
                    // Width is the high half of the packed size, taken directly as an int rather
                    // than as float bits.
                    Integer width = (int) (coords.size() >> 32);
                    cache.put(key, new Pair2(x, width));
                    return Unit.INSTANCE;
                }
                case 15: {
                    Density density = (Density) this.first;
                    DensityPair pair = (DensityPair) this.second;
                    LayoutTarget target = (LayoutTarget) input;
                    target.getClass();
                    // The target is always bound to the main density first and then synced. The
                    // left and right densities are bound only when non-null, each with a listener
                    // tagged 0 or 1 that refers back to the main density.
                    DensityBinder.bind(target, density, new Dispatcher(27, target));
                    CollectionArrays.sync(target, density);
                    Density leftDensity = pair.left;
                    if (leftDensity != null) {
                        DensityBinder.bind(target, leftDensity, new DensityListener(density, 0));
                    }

                    Density rightDensity = pair.right;
                    if (rightDensity != null) {
                        DensityBinder.bind(target, rightDensity, new DensityListener(density, 1));
                    }

                    return Unit.INSTANCE;
                }
                case 16: {
                    DeviceStore store = (DeviceStore) this.first;
                    LabelFormat format = (LabelFormat) this.second;
                    DeviceRecord record = (DeviceRecord) input;
                    record.getClass();
                    String deviceId = record.deviceId;
                    store.getClass();
                    JsonObject devices = store.devices;
                    String deviceName = null;
                    if (devices != null) {
                        // Searches the fiscal_devices list linearly for the first entry whose
                        // non-blank device_id equals the record's id. If none matches, the loop
                        // ends with match set to null.
                        Iterator iterator = KioskUtils.getMapList(devices, "fiscal_devices").iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }

                            match = iterator.next();
                        } while (!Intrinsics.areEqual(KioskUtils.getNonBlankString((JsonObject) match, "device_id"), deviceId));

                        JsonObject device = (JsonObject) match;
                        // deviceName stays null when devices is null, when no entry matches, or
                        // when the matched entry has no non-blank name; formatLabelWithValue then
                        // receives null.
                        if (device != null) {
                            deviceName = KioskUtils.getNonBlankString(device, "name");
                        }
                    }

                    // The label built from the name and device id is joined to the model with a
                    // middle-dot separator.
                    return ListUtils.joinToString(SetFactory.asSet(new String[]{SaleFlowUtils.formatLabelWithValue(format, deviceName, deviceId), record.model}), " · ", null, null, null, 62);
                }
                case 17: {
                    TillInfo info = (TillInfo) this.first;
                    String label = (String) this.second;
                    TrackSnapshot snapshot = (TrackSnapshot) input;
                    snapshot.getClass();
                    // Applies openedFromTill first, then copies its result with label as the only
                    // argument supplied.
                    return TrackSnapshot.copy(TillOrderManager.openedFromTill(snapshot, info), 0L, null, null, null, label, 0, null, null, 0, null, null, 130047);
                }
                case 18: {
                    DefaultNames names = (DefaultNames) this.first;
                    OutboxMapper mapper = (OutboxMapper) this.second;
                    TillRun run = (TillRun) input;
                    run.getClass();
                    OrderStatus2 status = OrderStatus2.SWITCHED_TO_COUNTER;
                    String displayNumber = run.displayNumber;
                    // A null displayNumber falls back to names.defaultName. The status becomes
                    // SWITCHED_TO_COUNTER, and a new OutboxItem tagged 4 holding the mapper is
                    // appended to the existing outbox.
                    return TillRun.copy(run, status, null, null, null, displayNumber == null ? names.defaultName : displayNumber, 0, false, null, 0, null, null, null,
                            false, false, false, false, false, 0, null, null, CollectionsKt.plus(run.outbox, new OutboxItem(4, mapper)), 0L,
                            201326047);
                }
                case 19: {
                    OrderFlow flow = (OrderFlow) this.first;
                    Payment2 payment = (Payment2) this.second;
                    TillRun run = (TillRun) input;
                    run.getClass();
                    OrderStatus2 status = OrderStatus2.PAYING;
                    // For example, a run with paymentAttempt 2 produces attempt 3; the start time
                    // comes from flow.clock.
                    int attempt = run.paymentAttempt + 1;
                    Long now = (Long) flow.clock.now();
                    Iterable items = payment.items;
                    ArrayList tokens = new ArrayList<>();
                    // Only non-null card tokens are kept, so cards with tokens a, null and b give
                    // [a, b].
                    for (CardInfo card : (Iterable<CardInfo>) items) {
                        String token = card.token;
                        if (token != null) {
                            tokens.add(token);
                        }
                    }

                    // withEffect pairs the updated run with a payment_started log event built from
                    // the original run.
                    return OrderFlow.withEffect(TillRun.copy(run, status, null, null, null, null, 0, false, null, attempt, now, tokens, null, false,
                            false, false, false, false, 0, null, null, null, 0L, 264249311),
                            OrderFlow.logEvent(flow, "payment_started", run, null, null, null, null, null, 124));
                }
                case 20: {
                    Recorder recorder = (Recorder) this.first;
                    SlotTable table = (SlotTable) this.second;
                    recorder.accept(input);
                    // Every input goes to the recorder; the table is optional and also receives
                    // the input when present.
                    if (table != null) {
                        table.add(input);
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    ShutdownHandler handler = (ShutdownHandler) this.first;
                    Throwable cause = (Throwable) this.second;
                    Throwable other = (Throwable) input;
                    // The failure field and the state change are both made while holding
                    // handler.lock, so anyone synchronizing on that lock sees them together.
                    synchronized (handler.lock) {
                        // A null cause clears failure and ignores other entirely, even when other
                        // is a real error.
                        if (cause != null) {
                            if (other != null) {
                                // Cancellation is not reported as a suppressed failure
                                if (other instanceof CancellationException) {
                                    other = null;
                                }

                                if (other != null) {
                                    OrderUtils.addSuppressed(cause, other);
                                }
                            }
                        } else {
                            cause = null;
                        }

                        handler.failure = cause;
                        MutableStateFlow state = handler.state;
                        ShutdownState shutDown = ShutdownState.ShutDown;
                        state.getClass();
                        // The state moves to ShutDown whether or not a failure was recorded.
                        state.setValue(shutDown);
                    }

                    return Unit.INSTANCE;
                }
                case 22: {
                    PaymentProcessor processor = (PaymentProcessor) this.first;
                    Payment payment = (Payment) this.second;
                    Order order = (Order) input;
                    order.getClass();
                    OrderDetails details = order.details;
                    details.getClass();
                    // Bumps the details version by one, so 4 becomes 5. It also records a
                    // TerminalCall built from the terminal's driver, the payment amount in minor
                    // units, the terminal id and the current clock time. The order itself changes
                    // only through its details.
                    int nextVersion = details.version + 1;
                    return Order.copy(order, null, 0, null, null, null, null, null, null, null, 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false,
                            OrderDetails.copy(details, new TerminalCall(processor.terminal.getDriver(), "", payment.amountMinor, payment.terminalId, ((Number) processor.clock.invoke()).longValue(), 0), null, 0L, 0L, null, nextVersion, 123),
                            0, 0L, null, false, null, null, null, null, false, null, -134217729, 63);
                }
                case 23: {
                    ValueBox paymentBox = (ValueBox) this.first;
                    ValueBox errorBox = (ValueBox) this.second;
                    Order order = (Order) input;
                    order.getClass();
                    OrderDetails details = order.details;
                    details.getClass();
                    OrderDetails updatedDetails = OrderDetails.copy(details, null, (Payment) paymentBox.value, 0L, 0L, null, 0, 247);
                    // errorBox must hold a throwable, because a null value throws here. A null
                    // message becomes an empty string. The status becomes refund_unknown, and the
                    // details take the payment held in paymentBox.
                    String message = ((Throwable) errorBox.value).getMessage();
                    return Order.copy(order, null, 0, "refund_unknown", null, null, null, null, null, message == null ? "" : message, 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false,
                            updatedDetails, 0, 0L, null, false, null, null, null, null, false, null, -134217989, 63);
                }
                // Case 24 (the sale journal's card_waiting after the receipt printed) is CardWaitingUpdate.
                case 25: {
                    OrderFiscalState fiscalState = (OrderFiscalState) this.first;
                    String reason = (String) this.second;
                    Order order = (Order) input;
                    order.getClass();
                    ResponseBody voidDocument = fiscalState.voidDocument;
                    // A reason of timeout maps to timed_out, and every other reason, including an
                    // empty one, maps to cancelled; a null reason throws. The fiscal state's
                    // voidDocument and a fixed message are written as well.
                    return Order.copy(order, null, 0, reason.equals("timeout") ? "timed_out" : "cancelled", null, null, null, voidDocument, null, "мост вернул чек", 0, null, null, null, null, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, null, null, 0, false, null, 0, 0L, null, false, null, null, null, null, false, null, -325, 63);
                }
                case 26: {
                    ScrollSink sink = (ScrollSink) this.first;
                    Owner owner = (Owner) this.second;
                    FlingEvent fling = (FlingEvent) input;
                    // reverse flips the sign. offsetFor turns the velocity into an offset, with
                    // its last argument 1 for horizontal orientation and 2 otherwise. The result
                    // is scaled by direction and emitted with tag 1.
                    float direction = fling.reverse ? -1.0F : 1.0F;
                    long velocity = fling.velocity;
                    sink.emit(1, Scrolls.toVelocity(direction, owner.orientation == Orientation.Horizontal ? Scrolls.offsetFor(velocity, 0.0F, 1) : Scrolls.offsetFor(velocity, 0.0F, 2)));
                    return Unit.INSTANCE;
                }
                // Case 27 (AppRoot's lifecycle observer effect) is LifecycleObserverEffect.
                case 28: {
                    Placeable placeable = (Placeable) this.first;
                    PlacementSpec spec = (PlacementSpec) this.second;
                    // Places the placeable at the origin using the spec's layer block.
                    DrawScope.placeWithLayer((DrawScope) input, placeable, 0, 0, spec.layerBlock, 4);
                    return Unit.INSTANCE;
                }
                default: {
                    ScopeOwner owner = (ScopeOwner) this.first;
                    FlowSource source = (FlowSource) this.second;
                    Throwable cause = (Throwable) input;
                    // Launches a coroutine in the owner, named cio-tls-closer, that runs
                    // TlsCloseBlock over the source; invoke does not wait for it.
                    Coroutines.launch(owner, new ThreadName("cio-tls-closer"), null, new TlsCloseBlock(owner, source, null, 8), 2);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates unchanged. The RuntimeException return type exists only so the caller can
        // write throw.
        throw (T) thrown;
    }
}
