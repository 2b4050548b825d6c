/*
 * Bundles many unrelated one-argument callbacks into one class. A constructor fixes caseIndex and
 * two captured objects, and invoke casts those objects and its single input to the types the
 * chosen case expects before running that case. The cases cover lifecycle observer binding and
 * order and till updates that return modified copies (Compose's and PostHog's cases stand in
 * ComposeTaskCallbacks and PostHogTaskCallbacks). A mismatched index and arguments surface as a
 * ClassCastException from the casts. Every body runs inside one try block, and its catch rethrows
 * the original throwable unchanged.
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
import kotlin.Pair;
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
                case 5: {
                    Function2 callback = (Function2) this.first;
                    Client client = (Client) this.second;
                    // Pairs the holder's value with the token of the client's current session,
                    // read at call time.
                    callback.invoke(((ValueHolder) input).value, client.currentSession().token);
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
                    cache.put(key, new Pair(x, width));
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
                // The push unregister (12) runs where its work now lives.
                case 12:
                    return new PostHogTaskCallbacks(12, this.first, this.second).invoke(input);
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
                    QuickRestoTillStep status = QuickRestoTillStep.SWITCHED_TO_COUNTER;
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
                    QuickRestoTillStep status = QuickRestoTillStep.PAYING;
                    // For example, a run with paymentAttempt 2 produces attempt 3; the start time
                    // comes from flow.clock.
                    int attempt = run.paymentAttempt + 1;
                    Long now = (Long) flow.clock.invoke();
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
