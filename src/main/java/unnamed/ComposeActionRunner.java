/*
 * Kinds 2, 10-13, 16, 19, 20, 27, 28 and the default of the R8-merged ActionRunner, moved here whole (see README "R8-merged bags"):
 * Compose's recomposer effect job completion, scroll delta carrying and clamping, offset mapping,
 * selection handles, graphics layer scopes, the snapshot flow manager and node lookups.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import ru.talrevo.fr_drv_ng.classic_interface.classic_interface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances never change after construction, so one runner can be invoked repeatedly; all mutation
 * happens in the objects it holds or receives.
 */
public final class ComposeActionRunner implements Function1 {
    /**
     * Payload for the selected branch, whose required type depends on opcode: for example, a
     * CardInfo that may be null for 0, a ReceiptItem for 17, or another ComposeActionRunner for 28.
     */
    public final Object state;
    /**
     * Selects the branch in b; values 0 to 28 each have a case, and any other value falls through
     * to default.
     */
    public final int opcode;

    /**
     * Always builds a case-28 runner. marker is not stored, and action becomes the runner that
     * case 28 calls with each matching node's l0.
     */
    public ComposeActionRunner(ComposeActionRunner action, bl8 marker) {
        this.opcode = 28;
        this.state = action;
    }

    /**
     * Dispatches on opcode. Branches with no value of their own return p59.a, and any throwable
     * raised inside a branch reaches the catch below.
     */
    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.opcode) {
                case 2: {
                    Throwable th = (Throwable) object;
                    aa7 recomposer = (aa7) this.state;
                    CancellationException cancellationException = xr.a("Recomposer effect job completed", th);
                    // The null test on d and the state changes that follow run together under the
                    // lock on recomposer.c, so code taking the same lock cannot see them half
                    // done.
                    synchronized (recomposer.c) {
                        gb3 effectJob = recomposer.d;
                        // If a job is still present, the state moves to ShuttingDown, the job
                        // receives the cancellation, r is cleared, and a ComposeTaskCallbacks holding
                        // the recomposer and the cause is handed to the job's S. If no job is
                        // present, the cancellation is kept in e and the state goes straight to
                        // ShutDown.
                        if (effectJob != null) {
                            recomposer.u.l(null, x97.ShuttingDown);
                            effectJob.h(cancellationException);
                            recomposer.r = null;
                            effectJob.S(new ComposeTaskCallbacks(21, recomposer, th));
                        } else {
                            recomposer.e = cancellationException;
                            recomposer.u.l(null, x97.ShutDown);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    float floatValue = ((Float) object).floatValue();
                    nt7 scroller = (nt7) this.state;
                    v06 position = scroller.a;
                    // Adds the carried fraction g to the delta so sub-unit deltas are not lost
                    // between calls. Example: position.h() is 10, the delta 0.4 and g 0.3, giving
                    // a target of 10.7. If k83.j returns 10.7, consumed is 0.7, position.i gets 11
                    // and g becomes -0.3.
                    float target = position.h() + floatValue + scroller.g;
                    float clamped = k83.j(target, 0.0f, scroller.f.h());
                    // When k83.j returns something other than the target, the amount actually
                    // consumed is returned instead of the full delta.
                    boolean withinBounds = target == clamped;
                    float consumed = clamped - position.h();
                    int roundToInt = Math.round(consumed);
                    position.i(position.h() + roundToInt);
                    // Keeps the rounding error for the next call, so the value passed to
                    // position.i only ever moves by whole steps.
                    scroller.g = consumed - roundToInt;
                    return !withinBounds ? consumed : floatValue;
                }
                case 11: {
                    ns5 offset = (ns5) object;
                    cu7 transformer = (cu7) this.state;
                    // Builds a fresh ns5 from transformer.d applied to k, the offset's a and j;
                    // the incoming ns5 is left as is.
                    long mapped = transformer.d(transformer.k, offset.a, transformer.j);
                    return new ns5(mapped);
                }
                case 12: {
                    p86 event = (p86) object;
                    pc manager = (pc) this.state;
                    long eventPosition = event.c;
                    wm8 selectionNode = (wm8) manager.a0;
                    boolean handled = true;
                    xy4 layout;
                    // manager.t runs only when all four checks pass: selectionNode.k() is true,
                    // the text reached through n() is non-empty, layout d is set, and layout.d()
                    // is non-null. Short-circuiting stops the later checks from being reached once
                    // one fails.
                    if (selectionNode.k() && selectionNode.n().a.Y.length() != 0
                            && (layout = selectionNode.d) != null && layout.d() != null) {
                        manager.t(selectionNode.n(), eventPosition, false, lq7.J0);
                    } else {
                        handled = false;
                    }
                    // event.a() runs only for handled events; the branch returns p59.a either way.
                    if (handled) {
                        event.a();
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    vw7 receiver = (vw7) object;
                    hh7 element = (hh7) this.state;
                    tw7.h(receiver, element.a);
                    return Unit.INSTANCE;
                }
                case 16: {
                    ng7 layerScope = (ng7) object;
                    az7 element = (az7) this.state;
                    float f2 = element.X;
                    // Only X is scaled, by the density read from q0; the other four values are
                    // copied unchanged.
                    layerScope.t(layerScope.q0.getDensity() * f2);
                    layerScope.u(element.Y);
                    layerScope.h(element.Z);
                    layerScope.c(element.a0);
                    layerScope.x(element.b0);
                    return Unit.INSTANCE;
                }
                case 19: {
                    ng7 graphicsLayerScope = (ng7) object;
                    t38 graphicsLayerElement = (t38) this.state;
                    graphicsLayerScope.p(graphicsLayerElement.l0);
                    graphicsLayerScope.s(graphicsLayerElement.m0);
                    graphicsLayerScope.b(graphicsLayerElement.n0);
                    graphicsLayerScope.A(graphicsLayerElement.o0);
                    graphicsLayerScope.C(graphicsLayerElement.p0);
                    graphicsLayerScope.t(graphicsLayerElement.q0);
                    graphicsLayerScope.l(graphicsLayerElement.r0);
                    graphicsLayerScope.m(graphicsLayerElement.s0);
                    graphicsLayerScope.n(graphicsLayerElement.t0);
                    graphicsLayerScope.e(graphicsLayerElement.u0);
                    graphicsLayerScope.z(graphicsLayerElement.v0);
                    graphicsLayerScope.u(graphicsLayerElement.w0);
                    graphicsLayerScope.h(graphicsLayerElement.x0);
                    graphicsLayerScope.k(graphicsLayerElement.y0);
                    graphicsLayerScope.c(graphicsLayerElement.z0);
                    graphicsLayerScope.x(graphicsLayerElement.A0);
                    graphicsLayerScope.i(graphicsLayerElement.B0);
                    // The last three fields are written only when they differ, and each change ORs
                    // its own bit into X, so unchanged values leave X as it was. For the two
                    // object fields, a change means x93.v returned false.
                    int layerFlag = graphicsLayerElement.C0;
                    if (graphicsLayerScope.u0 != layerFlag) {
                        graphicsLayerScope.X |= 0x80000;
                        graphicsLayerScope.u0 = layerFlag;
                    }
                    r51 layerValue = graphicsLayerElement.D0;
                    if (!Intrinsics.areEqual(graphicsLayerScope.t0, layerValue)) {
                        graphicsLayerScope.X |= 0x40000;
                        graphicsLayerScope.t0 = layerValue;
                    }
                    pt4 layerOption = graphicsLayerElement.E0;
                    if (!Intrinsics.areEqual(graphicsLayerScope.p0, layerOption)) {
                        graphicsLayerScope.X |= 0x100000;
                        graphicsLayerScope.p0 = layerOption;
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    x38 flowManager = (x38) this.state;
                    ex7 subscription = flowManager.c0;
                    if (!Intrinsics.areEqual(flowManager.c0, subscription)) {
                        ig6.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    // Keeps at most one of Z and b0 set. The first object goes to Z; a second one
                    // moves Z and the new object into a fresh zk5 stored in b0 and clears Z; later
                    // objects go straight into b0.
                    zk5 watchSet = flowManager.b0;
                    Object soleWatched = flowManager.Z;
                    if (watchSet == null) {
                        if (soleWatched == null) {
                            flowManager.Z = object;
                        } else {
                            zk5 emptySet = ls7.a;
                            zk5 newWatchSet = new zk5();
                            newWatchSet.a(soleWatched);
                            newWatchSet.a(object);
                            flowManager.b0 = newWatchSet;
                            flowManager.Z = null;
                        }
                    } else {
                        // A non-null Z alongside a set b0 breaks that rule; it is reported to
                        // ig6.b, and the object is added anyway.
                        if (soleWatched != null) {
                            ig6.b("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        watchSet.a(object);
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    vk8 drawCallback = (vk8) this.state;
                    ((Function1) object).invoke(drawCallback);
                    return Unit.INSTANCE;
                }
                case 28: {
                    w19 node = (w19) object;
                    ComposeActionRunner parent = (ComposeActionRunner) this.state;
                    // Nodes that are not i6 are reported through ca0.o and yield null; matching
                    // nodes pass their l0 to the parent runner and yield true.
                    if (!(node instanceof i6)) {
                        ca0.o("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                        return null;
                    } else {
                        parent.invoke(((i6) node).l0);
                        return true;
                    }
                }
                default: {
                    float floatValue2 = ((Float) object).floatValue();
                    pm8 pm8State = (pm8) this.state;
                    u06 internalState = pm8State.a;
                    // Limits the delta so that a.h() plus the delta stays between 0 and b.h().
                    // Example: with a at 5 and b at 8, a delta of 4 becomes 3, so a moves to 8 and
                    // 3 is returned; a delta of -7 becomes -5.
                    float f3 = internalState.h() + floatValue2;
                    u06 externalState = pm8State.b;
                    if (f3 > externalState.h()) {
                        floatValue2 = externalState.h() - internalState.h();
                    } else if (f3 < 0.0f) {
                        floatValue2 = -internalState.h();
                    }
                    internalState.i(floatValue2 + internalState.h());
                    return floatValue2;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used for every opcode; obj must have the type the chosen branch casts state to.
     */
    public ComposeActionRunner(int i, Object obj) {
        this.opcode = i;
        this.state = obj;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException can occur here and the
        // throwable escapes exactly as it was.
        throw (T) thrown;
    }
}
