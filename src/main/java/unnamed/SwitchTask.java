/*
 * SwitchTask packs many small callbacks into one zero-argument function. The kind code picks the
 * branch in invoke, and each branch casts the three untyped captures to the types it expects.
 * Callers build an instance with its captures and kind, then pass it wherever a Function0 is
 * wanted. Each call to invoke runs that one branch and returns Unit, a computed value or null. The
 * branches reset UI state, launch coroutines, set up analytics, check session-replay masks, parse
 * realtime envelopes and detach view listeners, and any throwable they raise is rethrown
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.posthog.internal.replay.PostHogSessionReplayHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * The fields are final, so an instance runs the same branch with the same captured objects every
 * time it is invoked, and can be invoked more than once.
 */
public final class SwitchTask implements Function0 {
    /**
     * Values 0 to 27 have their own cases. Any other value falls to the default branch, which
     * detaches a view listener.
     */
    public final int kind;
    /**
     * The captures are stored as Object, so a kind that does not match the capture types fails
     * with ClassCastException when invoke runs, not when the instance is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last in the argument list, after the three captures.
     */
    public SwitchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This typed constructor always sets kind 7, with owner, state and pointer as the three
     * captures.
     */
    public SwitchTask(b42 owner, ViewState state, Pointer pointer, sk4 sink) {
        kind = 7;
        first = owner;
        second = state;
        third = pointer;
    }

