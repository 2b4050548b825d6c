/*
 * Kinds 4, 6, 17, 21, 23, 25, 26 and 27 of the R8-merged Dispatcher, moved here whole (see README "R8-merged bags"):
 * Compose's window attach and insets listener, drag fling, measurable setter, slider snapping, interop
 * touch handling, brush drawing, offset update and draw-time cleanup.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.math.MathKt;

/**
 * Implements DataFunction by switching on kind. Each branch returns Unit.INSTANCE, a Boolean, a
 * string or a built object, so a caller must know which kind it holds to read the result.
 */
public final class ComposeDispatcher implements Function1 {
    /**
     * Read on every invoke. The values 0 through 28 have their own case, and every other value
     * runs the default order-draft branch.
     */
    public final int kind;
    /**
     * Cast on every call to the type its branch needs. Only kind 11 treats a null payload
     * specially, accepting every value.
     */
    public final Object payload;

    /**
     * Ignores tillManager and fixes kind at 28, so this instance always passes its tillInfo and
     * the given snapshot to TillManager.openedFromTill.
     */
    public ComposeDispatcher(TillManager tillManager, TillInfo tillInfo) {
        this.kind = 28;
        this.payload = tillInfo;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 4: {
                View view = (View) this.payload;
                AttachEvent event = (AttachEvent) arg;
                // Looks for the WindowHost first in the parent, then in the view itself. If
                // neither is one, window stays null and only the Disposable is built.
                ViewParent parent = view.getParent();
                WindowHost host;
                if (parent instanceof WindowHost host2) {
                    host = host2;
                } else {
                    host = null;
                }
                if (host == null) {
                    if (view instanceof WindowHost host3) {
                        host = host3;
                    } else {
                        host = null;
                    }
                }

                Window window = null;
                if (host != null) {
                    window = host.window;
                }

                // The listener is created even when there is no window, so the returned Disposable
                // always carries one.
                WindowFocusListener focusListener = new WindowFocusListener(window);
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // Each link of the decor view chain is null-checked, so a window without a
                        // decor view or observer just skips registration.
                        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            viewTreeObserver.addOnWindowFocusChangeListener(focusListener);
                        }
                    }
                }
                if (window != null) {
                    // Status bars are set to non-light before the insets controller is chosen.
                    ComposeHelpers.setLightStatusBars(window, false);

                    View view2 = window.getDecorView();
                    TableOrderClient insetsListener = new TableOrderClient(view2);

                    int v0 = Build.VERSION.SDK_INT;
                    Conversions impl;
                    // The controller is picked by SDK level: 35 and up uses
                    // Api35WindowInsetsController, 30 to 34 uses Conversions with mode 1, and
                    // older versions use mode 0. E.g. SDK 33 gives Conversions(window, listener,
                    // 1).
                    if (v0 >= 35) {
                        impl = new Api35WindowInsetsController(window, insetsListener, 1);
                    } else {
                        if (v0 >= 30) {
                            impl = new Conversions(window, insetsListener, 1);
                        } else {
                            impl = new Conversions(window, insetsListener, 0);
                        }
                    }

                    // configureBars runs before applyBarsBehavior on whichever controller was
                    // picked.
                    impl.configureBars();
                    impl.applyBarsBehavior();
                }
                // Hands the window and the listener registered above to a Disposable of kind 8;
                // the window may be null here.
                return new Disposable(8, window, focusListener);
            }
            case 6: {
                DragState drag = (DragState) this.payload;
                // The value is negated so the sign checks below use this code's direction, and the
                // return negates it again, so the caller gets its own sign back.
                float flingDirection = -((Number) arg).floatValue();
                // A negative direction needs room to scroll forward and a positive one needs room
                // backward. With no room the value is zeroed and the call returns -0.0.
                if ((flingDirection < 0.0f && !drag.canScrollForward()) || (flingDirection > 0.0f && !drag.canScrollBackward())) {
                    // Nothing can be consumed in this direction.
                    flingDirection = 0.0f;
                } else {
                    // Pending scroll must be within 0.5 of zero on entry; anything larger reaches
                    // Assertions.fail.
                    if (!(Math.abs(drag.pendingScroll) <= 0.5f)) {
                        Assertions.fail("entered drag with non-zero pending scroll");
                    }
                    // Scroll builds up in pendingScroll and is acted on only once its size exceeds
                    // 0.5, so small deltas carry over between calls.
                    drag.pendingScroll += flingDirection;
                    if (Math.abs(drag.pendingScroll) > 0.5f) {
                        float consumableScroll = drag.pendingScroll;

                        FlingGuide indexFn = (FlingGuide) drag.items.getValue();
                        // The pending amount becomes a whole offset through Flows.roundToInt. The
                        // second argument to offsetBy is true only when reverse is false.
                        int offset = MathKt.roundToInt(consumableScroll);
                        boolean paddingChanges = !drag.reverse;
                        FlingGuide flingPosition = indexFn.offsetBy(offset, paddingChanges);

                        // When an anchor is present it has to accept the same shift.
                        FlingGuide target = null;
                        if (flingPosition != null) {
                            FlingGuide flingAnchor = drag.anchor;
                            if (flingAnchor != null) {
                                FlingGuide anchor = flingAnchor.offsetBy(offset, true);
                                if (anchor != null) {
                                    // The anchor is replaced only when both shifts succeed. If the
                                    // anchor refuses, target stays null and the fallback path
                                    // below runs.
                                    drag.anchor = anchor;
                                    target = flingPosition;
                                }
                            } else {
                                target = flingPosition;
                            }
                        }

                        if (target != null) {
                            // On success the guide is applied and state is set to Unit. The amount
                            // reported is the scroll taken in minus whatever pendingScroll still
                            // holds after applyGuide.
                            drag.applyGuide(target, drag.reverse, true);
                            drag.state.setValue(Unit.INSTANCE);
                            drag.dispatchScroll(consumableScroll - drag.pendingScroll, target);
                        } else {
                            // When no shift was possible, the layout node, if any, is invalidated
                            // and the same difference is reported against the current guide
                            // instead.
                            LayoutNode2 layoutNode = drag.node;
                            if (layoutNode != null) {
                                layoutNode.invalidate();
                            }
                            FlingGuide fallback = drag.currentGuide();
                            drag.dispatchScroll(consumableScroll - drag.pendingScroll, fallback);
                        }
                    }

                    float leftoverFlingVelocity = flingDirection;

                    // More than 0.5 still pending counts as unconsumed: it is taken off the
                    // returned amount and pendingScroll is cleared, so the entry check holds on
                    // the next call. E.g. direction 3.0 with 1.0 still pending returns -2.0.
                    if (!(Math.abs(drag.pendingScroll) <= 0.5f)) {
                        leftoverFlingVelocity = flingDirection - drag.pendingScroll;
                        drag.pendingScroll = 0.0f;
                    }

                    flingDirection = leftoverFlingVelocity;
                }
                return -flingDirection;
            }
            case 17: {
                StateSetter setter = (StateSetter) this.payload;
                Measurable measurable = (Measurable) arg;
                // Always returns TRUE after storing the measurable.
                setter.set(measurable);
                return Boolean.TRUE;
            }
            case 21: {
                SliderState state = (SliderState) this.payload;
                float px = ((Number) arg).floatValue();
                Track guide = state.layout;
                float guideSize = guide.getSize();
                float delta = 0.0f;
                // With a zero size delta stays 0, so the index is only coerced. Otherwise px
                // becomes a count of items; e.g. size 100 and px 250 gives delta 2.5.
                // Flows.roundToInt turns that into a whole step, which is added to the current
                // index before coerceIndex clamps it.
                if (guideSize != 0) {
                    delta = px / guide.getSize();
                }
                int targetIndex = guide.coerceIndex(guide.getIndex() + MathKt.roundToInt(delta));
                SnapGuide guide2 = guide.observer;
                // The clamped index is published through the layout's observer, not stored on the
                // state.
                guide2.setValue(targetIndex);
                return Unit.INSTANCE;
            }
            case 23: {
                TouchController controller = (TouchController) this.payload;
                MotionEvent event = (MotionEvent) arg;
                ((TouchHandler) controller.getHandler()).handle(event);
                return Unit.INSTANCE;
            }
            case 25: {
                Brush brush = (Brush) this.payload;
                DrawScope scope = (DrawScope) arg;
                scope.getClass();
                // Draws the brush, leaving every other drawing argument at the helper's defaults.
                DrawScope.A0(scope, brush, 0L, 0L, 0.0f, null, 0, 126);
                return Unit.INSTANCE;
            }
            case 26: {
                OffsetState state = (OffsetState) this.payload;
                OffsetHolder holder = (OffsetHolder) arg;
                holder.getClass();
                // getOffset is called with 0L, and the result is wrapped in an OffsetValue before
                // it is stored in the state's offset.
                long delta = holder.getOffset(0L);
                state.offset.setValue(new OffsetValue(delta));
                return Unit.INSTANCE;
            }
            case 27: {
                Cleanup staleTracker = (Cleanup) this.payload;
                DrawScope scope = (DrawScope) arg;
                // The draw scope is only cast; disposal happens whenever this runs.
                staleTracker.dispose();
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException("Unhandled kind " + this.kind);
    }

    // The third argument is accepted but not stored.
    public ComposeDispatcher(int kind, Object payload, Object extra) {
        // kind and payload must match one of the branches in invoke, or the casts there fail when
        // it runs.
        this.kind = kind;
        this.payload = payload;
    }

    public ComposeDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
