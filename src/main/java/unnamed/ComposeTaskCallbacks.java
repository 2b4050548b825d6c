/*
 * Compose's callbacks, split off TaskDispatcher (R8 had merged them there; case indexes kept):
 * 2 and 4 draw a filled or stroked box, 3 and 28 place a child, 6 paints a list, 7 hands a
 * touch to an interop view's handler, 21 ends the recomposer when its effect job completes
 * (ActionRunner builds it), 26 turns a fling into a scroll.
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

public final class ComposeTaskCallbacks implements Function1 {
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
    public ComposeTaskCallbacks(PushRegistration first, PushToken second, boolean unused) {
        caseIndex = 12;
        this.first = first;
        this.second = second;
    }

    public ComposeTaskCallbacks(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes caseIndex to 17 and stores info and label as first and second; the manager is not
     * stored.
     */
    public ComposeTaskCallbacks(TillOrderManager manager, TillInfo info, String label) {
        caseIndex = 17;
        this.first = info;
        this.second = label;
    }

    /**
     * Behaves like the three-argument form; the trailing string is not stored.
     */
    public ComposeTaskCallbacks(int caseIndex, Object first, Object second, String unused) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (caseIndex) {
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
                // The push unregister (12) and the till order (17) run where their work now lives.
                case 12:
                    return new PostHogTaskCallbacks(12, this.first, this.second).invoke(input);
                case 17:
                    return new TaskDispatcher(17, this.first, this.second).invoke(input);
                // Case 27 (AppRoot's lifecycle observer effect) is LifecycleObserverEffect.
                case 28: {
                    Placeable placeable = (Placeable) this.first;
                    PlacementSpec spec = (PlacementSpec) this.second;
                    // Places the placeable at the origin using the spec's layer block.
                    DrawScope.placeWithLayer((DrawScope) input, placeable, 0, 0, spec.layerBlock, 4);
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