    @Override
    public final Object invoke() {
        // The try wraps the whole switch, so a throwable from any branch reaches sneakyThrow and
        // is rethrown as the same object.
        try {
            switch (kind) {
                case 0: {
                    CompletionListener callback = (CompletionListener) first;
                    Holder holder = (Holder) second;
                    BitCursor cursor = (BitCursor) third;
                    // The callback finishes before the counter is touched, so the counter changes
                    // only after finish returns normally.
                    callback.finish();
                    AtomicInteger counter = (Counter) holder.counter;
                    int index = cursor.index;
                    int current;
                    // Decrements only while the 4-bit tag at bit 27 matches the index.
                    do {
                        // Worked case: with the value (3 << 27) | 5 and index 3, the tag is 3, so
                        // the new value is (3 << 27) | 4; with index 2 the value is written back
                        // unchanged. compareAndSet retries only if another thread changed the
                        // counter between get and set.
                        current = counter.get();
                    } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == index ? current - 1 : current));
                    return Unit.INSTANCE;
                }
                case 1: {
                    CallbackHolder holder = (CallbackHolder) first;
                    CoroutineScope scope = (CoroutineScope) second;
                    MutableBooleanState visible = (MutableBooleanState) third;
                    // Nothing happens when the holder is inactive. Otherwise the TaskLambda is
                    // launched on the scope, then the visible flag is cleared, so the launch is
                    // queued before the state change.
                    if (holder.isActive()) {
                        Coroutines.launch(scope, null, null, new TaskLambda(holder, null, 0), 3);
                        visible.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    lv responder = (lv) first;
                    // When the request yields no target, the branch returns null and skips the
                    // placement check.
                    v16 target = lv.T0(responder, (bs4) second,
                            (Request) third);
                    v16 translated;
                    if (target != null) {
                        NodeState node = responder.f0;
                        // A viewport size packed as -1 means the node has not been sized yet, so
                        // the check fails loudly instead of computing an offset from an unset
                        // size.
                        if (PackedSize.areEqual(node.viewportSize, -1L)) {
                            Debug.fail(
                                    "Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // The offset is worked out from the target, the node's current size and a
                        // zero extra offset. Flipping the sign bits of the two packed floats
                        // negates both, so an offset of (10, -4) moves the target by (-10, 4).
                        long position = node.relocationOffset(target, node.currentSize(), 0L);
                        // Flips the sign bit of both packed coordinates.
                        translated = target.i(
                                position ^ 0x8000000080000000L);
                    } else {
                        translated = null;
                    }
                    return translated;
                }
                case 3: {
                    CertificateChainCleaner2 reporter = (CertificateChainCleaner2) first;
                    ErrorReport report = (ErrorReport) second;
                    BundleChoiceUi choiceUi = (BundleChoiceUi) third;
                    // The report message is forwarded together with the choice and the product
                    // held by the choice UI, in that order.
                    reporter.report(report.message, choiceUi.choice,
                            choiceUi.product);
                    return Unit.INSTANCE;
                }
                case 4: {
                    EvictionOwner owner = (EvictionOwner) first;
                    Function1 onFirst = (Function1) second;
                    Function1 onSecond = (Function1) third;
                    // The two callbacks are chained into one consumer, which replaces whatever
                    // handler the owner held before.
                    ChainedConsumer consumer = new ChainedConsumer(onFirst, onSecond, 0);
                    // getClass here only forces a NullPointerException if the owner is null,
                    // before the handler is assigned.
                    owner.getClass();
                    owner.handler = consumer;
                    return Unit.INSTANCE;
                }
                case 5: {
                    Hasher hasher = (Hasher) first;
                    ListProvider provider = (ListProvider) second;
                    HashRequest request = (HashRequest) third;
                    // The util reference is null-checked through getClass before the provider's
                    // list is fetched.
                    HashUtil util = hasher.util;
                    util.getClass();
                    List list = provider.list();
                    // The hash is taken over the request payload's key and the provider's list,
                    // and is returned directly as the result.
                    return util.hash(request.payload.key, list);
                }
                case 6: {
                    NodeState node = (NodeState) first;
                    ZeroAnimator animator = (ZeroAnimator) second;
                    ov offset = (ov) third;
                    Unit unit = Unit.INSTANCE;
                    // The loop below works from the end of the vector toward the front, so the
                    // most recently added request is tested first.
                    fv requests = node.requests;
                    // Resumes the newest requests whose bounds are already in view.
                    while (true) {
                        mn4 pending = requests.a;
                        // A size of zero ends the loop, so an empty vector simply falls through to
                        // the dirty check.
                        int size = pending.T;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            Exceptions.error("MutableVector is empty.");
                            return null;
                        }
                        // Turns the size into the index of the last element.
                        size--;
                        // The bounds are read fresh on each pass, so a request whose bounds moved
                        // since it was queued is judged by where it is now.
                        v16 bounds = (v16) ((HitNode) pending.R[size]).currentBounds.c();
                        // Null bounds count as already visible and are resumed. The loop stops at
                        // the first request with non-null bounds that NodeState.hasHit rejects,
                        // leaving it and every older request queued.
                        if (bounds == null ? false : !NodeState.hasHit(node, bounds, 0L, 0L, 3)) {
                            break;
                        }
                        // The vector is read again and its last element is removed and resumed
                        // with Unit, the same element whose bounds were just tested.
                        mn4 remaining = requests.a;
                        ((HitNode) remaining.l(remaining.T - 1)).continuation.dispatch(unit);
                    }
                    // The dirty flag is cleared only when the pending bounds exist and pass the
                    // same hit test used above.
                    if (node.dirty) {
                        v16 bounds = (v16) node.pendingRef.c();
                        if (bounds != null && NodeState.hasHit(node, bounds, 0L, 0L, 3)) {
                            node.dirty = false;
                        }
                    }
                    // The animator's value is set last, after the queue and the dirty flag have
                    // been updated.
                    animator.value = NodeState.pickPoint(node, offset, 0L);
                    return unit;
                }
                case 7: {
                    b42 owner = (b42) first;
                    ViewState state = (ViewState) second;
                    Pointer pointer = (Pointer) third;
                    // The buffer's target is swapped to the given state for the duration of the
                    // body. Every exit path writes previousTarget back.
                    PendingWriteBuffer buffer = owner.M;
                    ViewState previousTarget = buffer.target;
                    Pointer previousApplier;
                    int[] slots;
                    hm4 table;
                    Throwable error;
                    Throwable failure;
                    // Breaking out of this block with a failure skips to the restore of G, o and v
                    // below. A failure during the first saves goes straight out after restoring
                    // only the target.
                    restore:
                    {
                        boolean wasFirst;
                        try {
                            // The owner's G, o and v are saved before being replaced, and o and v
                            // are set to null while the body runs.
                            buffer.target = state;
                            previousApplier = owner.G;
                            slots = owner.o;
                            table = owner.v;
                            owner.o = null;
                            owner.v = null;
                            try {
                                owner.G = pointer;
                                // isFirst is captured so it can be written back once the body's
                                // throw is caught.
                                wasFirst = buffer.isFirst;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break restore;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            buffer.target = previousTarget;
                            throw error;
                        }
                        try {
                            // Each path through this block ends in a throw. isFirst is restored in
                            // the inner handler, so the owner fields and the target are restored
                            // in reverse order of being set before the throwable leaves the
                            // branch.
                            buffer.isFirst = false;
                            throw null;
                        } catch (Throwable thrown) {
                            try {
                                buffer.isFirst = wasFirst;
                                throw thrown;
                            } catch (Throwable rethrown) {
                                failure = rethrown;
                            }
                        }
                    }
                    try {
                        // The saved applier, slots and table go back on the owner before the
                        // target is restored, then the captured failure is rethrown.
                        owner.G = previousApplier;
                        owner.o = slots;
                        owner.v = table;
                        throw failure;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    buffer.target = previousTarget;
                    throw error;
                }
                case 8: {
                    MutableBooleanState text = (MutableBooleanState) first;
                    MutableBooleanState selected = (MutableBooleanState) second;
                    MutableBooleanState visible = (MutableBooleanState) third;
                    // The text state is set to the empty string, the selection is cleared to null
                    // and the visible flag is set to true, in that order.
                    text.setValue("");
                    selected.setValue(null);
                    visible.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                case 9: {
                    CardItem item = (CardItem) first;
                    MutableBooleanState selected = (MutableBooleanState) second;
                    MutableBooleanState title = (MutableBooleanState) third;
                    // The selection is cleared before the title is copied from the item, so
                    // observers never see a selection together with the new title.
                    selected.setValue(null);
                    title.setValue(item.title);
                    return Unit.INSTANCE;
                }
                case 10: {
                    NetworkGateway gateway = (CacheStore) first;
                    Function0 onDone = (Function0) second;
                    ((MutableBooleanState) third).setValue(true);
                    gateway.flush();
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
                case 11: {
                    CoroutineScope scope = (CoroutineScope) first;
                    CacheStore store = (CacheStore) second;
                    MutableBooleanState state = (MutableBooleanState) third;
                    // The store and state are handed to a SuspendTask with kind 19 and launched on
                    // the given scope. The branch returns without waiting for it.
                    Coroutines.launch(scope, null, null,
                            new SuspendTask(store, state, null, 19), 3);
                    return Unit.INSTANCE;
                }
                case 12: {
                    RefreshMode refresh = (RefreshMode) first;
                    NetworkGateway gateway = (CacheStore) second;
                    State callbackState =
                            (MutableBooleanState) third;
                    // The decision is taken before the flush. Worked case: with mode SEE_CASHIER
                    // and enabled true, the gateway flushes and then the callback runs; with any
                    // other mode only the flush happens.
                    boolean flag = refresh.mode == CashierMode.SEE_CASHIER &&
                            refresh.enabled;
                    gateway.flush();
                    if (flag) {
                        ((Function0) callbackState.getValue()).invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    CoroutineScope scope = (CoroutineScope) first;
                    Function2 action = (Function2) second;
                    PageEntry entry = (PageEntry) third;
                    // The action and page entry go to a SuspendTask with kind 21, launched without
                    // waiting.
                    Coroutines.launch(scope, null, null,
                            new SuspendTask(action, entry, null, 21), 3);
                    return Unit.INSTANCE;
                }
                case 14: {
                    CoroutineScope scope = (CoroutineScope) first;
                    KioskSessionManager manager = (KioskSessionManager) second;
                    MutableBooleanState state = (MutableBooleanState) third;
                    // The session manager and state are handed to a ViewStateUpdater launched on
                    // the given scope.
                    Coroutines.launch(scope, null, null,
                            new ViewStateUpdater(manager, state, null, 0), 3);
                    return Unit.INSTANCE;
                }
                case 15: {
                    CoroutineScope scope = (CoroutineScope) first;
                    KioskSession kioskSession = (KioskSession) second;
                    Session session = (Session) third;
                    // The kiosk session and session go to a SuspendTask with kind 25, launched
                    // without waiting.
                    Coroutines.launch(scope, null, null,
                            new SuspendTask(kioskSession, session, null, 25), 3);
                    return Unit.INSTANCE;
                }
                case 16: {
                    Function0 onDone = (Function0) first;
                    MutableBooleanState state = (MutableBooleanState) second;
                    PollingDelegate polling = (PollingDelegate) third;
                    // The state is cleared and polling is scheduled with 15 before onDone runs, so
                    // the callback sees both changes already made.
                    state.setValue(false);
                    polling.schedule(15);
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
                case 17: {
                    SessionRef ref = (SessionRef) first;
                    MutableBooleanState firstState = (MutableBooleanState) second;
                    MutableBooleanState secondState = (MutableBooleanState) third;
                    KioskSessionManager manager = ref.manager;
                    // The reset coroutine is launched on the manager's own scope, and only when
                    // the reference holds a manager. Both states are cleared either way.
                    if (manager != null) {
                        Coroutines.launch(manager.scope, null, null,
                                new StateResetLambda(manager, null, 1), 3);
                    }
                    Boolean hidden = false;
                    firstState.setValue(hidden);
                    secondState.setValue(hidden);
                    return Unit.INSTANCE;
                }
                case 18: {
                    ((KioskAnalytics) first).capture((String) second,
                            (Map) third);
                    return Unit.INSTANCE;
                }
                case 19: {
                    String rawKey = (String) first;
                    String rawIdentity = (String) second;
                    KioskAnalytics analytics = (KioskAnalytics) third;
                    Unit unit = Unit.INSTANCE;
                    String identityText = "";
                    String trimmedKey;
                    // A null key becomes the empty string after the ar6.M0 step, and so does a
                    // null identity, so the emptiness check below also covers nulls.
                    if (rawKey != null) {
                        trimmedKey = ar6.M0(rawKey).toString();
                    } else {
                        trimmedKey = null;
                    }
                    if (trimmedKey == null) {
                        trimmedKey = "";
                    }

                    String trimmedIdentity;
                    if (rawIdentity != null) {
                        trimmedIdentity = ar6.M0(rawIdentity).toString();
                    } else {
                        trimmedIdentity = null;
                    }
                    if (trimmedIdentity != null) {
                        identityText = trimmedIdentity;
                    }
                    // If either value is empty, tracking is disabled and the branch returns
                    // without touching the analytics SDK.
                    if (trimmedKey.length() == 0 || identityText.length() == 0) {
                        analytics.enabled = false;
                    } else {
                        DeviceState state = analytics.options;
                        String environment = analytics.environment;
                        TrackingIdentity tracking = new TrackingIdentity(trimmedKey, identityText, environment);
                        // The SDK is rebuilt only when the stored identity differs from the new
                        // key. Calling again with the same key skips straight to enabling and
                        // identifying.
                        if (!Intrinsics.areEqual((String) state.identity, tracking.key)) {
                            // Another key was set up before: shut that instance down first.
                            if ((String) state.identity != null) {
                                PostHogApi api = PostHogSdk.api;
                                PostHogSdk sdk = PostHogSdk.sdk;
                                // The shutdown runs under the SDK lock and only when the SDK
                                // reports it is enabled. It flushes first, so queued events go out
                                // before the timers, queues and session are torn down.
                                synchronized (sdk.lock) {
                                    try {
                                        if (sdk.isEnabled()) {
                                            sdk.flush();
                                            sdk.isSetup = false;
                                            LogParser parser = sdk.logParser;
                                            if (parser != null) {
                                                PostHogSdk.integrationRegistry.remove(parser.key);
                                                Iterable iterable;
                                                synchronized (parser.integrationsLock) {
                                                    // The integrations are taken under their own lock,
                                                    // and the uninstall loop below runs outside it.
                                                    iterable = ur0.e1(parser.integrations);
                                                }
                                                for (Integration integration : (Iterable<Integration>) iterable) {
                                                    // Each uninstall is wrapped on its own, so one
                                                    // failure is logged and the rest still uninstall.
                                                    // Removing the replay handler also clears the SDK's
                                                    // replay integration reference.
                                                    try {
                                                        integration.uninstall();
                                                        if (integration instanceof PostHogSessionReplayHandler) {
                                                            sdk.replayIntegration = null;
                                                        }
                                                    } catch (Throwable e) {
                                                        parser.logger.log("Integration " + integration.getClass().getName() + " failed to uninstall: " + e + ".");
                                                    }
                                                }
                                            }
                                            FlushTimer flushTimer = sdk.flushTimer;
                                            if (flushTimer != null) {
                                                flushTimer.stop();
                                            }
                                            FlushTimer replayTimer = sdk.replayTimer;
                                            if (replayTimer != null) {
                                                replayTimer.stop();
                                            }
                                            FeatureFlagTimer featureTimer = sdk.featureTimer;
                                            if (featureTimer != null) {
                                                featureTimer.stop();
                                            }
                                            SessionTimer sessionTimer = sdk.sessionTimer;
                                            if (sessionTimer != null) {
                                                // The session timer is marked running with a zero
                                                // count, then dropped from the SDK.
                                                sessionTimer.running = true;
                                                sessionTimer.count = 0;
                                            }
                                            sdk.sessionTimer = null;
                                            sdk.pendingQueue.clear();
                                            sdk.session = null;
                                            Object storeLock = SessionStore.lock;
                                            SessionStore.current = null;
                                            ReplayQueue replayQueue = sdk.replayQueue;
                                            if (replayQueue != null) {
                                                synchronized (replayQueue.lock) {
                                                    replayQueue.entries.clear();
                                                }
                                            }
                                            sdk.replayQueue = null;
                                            sdk.reset();
                                        }
                                    } catch (Throwable e) {
                                        LogParser parser = sdk.logParser;
                                        if (parser != null) {
                                            Logger2 logger = parser.logger;
                                            if (logger != null) {
                                                logger.log("Close failed: " + e + ".");
                                            }
                                        }
                                    }
                                }
                            }
                            String key = tracking.key;
                            String identityValue = tracking.identity;
                            Options options = new Options();
                            // These masking settings are assigned again below, and the later
                            // assignments win: the options end with screenshots on and text, image
                            // and input masking off.
                            options.maskText = true;
                            options.maskImages = true;
                            options.maskInputs = true;
                            options.screenshot = false;
                            options.format = BitmapFormat.ARGB_8888;
                            RetryPolicy retryPolicy = new RetryPolicy(2);
                            // The config carries the new key and identity, the retry policy and
                            // these options, and is set to create person profiles only for
                            // identified users.
                            LogParserFactory config = new LogParserFactory(key, identityValue, retryPolicy);
                            config.options = options;
                            config.flag1 = true;
                            config.flag2 = true;
                            config.mode = PersonMode.IDENTIFIED_ONLY;
                            options.screenshot = true;
                            options.maskImages = false;
                            options.maskText = false;
                            options.maskInputs = false;
                            Context context = (Context) state.context;
                            context.getClass();
                            PostHogApi client;
                            // Setup and configure run under AnimationUtil.lock, using the
                            // application context when there is one and otherwise the given
                            // context.
                            synchronized (AnimationUtil.lock) {
                                Context applicationContext = context.getApplicationContext();
                                PostHogInit.setup(applicationContext != null ? applicationContext : context, config);
                                client = PostHogSdk.api;
                                client.configure(config);
                                LogParserFactory activeConfig = PostHogSdk.sdk.logParser;
                            }
                            // Every event from this client carries a surface property of kiosk and
                            // the tracking environment.
                            client.setProperty("surface", "kiosk");
                            client.setProperty("environment", tracking.environment);
                            // The new key is stored only after setup finishes, so a failed setup
                            // leaves the old identity and the next call tries again.
                            state.identity = tracking.key;
                        }
                        // This runs for both a fresh setup and an unchanged key, so every
                        // non-empty call ends enabled and identified.
                        analytics.enabled = true;
                        analytics.identifyCompany();
                    }
                    return unit;
                }
                case 20: {
                    StateRef ref = (StateRef) first;
                    CacheReader reader = (CacheReader) second;
                    Scroller scroller = (Scroller) third;
                    // The presenter and the range are read at call time, and the provider is built
                    // from the reader, presenter, scroller and a pair of the range and presenter.
                    Presenter presenter = (Presenter) ref.getValue();
                    gm2 range = (gm2) reader.state.flow.getValue();
                    ya pair = new ya(range, presenter);
                    return new ItemProvider(reader, presenter, scroller, pair);
                }
                case 21: {
                    Function2 action = (Function2) first;
                    c36 ref = (c36) second;
                    Key key = (Key) third;
                    Node node = (Node) ref.R;
                    cn4 cache = node.cache;
                    // The node's cache is created on first use and stored on the node, so later
                    // calls reuse it.
                    if (cache == null) {
                        long[] empty = qa6.a;
                        cache = new cn4();
                        node.cache = cache;
                    }
                    // The entry comes from cache.g for the key. When that is null, a new Wrapper
                    // for the node is made and passed to cache.n under the same key, so each key
                    // gets one wrapper.
                    Object entry = cache.g(key);
                    if (entry == null) {
                        entry = new Wrapper(node);
                        cache.n(key, entry);
                    }
                    Wrapper wrapper = (Wrapper) entry;
                    // The wrapper is marked not dirty before the action runs, so the action sees
                    // it clean and can mark it dirty again.
                    wrapper.dirty = false;
                    action.o(wrapper, key);
                    return Unit.INSTANCE;
                }
                case 22: {
                    Function1 onUpdate = (Function1) first;
                    bs4 node = (bs4) second;
                    Flag changed = (Flag) third;
                    v16 area = v16.e;
                    Descriptor descriptor = bs4.N0;
                    // The callback fills the shared descriptor before it is compared with what the
                    // node stored on its last run.
                    onUpdate.b(descriptor);
                    boolean sameProvider = Intrinsics.areEqual(node.A0, descriptor.provider);
                    boolean flagsChanged = node.D0 != descriptor.flags ? true : false;
                    go2 resolved = descriptor.provider.resolve(
                            descriptor.p1, descriptor.p3, descriptor.p2);
                    descriptor.current = resolved;
                    boolean sameValue = Intrinsics.areEqual(node.C0,
                            resolved != null ? resolved.p() : null);
                    // changed reports only whether the resolved value differs. A provider or flag
                    // change alone leaves it false.
                    changed.value = !sameValue;
                    // The node's stored fields are rewritten only if the provider, the flags or
                    // the resolved value changed. Otherwise the node keeps its previous state.
                    if (!sameProvider || flagsChanged || !sameValue) {
                        node.A0 = descriptor.provider;
                        node.D0 = descriptor.flags;
                        go2 current = descriptor.current;
                        v16 value;
                        // A missing resolver or null value falls back to v16.e.
                        if (current == null || (value = current.p()) == null) {
                            value = area;
                        }
                        node.C0 = value;
                        go2 latest = descriptor.current;
                        if (latest != null) {
                            v16 latestValue = latest.p();
                            if (latestValue != null) {
                                // The latest value passes through CardUtils.toRect, and its four
                                // edges are copied into a fresh v16. With no value, B0 keeps the
                                // v16.e default.
                                BoundsRect rounded = CardUtils.toRect(latestValue);
                                float left = rounded.left;
                                float top = rounded.top;
                                float right = rounded.right;
                                float bottom = rounded.bottom;
                                area = new v16(left, top, right, bottom);
                            }
                        }
                        node.B0 = area;
                        // The l0.G call happens only when E0 was already true before this run, and
                        // then only if the flags changed, or D0 is set and the provider changed.
                        if (node.E0) {
                            if (flagsChanged || node.D0 && !sameProvider) {
                                node.l0.G();
                            }
                        }
                    }
                    // E0 is set after the comparison, so the check above sees the value left by
                    // the previous run.
                    node.E0 = true;
                    return Unit.INSTANCE;
                }
                case 23: {
                    Anchor anchor = (Anchor) first;
                    Tree tree = (Tree) second;
                    FocusBridge bridge = (FocusBridge) third;
                    if (anchor != null) {
                        // The tree is moved by the difference between the anchor's offset and the
                        // current anchor position, so the search below starts from the anchor.
                        tree.move(tree.offsetOf(anchor) - tree.anchor);
                    }
                    List frames = TreeSearch.search(tree, null, tree.anchor, null);
                    nx0 head = (nx0) ur0.I0(frames);
                    Integer offset;
                    // The fetch offset comes from the first search frame's b. With no frames the
                    // fetch gets null.
                    if (head != null) {
                        offset = head.b;
                    } else {
                        offset = null;
                    }
                    List fetched = bridge.fetch(offset);
                    // When there is an offset and the fetch returned anything, the first fetched
                    // item is replaced by a new nx0 that keeps its a, has null in the middle and
                    // takes the offset. The rest are kept as they are.
                    if (offset != null && !fetched.isEmpty()) {
                        nx0 firstFetched = (nx0) ur0.y0(fetched);
                        List rest = ur0.t0(fetched, 1);
                        int groupKey = firstFetched.a;
                        fetched = ur0.N0(wr0.T(new nx0(groupKey, null, offset)), rest);
                    }
                    // The searched frames come first and the fetched ones after, and hasMore is
                    // read after the fetch.
                    ArrayList combined = ur0.N0(frames, fetched);
                    boolean hasMore = bridge.hasMore();
                    return new PageResult(combined, hasMore);
                }
                case 24: {
                    ReplayMaskWalker walker = (ReplayMaskWalker) first;
                    View view = (View) second;
                    DrawState state = (DrawState) third;
                    view.getClass();
                    // Each call marks drawing, bumps the draw count and resets stable to false, so
                    // a skipped view is always reported unstable.
                    state.drawing = true;
                    state.drawCount += 1L;
                    int invalidate = 0;
                    state.stable = false;
                    // Stability is computed when shouldSkip returns false, or when the state is
                    // forced even if it returns true.
                    if (!walker.shouldSkip(view, state) || state.forced) {
                        LogParserFactory config = walker.config;
                        boolean stable;
                        // A transient view counts as stable once no animation is still running.
                        if ((config.options.screenshot || Intrinsics.areEqual(config.sdk, "posthog-flutter")) &&
                                !state.paused && (view.hasTransientState() || walker.hasTransientContent(view))) {
                            Animation animation = view.getAnimation();
                            if (animation != null && animation.hasStarted()) {
                                Animation currentAnimation = view.getAnimation();
                                if (currentAnimation == null || !currentAnimation.hasEnded()) {
                                    stable = false;
                                } else {
                                    stable = true;
                                }
                            } else {
                                stable = true;
                            }
                        } else {
                            stable = false;
                        }
                        state.stable = stable;
                    }
                    Object lock = state.lock;
                    ViewNode noRoot;
                    TaggedHolder snapshot;
                    acquire:
                    {
                        // The cached entry is used only if it is valid, the state is not paused
                        // and its node list exists. Using it increments the entry's users under
                        // the lock, and an entry without a node list is marked invalid instead.
                        synchronized (lock) {
                            CacheEntry entry = state.entry;
                            noRoot = null;
                            if (entry != null && (!entry.invalid && !state.paused)) {
                                ArrayList nodes = (ArrayList) entry.nodes;
                                if (nodes != null) {
                                    entry.users++;
                                    snapshot = new TaggedHolder((ViewNode) entry.root, nodes);
                                    break acquire;
                                }
                                entry.invalid = true;
                            }
                        }
                        // Reached when no usable entry was found, so no walk runs and no user
                        // count was taken.
                        snapshot = null;
                    }
                    if (snapshot != null) {
                        WalkState walkState = walker.walkState;
                        List list = (List) snapshot.second;
                        walkState.getClass();
                        list.getClass();
                        // The walk state is reset to compare the view tree against the cached node
                        // list from index zero, with cleared visited nodes, flags and mask bits.
                        walkState.visited.clear();
                        walkState.aborted = false;
                        walkState.skipped = false;
                        walkState.expected = list;
                        walkState.index = 0;
                        walkState.mismatch = false;
                        MaskBits bits = walkState.bits;
                        int[] words = (int[]) bits.words;
                        Arrays.fill(words, 0, words.length, 0);
                        bits.count = 0;
                        bits.overflow = false;
                        try {
                            // The entry is invalidated when the walk aborts, flags a mismatch or
                            // stops short of the expected count. For example, with five cached
                            // nodes and a walk that matched four, the index is 4, not 5, so the
                            // entry is marked invalid.
                            walker.walk(view, walkState);
                            if (!walkState.aborted) {
                                List expected = walkState.expected;
                                boolean mismatch = walkState.mismatch;
                                if (expected != null) {
                                    if (!mismatch && walkState.index == expected.size()) {
                                        mismatch = false;
                                    } else {
                                        mismatch = true;
                                    }
                                }
                                if (mismatch) {
                                    invalidate = 1;
                                }
                            } else {
                                invalidate = 1;
                            }
                        } catch (Throwable e) {
                            // A walk that throws is logged with the replay logger and treated like
                            // a mismatch, so the cache entry is invalidated instead of the draw
                            // failing.
                            ComposeSetKt.logFailure("Session Replay draw-time mask walk failed: ", e, '.', walker.config.logger);
                            invalidate = 1;
                        }
                        ViewNode root = (ViewNode) snapshot.first;
                        // The user count is released only if the state still holds an entry with
                        // the same root. An entry replaced during the walk is left untouched.
                        synchronized (state.lock) {
                            CacheEntry current = state.entry;
                            if (Intrinsics.areEqual(current != null ? (ViewNode) current.root : noRoot,
                                    root)) {
                                current.users--;
                                if (invalidate != 0) {
                                    current.invalid = true;
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    CacheStore store = (CacheStore) first;
                    MutableBooleanState selected = (MutableBooleanState) second;
                    MutableBooleanState pending = (MutableBooleanState) third;
                    Iterable iterable = store.snapshot();
                    // A LinkedHashSet drops duplicate product ids and keeps the order in which
                    // they were first seen. Items A, B, A give {A, B}.
                    Collection collection = new LinkedHashSet();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        collection.add(((CartItem) iterator.next()).productId);
                    }
                    selected.setValue(collection);
                    // The selected set is published before the pending state is replaced with
                    // dn5.a.
                    pending.setValue(dn5.a);
                    return Unit.INSTANCE;
                }
                case 26:
                {
                    qo6 started = (qo6) first;
                    RealtimeClient client = (RealtimeClient) second;
                    String channel = (String) third;
                    // The state update and ping run only when started.j with false then true
                    // returns true, so repeated calls with the same started object do them at most
                    // while that call keeps returning true.
                    if (started.j(Boolean.FALSE, Boolean.TRUE)) {
                        client.getClass();
                        client.updateState(new RealtimeEvent(channel, 13));
                        client.requestPing();
                    }
                    return Unit.INSTANCE;
                }
                case 27:
                {
                    RealtimeClient client = (RealtimeClient) first;
                    String payload = (String) second;
                    String channel = (String) third;
                    try {
                        // The payload is decoded with the client's token-source format, parsed as
                        // JSON and turned into an envelope, and any failure along the way lands in
                        // the catch below.
                        a06 message = AppUtils.parseEnvelope(JsonValues.parse(((JsonFormat) client.tokenSource.format).decode(payload)));
                        if (message instanceof EnvelopeEvent) {
                            // An envelope publication produces two dispatches: first on its
                            // channel name under the envelope event, then on its channel suffix
                            // under the payload's own event name.
                            client.dispatchEvent(((EnvelopeEvent) message).payload.channelName, "__calrorel.realtime.envelope");
                            String eventName = ((EnvelopeEvent) message).payload.eventName;
                            client.dispatchEvent(((EnvelopeEvent) message).payload.channelSuffix, eventName);
                        } else {
                            if (!(message instanceof ResyncEvent)) {
                                // Any message that is neither an envelope nor a resync is rejected
                                // here and handled as a malformed publication.
                                throw new InvalidEnvelopeException(0);
                            }
                            client.dispatchEvent(JsonValues.string(((ResyncEvent) message).payload.value), "__calrorel.realtime.resync_required");
                        }
                    } catch (Exception e) {
                        Object[] args = new Object[1];
                        // A bad publication triggers a resync with the malformed_envelope reason,
                        // then an error log and an onError dispatch that both name the channel and
                        // the message. Only Exception is caught, so Errors go to the outer
                        // rethrow.
                        client.dispatchEvent(JsonValues.string("malformed_envelope"), "__calrorel.realtime.resync_required");
                        ErrorLogger logger = client.logger;
                        args[0] = "Invalid realtime publication on " + channel + ": " + e.getMessage();
                        logger.error(args);
                        client.dispatchEvent(JsonValues.string("Invalid realtime publication on " + channel + ": " + e.getMessage()), "onError");
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    View view = (AttachedView) first;
                    AttachListener listener =
                            (AttachListener) second;
                    Subscription subscription = (Subscription) third;
                    // The listener is removed from the view first, then the subscription is
                    // removed from that view's subscription set.
                    view.removeOnAttachStateChangeListener(listener);
                    UpdaterKt.forView(view).subscriptions.remove(subscription);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw lets invoke end without a return. Checked
            // exceptions pass through as the same object, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this throws the very throwable it was given.
        throw (T) thrown;
    }
}
