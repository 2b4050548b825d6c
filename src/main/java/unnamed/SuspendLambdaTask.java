/*
 * One suspend-lambda class whose kind picks one of twenty short coroutine bodies. They cover
 * navigation to a collection route, state updates, image preloading, launching and claiming jobs,
 * blocking runs, and closing or writing TCP and USB channels. invoke calls create for a fresh copy
 * bound to the given completion and then runs invokeSuspend on it. create either carries input and
 * extra forward or, for scope-based kinds, puts the invoke scope into input. invokeSuspend first
 * rethrows a failed previous result, casts input and extra to the types its kind expects, and lets
 * any Throwable escape unchanged through sneakyThrow. The lifecycle scope's registration (14) and
 * Compose's settle report (15) stand in LifecycleSuspendLambdaTask and ComposeSuspendLambdaTask.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class SuspendLambdaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kinds 0 to 18 have their own branches. create rebuilds any other value as 19, and
     * invokeSuspend sends it to the USB write branch.
     */
    public final int kind;
    /**
     * Not final because create assigns it after construction for kinds that take the coroutine
     * scope as input.
     */
    public Object input;
    public final Object extra;

    public SuspendLambdaTask(Object element, Object cache, Continuation rg, int i) {
        super(2, rg);
        kind = i;
        input = element;
        extra = cache;
    }

    /**
     * Leaves input null. create fills it with the scope for kinds 3, 4, 6, 10, 14, 16 and 18.
     */
    public SuspendLambdaTask(Object cache, Continuation rg, int i) {
        super(2, rg);
        kind = i;
        extra = cache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation rg = (Continuation) obj2;
        // Only kinds 3 and 4 return invokeSuspend's value: the claim flag or the runner's result.
        // All other kinds discard it and return Unit.
        switch (kind) {
            case 3:
                return ((SuspendLambdaTask) create(scope, rg)).invokeSuspend(unit);
            case 4:
                return ((SuspendLambdaTask) create(scope, rg)).invokeSuspend(unit);
            default: {
                ((SuspendLambdaTask) create(scope, rg)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        switch (kind) {
            case 0:
                return new SuspendLambdaTask((KioskCatalogCollectionState) this.input, (MutableState) this.extra, completion, 0);
            case 1:
                return new SuspendLambdaTask((KioskCatalogCollectionState) this.input, (CollectionNavigator) this.extra, completion, 1);
            case 2:
                return new SuspendLambdaTask((String) this.input, (Context) this.extra, completion, 2);
            case 3: {
                SuspendLambdaTask task = new SuspendLambdaTask((JobSlot) this.extra, completion, 3);
                task.input = input;
                return task;
            }
            case 4: {
                SuspendLambdaTask task = new SuspendLambdaTask((TaskRunner) this.extra, completion, 4);
                task.input = input;
                return task;
            }
            case 5:
                return new SuspendLambdaTask((Function0) this.input, (MutableState) this.extra, completion, 5);
            case 6: {
                SuspendLambdaTask task = new SuspendLambdaTask((ResourceHandle) this.extra, completion, 6);
                task.input = input;
                return task;
            }
            case 7:
                return new SuspendLambdaTask((PageSource) this.input, (MutableState) this.extra, completion, 7);
            case 8:
                return new SuspendLambdaTask((OrderState) this.input, (MutableState) this.extra, completion, 8);
            case 9:
                return new SuspendLambdaTask((Map) this.input, (Context) this.extra, completion, 9);
            case 10: {
                SuspendLambdaTask task = new SuspendLambdaTask((KioskSession) this.extra, completion, 10);
                task.input = input;
                return task;
            }
            case 11:
                return new SuspendLambdaTask((VisibilityState) this.input, (SheetController) this.extra, completion, 11);
            case 12:
                return new SuspendLambdaTask((Function0) this.input, (SheetController) this.extra, completion, 12);
            case 13:
                return new SuspendLambdaTask((SheetController) this.input, (MutableState) this.extra, completion, 13);
            case 16: {
                SuspendLambdaTask task = new SuspendLambdaTask((TcpConnection) this.extra, completion, 16);
                task.input = input;
                return task;
            }
            case 17:
                return new SuspendLambdaTask((TcpConnection) this.input, (byte[]) this.extra, completion, 17);
            case 18: {
                SuspendLambdaTask task = new SuspendLambdaTask((UsbSerialChannel) this.extra, completion, 18);
                task.input = input;
                return task;
            }
            default:
                return new SuspendLambdaTask((UsbSerialChannel) this.input, (byte[]) this.extra, completion, 19);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.kind;
            Priority priority = Priority.Utility;
            boolean claimed = true;
            Object obj = null;
            Unit unit = Unit.INSTANCE;
            Object extra = this.extra;
            switch (kind) {
                // An open state is written to target. A closed one leaves target unchanged.
                case 0: {
                    ResultKt.throwOnFailure(result);
                    KioskCatalogCollectionState state = (KioskCatalogCollectionState) this.input;
                    if (state.isOpen()) {
                        MutableState target = (MutableState) extra;
                        ComponentStyle style = CatalogComponentsKt.defaultStyle;
                        target.setValue(state);
                    }
                    return unit;
                }
                case 1: {
                    CollectionNavigator navigator = (CollectionNavigator) extra;
                    ResultKt.throwOnFailure(result);
                    KioskCatalogCollectionState state = (KioskCatalogCollectionState) this.input;
                    if (state.isOpen()) {
                        Destination current = navigator.controller.currentDestination();
                        // Navigation happens only when the current route is not "collection". A
                        // null destination counts as a different route.
                        if (!Intrinsics.areEqual(current != null ? (String) current.info.route : null, "collection")) {
                            NavigationController controller = navigator.controller;
                            ConfigBuilder builder = new ConfigBuilder();
                            // popUpTo is set to -1 twice. Together with singleTop true,
                            // restoreState false and inclusive false, this gives the options
                            // passed to navigate.
                            builder.popUpTo = -1;
                            builder.enterAnim = -1;
                            builder.exitAnim = -1;
                            builder.singleTop = true;
                            builder.restoreState = false;
                            builder.popUpTo = -1;
                            builder.inclusive = false;
                            NavigationOptions options = builder.build();
                            if (controller.graph != null) {
                                NavigationGraph graph = controller.requireGraph();
                                // If no destination in the graph matches, an
                                // IllegalArgumentException naming the graph is thrown.
                                RouteMatch match = graph.matchRoute(true, graph);
                                if (match == null) {
                                    throw new IllegalArgumentException("Navigation destination that matches route collection cannot be found in the navigation graph " + controller.graph);
                                }
                                Destination destination = match.destination;
                                Bundle bundle = destination.buildArguments(match.arguments);
                                // A destination that builds no arguments still gets a bundle,
                                // built from an empty pair array.
                                if (bundle == null) {
                                    bundle = CatalogUtilsKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                                }
                                int defaultId = Destination.DEFAULT_ID;
                                String route = (String) destination.info.route;
                                // The intent carries a URI made from the route and goes into the
                                // bundle under the deep link intent key before navigate is called.
                                Uri uri = Uri.parse(route != null ? "android-app://androidx.navigation/".concat(route) : "");
                                Intent intent = new Intent();
                                intent.setDataAndType(uri, null);
                                intent.setAction(null);
                                bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent);
                                controller.navigate(destination, bundle, options);
                                return unit;
                            }
                            // With no graph set, the failure is reported through
                            // DecodeFailure.fail with the controller. If that returns, this branch
                            // returns null instead of Unit.
                            DecodeFailure.fail("Cannot navigate to collection. Navigation graph has not been set for NavController ", controller, ".");
                            return obj;
                        }
                    }
                    // A closed state closes the collection only while the current route is
                    // "collection". obj is reused to hold that route.
                    if (!state.isOpen()) {
                        Destination current = navigator.controller.currentDestination();
                        if (current != null) {
                            obj = (String) current.info.route;
                        }
                        if (Intrinsics.areEqual(obj, "collection")) {
                            navigator.closeCollection();
                        }
                    }
                    obj = unit;
                    return obj;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    String url = (String) this.input;
                    // A null or blank URL preloads nothing. Otherwise a single "large" request is
                    // queued at Utility priority.
                    if (url != null && !StringsKt.isBlank(url)) {
                        CacheConfig config = CacheManager.config;
                        CacheManager.preload((Context) extra, CollectionsKt.listOf(CacheManager.request(url, "large")), priority);
                    }
                    return unit;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.input;
                    JobSlot slot = (JobSlot) extra;
                    // The slot is emptied first, and the job it held is handed to the new
                    // SlotJobTask.
                    Job previous = (Job) slot.current.getAndSet(null);
                    AtomicReference current = slot.current;
                    LaunchedJob job = Coroutines.launch(scope, null, null, new SlotJobTask(previous, slot, null, 19), 3);
                    // only one job may occupy the slot
                    while (!current.compareAndSet(null, job)) {
                        // A failed compareAndSet while the slot is still null means it was set and
                        // cleared in between, so the loop tries again.
                        if (current.get() != null) {
                            claimed = false;
                            break;
                        }
                    }
                    return claimed;
                }
                case 4: {
                    CoroutineScope scope = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(result);
                    CoroutineContext coroutineContext = scope.getCoroutineContext();
                    TaskRunner runner = (TaskRunner) extra;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // runs the task blocking inside the scope's context
                        BlockingCoroutine coroutine = new BlockingCoroutine();
                        // The event loop context comes from the scope's current context.
                        coroutine.eventLoop = DispatchedCoroutine.newCoroutineContext(DispatchedCoroutine.currentContext(coroutineContext), true, coroutine);
                        AtomicIntegerFieldUpdater updater = BlockingCoroutine.STATE;
                        while (true) {
                            // State 0 continues only after a compareAndSet that keeps it at 0.
                            // States 2 and 3 go straight to the run. Any other state is reported
                            // through invalidState and ends the call with a throw.
                            int state = updater.get(coroutine);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingCoroutine.invalidState(state);
                                    throw null;
                                }
                            } else if (!updater.compareAndSet(coroutine, state, 0)) {
                                continue;
                            }
                            try {
                                // Whatever run returns becomes this kind's result. finish runs
                                // even when run throws.
                                return runner.run();
                            } finally {
                                coroutine.finish();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt becomes a CancellationException that keeps the
                        // InterruptedException as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    PaymentState current = ((PaymentStateHolder) ((MutableState) extra).getValue()).state;
                    // These four states count as final. The callback in input fires only when the
                    // holder's state is one of them.
                    PaymentState[] states = new PaymentState[4];
                    PaymentState failed = PaymentState.FAILED;
                    PaymentState unknown = PaymentState.UNKNOWN;
                    states[0] = PaymentState.PAID;
                    states[1] = PaymentState.CANCELLED;
                    states[2] = failed;
                    states[3] = unknown;
                    if (SetsKt.setOf(states).contains(current)) {
                        ((Function0) this.input).invoke();
                    }
                    return unit;
                }
                case 6: {
                    CoroutineScope scope = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(result);
                    ResourceHandle handle = (ResourceHandle) extra;
                    try {
                        // Errors from release are swallowed, so this cleanup never fails the
                        // coroutine.
                        ResourceHandle.release(handle);
                    } catch (Throwable th) {
                    }
                    return unit;
                }
                case 7: {
                    ResultKt.throwOnFailure(result);
                    ((PageSource) this.input).showStep((CheckoutStep) ((MutableState) extra).getValue());
                    return unit;
                }
                case 8: {
                    MutableState step = (MutableState) extra;
                    ResultKt.throwOnFailure(result);
                    // A non-null order state moves the step to PAYMENT. The check avoids writing
                    // the same value again.
                    if ((OrderState) this.input != null) {
                        CheckoutStep value = (CheckoutStep) step.getValue();
                        CheckoutStep payment = CheckoutStep.PAYMENT;
                        if (value != payment) {
                            step.setValue(payment);
                        }
                    }
                    return unit;
                }
                case 9: {
                    ResultKt.throwOnFailure(result);
                    Map map = (Map) this.input;
                    // An empty map does nothing. Each value is cast to String, so a non-String
                    // value throws ClassCastException.
                    if (!map.isEmpty()) {
                        CacheConfig config = CacheManager.config;
                        Context context = (Context) extra;
                        Iterable iterable = (Iterable) map.values();
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (String image : (Iterable<String>) iterable) {
                            ImageSize size = ImageSizes.DEFAULT;

                            // Every image gets a request with width 1200 and size "large"; the
                            // size variable above is not used.
                            arrayList.add(new ImageRequest(image, 1200, "large"));
                        }
                        CacheManager.preload(context, arrayList, priority);
                    }

                    return unit;
                }
                case 10: {
                    CoroutineScope scope = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(result);
                    KioskSession session = (KioskSession) extra;
                    // These three command coroutines start on every run of this kind.
                    Coroutines.launch(scope, null, null, new ServerCommandCoroutine(session, null, 7), 3);
                    Coroutines.launch(scope, null, null, new ServerCommandCoroutine(session, null, 8), 3);
                    Coroutines.launch(scope, null, null, new ServerCommandCoroutine(session, null, 9), 3);
                    CommandDispatcher dispatcher = session.dispatcher;
                    // The dispatcher and holder loops start only while their job is null, so a
                    // later run does not start a second copy.
                    if (dispatcher.job == null) {
                        dispatcher.job = Coroutines.launch(scope, null, null, new LoopCoroutine(dispatcher, null, 13), 3);
                    }
                    CoroutineContextHolder holder = session.contextHolder;
                    if ((LaunchedJob) holder.job == null) {
                        holder.job = Coroutines.launch(scope, null, null, new LoopCoroutine(holder, null, 5), 3);
                    }
                    return unit;
                }
                case 11: {
                    ResultKt.throwOnFailure(result);
                    // A visible state cancels any running sheet job, clears it and restarts the
                    // sheet. A hidden state does nothing.
                    if ((Boolean) ((VisibilityState) this.input).visible.getValue()) {
                        SheetController sheet = (SheetController) extra;
                        Job job = sheet.job;
                        if (job != null) {
                            job.cancel(null);
                        }
                        sheet.job = null;
                        sheet.restart();
                    }
                    return unit;
                }
                case 12: {
                    ResultKt.throwOnFailure(result);
                    // The sheet closes only when input is null.
                    if ((Function0) this.input == null) {
                        ((SheetController) extra).close();
                    }
                    return unit;
                }
                case 13: {
                    ResultKt.throwOnFailure(result);
                    ObservableState state = (MutableState) extra;
                    List items = SheetItems.ITEMS;
                    Function1 listener = (Function1) state.getValue();
                    float minHeight = SheetDimens.minHeight;
                    float height;
                    // Example: if not expanded, with rowHeight 40 and padding 16, total is 78.88 +
                    // 40 + 16 = 134.88. When expanded, the base height is always 256.
                    if (((SheetController) this.input).isExpanded()) {
                        float expandedMinHeight = SheetDimens.minHeight;
                        height = 256.0F;
                    } else {
                        height = 78.88F + SheetDimens.rowHeight;
                    }
                    float total = height + SheetDimens.padding;
                    listener.invoke(new DpValue(total));
                    return unit;
                }
                case 16: {
                    CoroutineScope scope = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(result);
                    TcpConnection connection = (TcpConnection) extra;
                    try {
                        // Close errors are ignored, so closing an already broken socket does not
                        // fail the coroutine.
                        connection.socket.close();
                    } catch (Throwable th) {
                    }
                    return unit;
                }
                case 17: {
                    // The stream is read from input before the previous result is checked.
                    OutputStream output = ((TcpConnection) this.input).output;
                    ResultKt.throwOnFailure(result);
                    try {
                        output.write((byte[]) extra);
                        output.flush();
                        return unit;
                    } catch (IOException e) {

                        // Write or flush failures become a StopSignal whose message starts with
                        // "TCP: ".
                        throw new StopSignal("TCP: " + e.getMessage());
                    }
                }
                case 18: {
                    CoroutineScope scope = (CoroutineScope) this.input;
                    ResultKt.throwOnFailure(result);
                    UsbSerialChannel channel = (UsbSerialChannel) extra;
                    try {
                        channel.port.close();
                    } catch (Throwable th) {
                    }
                    return unit;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    try {
                        ((UsbSerialChannel) this.input).port.write((byte[]) extra, 3000);
                        return unit;
                    } catch (IOException e) {

                        throw new StopSignal("USB: " + e.getMessage());
                    }
                }
            }
        } catch (Throwable thrown) {
            // Covers every branch, so IllegalArgumentException, StopSignal and
            // CancellationException all leave as the same object.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
