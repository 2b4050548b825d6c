/*
 * PostHog's callbacks, split off TaskDispatcher (R8 had merged them there; case indexes kept):
 * 8-11 write a map, a batch, a list or a flags request as JSON to a stream, 12 unregisters a
 * push token, 13 sets up session replay on a window's view.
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

public final class PostHogTaskCallbacks implements Function1 {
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
    public PostHogTaskCallbacks(PushRegistration first, PushToken second, boolean unused) {
        caseIndex = 12;
        this.first = first;
        this.second = second;
    }

    public PostHogTaskCallbacks(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes caseIndex to 17 and stores info and label as first and second; the manager is not
     * stored.
     */
    public PostHogTaskCallbacks(TillOrderManager manager, TillInfo info, String label) {
        caseIndex = 17;
        this.first = info;
        this.second = label;
    }

    /**
     * Behaves like the three-argument form; the trailing string is not stored.
     */
    public PostHogTaskCallbacks(int caseIndex, Object first, Object second, String unused) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (caseIndex) {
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
                // The till order (17) runs where its work now lives.
                case 17:
                    return new TaskDispatcher(17, this.first, this.second).invoke(input);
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
            }
            return Unit.INSTANCE;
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
