/*
 * The libraries' static helpers, split off ComposeUtils (R8 had merged them there): Compose
 * modifiers, colour and shape tokens, animation specs, focus and bring-into-view, text selection,
 * crossfade and tab-row composables, icons, coroutine launch/runBlocking/withContext, profile
 * installer versions, edge effects and layout-bounds debugging. ComposeUtils keeps the app's
 * product-option rules.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import android.graphics.Matrix;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EdgeEffect;

import androidx.compose.ui.platform.AndroidComposeView;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class LibraryComposeUtils {
    public static ai2 autoMirroredBackspaceIcon;

    public static ai2 spareIcon;

    public static ai2 desktopWindowsIcon;

    public static ExecutorService backgroundExecutor;

    public static q66 sharedStateHolder;

    public static final h2 defaultInstance = new h2(0);

    public static final mw0 firstComposableContent = new mw0(759698998, false, new uw0(3));

    public static final mw0 secondComposableContent = new mw0(2053625064, false, new pw0(1));

    // Types whose instances can be stored in a saved-state bundle
    public static final Class[] saveableTypes = new Class[]{Serializable.class, Parcelable.class, String.class,
            SparseArray.class, Binder.class, Size.class, SizeF.class};

    public static final ks0 primaryColor = ks0.Primary;

    public static final fh6 cornerExtraSmallShape = fh6.CornerExtraSmall;

    public static final ks0 onSurfaceColor = ks0.OnSurface;

    /**
     * Static finals are initialized in textual order, so each alias must come after the field it
     * copies, or it would read null. The chains resolve to primary, onSurface, error and
     * onSurfaceVariant.
     */
    public static final ks0 onSurfaceColorK = onSurfaceColor;

    public static final ks0 onSurfaceColorL = onSurfaceColorK;

    public static final ks0 onSurfaceColorM = onSurfaceColorL;

    public static final ks0 onSurfaceColorN = onSurfaceColorM;

    public static final ks0 onSurfaceColorO = onSurfaceColorN;

    public static final ks0 errorColor = ks0.Error;

    public static final ks0 colorAliasQ = onSurfaceColorO;

    public static final ks0 colorAliasR = errorColor;

    public static final ks0 onSurfaceVariantColor = ks0.OnSurfaceVariant;

    public static final ks0 colorAliasT = colorAliasR;

    public static final ks0 colorAliasU = colorAliasT;

    public static final ks0 colorAliasV = colorAliasU;

    public static final ks0 colorAliasW = colorAliasQ;

    public static final ks0 colorAliasX = primaryColor;

    public static final ks0 colorAliasY = onSurfaceVariantColor;

    public static final ks0 colorAliasZ = colorAliasX;

    public static final ks0 colorAliasA = colorAliasY;

    public static final ks0 colorAliasB = colorAliasA;

    public static final ks0 colorAliasC = colorAliasW;

    public static final ks0 colorAliasD = colorAliasB;

    public static final ks0 colorAliasE = colorAliasD;

    public static final ks0 colorAliasF = colorAliasE;

    public static final ks0 colorAliasG = colorAliasF;

    public static final ks0 colorAliasH = colorAliasG;

    public static final ks0 outlineColor = ks0.Outline;

    public static final ks0 colorAliasJ = colorAliasH;

    public static final ks0 colorAliasK = colorAliasJ;

    public static final byte[] VERSION_015 = new byte[]{48, 49, 53, 0};

    public static final byte[] VERSION_010 = new byte[]{48, 49, 48, 0};

    public static final byte[] VERSION_009 = new byte[]{48, 48, 57, 0};

    public static final byte[] VERSION_005 = new byte[]{48, 48, 53, 0};

    public static final byte[] VERSION_001 = new byte[]{48, 48, 49, 0};

    public static final byte[] VERSION_001_SECOND = new byte[]{48, 48, 49, 0};

    public static final byte[] VERSION_002 = new byte[]{48, 48, 50, 0};

    public static final long[] EMPTY_LONGS = new long[0];

    public static final Modifier withBackgroundColor(Modifier modifier, long background, dh6 shape) {
        return modifier.then(new lp(background, null, shape, 2));
    }

    public static Modifier withBackground(Modifier modifier, tv brush) {
        vm1 shape = pn2.s;
        return modifier.then(new lp(0L, brush, shape, 1));
    }

    public static final Modifier applyModifierWith(Modifier modifier, kb anchor, r64 options, m07 state) {
        return modifier.then(new l64(anchor, options, state));
    }

    public static final Modifier applyPsModifier(Modifier modifier, Function1 block) {
        return modifier.then(new ps(block));
    }

    public static Modifier applyGraphicsLayer(
        Modifier modifier,
        float scaleX,
        float scaleY,
        float alpha,
        float shadowElevation,
        long transformOrigin,
        dh6 shape,
        boolean clip,
        long ambientShadowColor,
        long spotShadowColor,
        int defaultsMask
    ) {
        // Only bits 1, 2, 4, 0x20, 0x400, 0x800, 0x1000, 0x4000 and 0x8000 are read. Any other bit
        // has no effect.
        float scaleX2 = (defaultsMask & 1) != 0 ? 1.0F : scaleX;
        float scaleY2 = (defaultsMask & 2) != 0 ? 1.0F : scaleY;
        float alpha2 = (defaultsMask & 4) != 0 ? 1.0F : alpha;
        float shadowElevation2 = (defaultsMask & 0x20) != 0 ? 0.0F : shadowElevation;
        long transformOrigin2 = (defaultsMask & 0x400) != 0 ? t97.b : transformOrigin;
        dh6 shape2 = (defaultsMask & 0x800) != 0 ? pn2.s : shape;
        boolean clip2 = (defaultsMask & 0x1000) != 0 ? false : clip;
        long ambientShadowColor2 = (defaultsMask & 0x4000) != 0 ? g72.a : ambientShadowColor;
        long spotShadowColor2 = (defaultsMask & 0x8000) != 0 ? g72.a : spotShadowColor;
        k14 layerDefault = k14.a;
        return modifier.then(
            new d72(
                scaleX2,
                scaleY2,
                alpha2,
                0.0F,
                0.0F,
                shadowElevation2,
                0.0F,
                0.0F,
                0.0F,
                8.0F,
                transformOrigin2,
                shape2,
                clip2,
                null,
                ambientShadowColor2,
                spotShadowColor2,
                0,
                3,
                null,
                layerDefault
            )
        );
    }

    public static final kz1 getFocusedChild(kz1 element) {
        kz1 focused = ((xy1) ar7.V(element).getFocusOwner()).f();
        // The focus owner's node is returned only while it is attached.
        if (focused != null && focused.e0) {
            return focused;
        }
        return null;
    }

    public static final v16 computeBringIntoViewRequest(kz1 element) {
        if (element.e0) {
            bs4 node = element.Y;
            if (node != null) {
                o14 layoutCoordinates = ts2.u(node);
                if (!layoutCoordinates.p()) {
                    layoutCoordinates = null;
                }
                if (layoutCoordinates != null) {
                    return element.W0(layoutCoordinates);
                }
            }
        }
        // v16.e is returned when the node is detached, has no coordinator, or its coordinates are
        // not attached.
        return v16.e;
    }

    public static Modifier applyGraphicsLayerDefaults(Modifier modifier, float scaleX, float scaleY, float alpha,
            float shadowElevation, dh6 shape, int defaultsMask) {
        long defaultShadowColor = g72.a;
        // Defaults are resolved here. 524288 (0x80000) sets none of the bits applyGraphicsLayer
        // reads, so every value passes through. Transform origin, clip and shadow colors always
        // take their defaults.
        return applyGraphicsLayer(modifier, (defaultsMask & 1) != 0 ? 1.0F : scaleX,
                (defaultsMask & 2) != 0 ? 1.0F : scaleY, (defaultsMask & 4) != 0 ? 1.0F : alpha,
                (defaultsMask & 0x20) != 0 ? 0.0F : shadowElevation, t97.b,
                (defaultsMask & 0x800) != 0 ? pn2.s : shape, false, defaultShadowColor, defaultShadowColor, 524288);
    }

    public static dk2 infiniteRepeatableDefault(qk1 animation, m46 repeatMode, int defaultsMask) {
        // Bit 2 defaults the repeat mode to Restart.
        m46 mode = (defaultsMask & 2) != 0 ? m46.Restart : repeatMode;
        return new dk2(animation, mode);
    }

    public static final void invokeComposable(Composer composer, Function2 content) {
        content.invoke(composer, 1);
    }

    public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // From API 31 the result of pl1.b is returned. onPull returns nothing on older platforms,
        // so there the full delta is reported.
        if (Build.VERSION.SDK_INT >= 31) {
            return pl1.b(edgeEffect, deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance, displacement);
            return deltaDistance;
        }
    }

    public static int smearHash(int hashCode) {
        // The products are computed in long and truncated to int, which gives the same bits as
        // overflowing 32-bit multiplication. The multiply, rotate and multiply steps spread high
        // bits into the low ones.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    public static int smearedHash(Object value) {
        // A null value hashes as 0.
        return smearHash(value == null ? 0 : value.hashCode());
    }

    public static bl6 createDefault() {
        return new bl6(0);
    }

    public static rn6 createSpringSpec(float ratio, float strength, Object threshold, int defaultsMask) {
        // The defaults are ratio 1.0, strength 1500 and a null threshold.
        float ratio2 = (defaultsMask & 1) != 0 ? 1.0F : ratio;
        float strength2 = (defaultsMask & 2) != 0 ? 1500.0F : strength;
        Object threshold2 = (defaultsMask & 4) != 0 ? null : threshold;
        return new rn6(ratio2, strength2, threshold2);
    }

    // Accumulates the transform from the given view to the window into matrix
    public static void accumulateTransformToWindow(View view, float[] matrix, float[] tmpMatrix, int[] location) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            // Ancestors are applied first, so this view's scroll, offset and matrix are composed
            // after its parent's.
            accumulateTransformToWindow((View) parent, matrix, tmpMatrix, location);
            h9.l(matrix, -(float) view.getScrollX(), -(float) view.getScrollY(), tmpMatrix);
            h9.l(matrix, view.getLeft(), view.getTop(), tmpMatrix);
        } else {
            // The topmost view takes its window location directly, because its parent is not a
            // View.
            view.getLocationInWindow(location);
            h9.l(matrix, -(float) view.getScrollX(), -(float) view.getScrollY(), tmpMatrix);
            h9.l(matrix, location[0], location[1], tmpMatrix);
        }
        Matrix viewMatrix = view.getMatrix();
        // Identity matrices are skipped, since applying them changes nothing.
        if (!viewMatrix.isIdentity()) {
            td4.o0(viewMatrix, tmpMatrix);
            h9.K(matrix, tmpMatrix);
        }
    }

    public static nb7 createTweenSpec(int durationMillis, int defaultsMask, ll1 easing) {
        // Bit 1 defaults the duration to 300 and bit 4 the easing to nl1.a. The delay is 0 only
        // when bit 2 is set, otherwise 90.
        int duration = (defaultsMask & 1) != 0 ? 300 : durationMillis;
        int delay = (defaultsMask & 2) != 0 ? 0 : 90;
        ll1 easing2 = (defaultsMask & 4) != 0 ? nl1.a : easing;
        return new nb7(duration, delay, easing2);
    }

    public static final Object runBlockingCompat(v31 context, Function2 block) {
        try {
            yd2 interceptorKey = yd2.n0;
            z31 interceptor = (z31) context.Q(interceptorKey);
            on1 emptyContext = on1.R;
            mq1 eventLoop;
            v31 newContext;
            // With no interceptor in the context, a new event loop from k27 is created and added
            // to the context. With one, the thread's existing loop from k27.a is used, and it may
            // be null.
            if (interceptor == null) {
                eventLoop = k27.a();
                newContext = wr0.L(emptyContext, context.O(eventLoop), true);
                mb1 defaultDispatcher = bg1.a;
                // bg1.a is added only when the resulting context still has no interceptor.
                if (newContext != defaultDispatcher && newContext.Q(interceptorKey) == null) {
                    newContext = newContext.O(defaultDispatcher);
                }
            } else {
                eventLoop = (mq1) k27.a.get();
                newContext = wr0.L(emptyContext, context, true);
                mb1 defaultDispatcher = bg1.a;
                if (newContext != defaultDispatcher && newContext.Q(interceptorKey) == null) {
                    newContext = newContext.O(defaultDispatcher);
                }
            }

            rs coroutine = new rs(newContext, Thread.currentThread(), eventLoop);
            coroutine.A0(j41.DEFAULT, coroutine, block);

            mq1 loop = coroutine.X;
            if (loop != null) {
                int ignored = mq1.W;
                // This call is paired with loop.d0(false) in the finally block, so the two stay
                // balanced even when the wait throws.
                loop.f0(false);
            }
            try {
                // parks the calling thread until the coroutine completes
                while (true) {
                    // The park time comes from loop.g0(). Without a loop, the thread parks until
                    // it is unparked.
                    long parkTime = loop != null ? loop.g0() : Long.MAX_VALUE;
                    if (coroutine.S()) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, parkTime);
                    // An interrupt of the waiting thread is passed to the coroutine as an
                    // InterruptedException, and the wait goes on until the coroutine completes.
                    if (Thread.interrupted()) {
                        coroutine.z(new InterruptedException());
                    }
                }
            } finally {
                if (loop != null) {
                    int ignored = mq1.W;
                    loop.d0(false);
                }
            }
            // A pv0 result carries the coroutine's failure, which is thrown here. Any other result
            // is returned as it is.
            Object result = sd4.n0(coroutine.a0());
            pv0 failure = result instanceof pv0 ? (pv0) result : null;
            if (failure != null) {
                throw failure.a;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Searches W for prediction + 1 over the first V.length entries, so W must be sorted ascending
     * and at least that long. For W = [2, 5, 9], prediction 4 returns 1 (found) and prediction 5
     * returns 2 (insertion point).
     */
    public static final int binarySearchIndex(nd6 interpolationManager, int prediction) {
        int[] boilerplate = interpolationManager.W;
        int target = prediction + 1;
        int high = interpolationManager.V.length - 1;
        int low = 0;
        int index;
        while (true) {
            if (low > high) {
                index = -low - 1;
                break;
            }
            // Precedence makes this (low + high) >>> 1. The unsigned shift keeps the midpoint
            // right even if the sum overflows int.
            index = low + high >>> 1;
            int key = boilerplate[index];
            if (key < target) {
                low = index + 1;
                continue;
            }
            if (key <= target) {
                break;
            }
            high = index - 1;
        }
        if (index >= 0) {
            return index;
        }
        // ~index turns the encoded -low - 1 back into low, the insertion point.
        return ~index;
    }

    public static final kz1 findFirstFocusableNode(kz1 canvas2) {
        boolean attached = canvas2.R.e0;
        if (attached) {
            if (!attached) {
                qk2.b("visitChildren called on an unattached node");
            }
            mn4 nodes = new mn4(new lj4[16]);
            lj4 root = canvas2.R;
            lj4 child = root.W;
            if (child == null) {
                ar7.k(nodes, root);
            } else {
                nodes.b(child);
            }
            while (true) {
                int size = nodes.T;
                if (size == 0) {
                    return null;
                }
                size--;
                lj4 queue = (lj4) nodes.l(size);
                if ((queue.U & 0x400) == 0) {
                    ar7.k(nodes, queue);
                    continue;
                }
                for (; queue != null; queue = queue.W) {
                    if ((queue.T & 0x400) != 0) {
                        mn4 mod = null;
                        while (queue != null) {
                            if (queue instanceof kz1) {
                                kz1 node = (kz1) queue;
                                if (node.R.e0) {
                                    int ordinal = node.Y0().ordinal();
                                    // Ordinals 0 to 2 from Y0() return the node and 3 moves on.
                                    // Any other ordinal ends the search with null.
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return node;
                                    }
                                    if (ordinal != 3) {
                                        os0.a();
                                        return null;
                                    }
                                }
                            } else if ((queue.T & 0x400) != 0 && queue instanceof md1) {
                                // A delegating node with exactly one matching delegate continues
                                // with it in place. Several matches are pushed onto a separate
                                // stack and visited in turn.
                                lj4 tln = ((md1) queue).g0;
                                int type = 0;
                                for (; tln != null; tln = tln.W) {
                                    if ((tln.T & 0x400) != 0) {
                                        if (++type == 1) {
                                            queue = tln;
                                        } else {
                                            if (mod == null) {
                                                mod = new mn4(new lj4[16]);
                                            }
                                            if (queue != null) {
                                                mod.b(queue);
                                                queue = null;
                                            }
                                            mod.b(tln);
                                        }
                                    }
                                }
                                if (type == 1) {
                                    continue;
                                }
                            }
                            queue = ar7.l(mod);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    public static final void clipboardSessionContent(m07 state, mw0 content, Composer composer, int changed) {
        composer.startRestartGroup(1533506138);
        int dirtyFlag;
        // Each parameter has a 3-bit slot in changed. When the caller left a slot at 0, the
        // composer compares the argument and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirtyFlag = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirtyFlag = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyFlag |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute((dirtyFlag & 0x13) != 18, dirtyFlag & 1)) {
            composer.startReplaceGroup(-885604480);
            jq2.j(!state.k() ? Modifier.Companion
                    : fu.I(bj.q0(new g07(state, null, 0)), state.y, new wz(state, null, 4), new h07(state, null, 0),
                            new f31(state, 2)),
                    content, composer, dirtyFlag & 0x70);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope re-invokes this function with the same arguments when it has to
        // recompose.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ft0(state, content, changed, 0));
        }
    }

    public static final Object withContextCompat(v31 context, Function2 block, Continuation continuation) {
        try {
            v31 oldContext = continuation.getContext();
            Boolean noCopy = Boolean.FALSE;
            v31 newContext;
            if (!(Boolean) context.D(new sw0(28), noCopy)) {
                newContext = oldContext.O(context);
            } else {
                newContext = wr0.L(oldContext, context, false);
            }
            bp2.q(newContext);
            Object result;
            // There are three paths. An identical context runs the block in place. The same
            // interceptor runs it undispatched, with thread context set and restored. A different
            // interceptor dispatches it.
            if (newContext == oldContext) {
                xa6 scopeCoroutine = new xa6(continuation, newContext);
                result = im2.I(scopeCoroutine, true, scopeCoroutine, block);
            } else {
                yd2 interceptorKey = yd2.n0;
                if (!Intrinsics.areEqual(newContext.Q(interceptorKey), oldContext.Q(interceptorKey))) {
                    // different dispatcher: start dispatched and suspend unless already completed
                    yf1 dispatched = new yf1(continuation, newContext);
                    try {
                        ml.V(wn2.r(wn2.f(dispatched, dispatched, block)), Unit.INSTANCE);
                    } catch (Throwable e) {
                        wr0.D(dispatched, e);
                        throw null;
                    }
                    // Decision states are 0 undecided, 1 suspended and 2 completed. The
                    // compare-and-set from 0 to 1 races with completion, and the winner decides
                    // whether the result is returned here or delivered later through the
                    // continuation.
                    AtomicIntegerFieldUpdater updater = yf1.X;
                    do {
                        int decision = updater.get(dispatched);
                        if (decision != 0) {
                            if (decision == 2) {
                                result = sd4.n0(dispatched.a0());
                                if (result instanceof pv0) {
                                    throw ((pv0) result).a;
                                }
                                return result;
                            }
                            j10.o("Already suspended");
                            return null;
                        }
                    } while (!updater.compareAndSet(dispatched, 0, 1));
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                ud7 undispatched = new ud7(continuation, newContext);
                v31 coroutineContext = undispatched.V;
                Object previousState = k71.T0(coroutineContext, null);
                try {
                    result = im2.I(undispatched, true, undispatched, block);
                } finally {
                    // The previous thread-context state is restored in finally, so it is not left
                    // changed when the block throws.
                    k71.H0(coroutineContext, previousState);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void animatedTabRow(
            ia7 animator,
            Modifier d,
            qk1 qk1,
            Function1 i22,
            mw0 c,
            Composer b,
            int t
    ) {
        mx0 currentState = animator.a;
        Composer comp = b;
        comp.startRestartGroup(-1877370462);
        int dirtyFlag;
        if ((t & 6) == 0) {
            dirtyFlag = (comp.changed(animator) ? 4 : 2) | t;
        } else {
            dirtyFlag = t;
        }
        if ((t & 0x30) == 0) {
            dirtyFlag |= comp.changed(d) ? 32 : 16;
        }
        int dirtyFlag2 = ((t & 0x180) == 0 ? dirtyFlag | (comp.changedInstance(qk1) ? 256 : 128) : dirtyFlag) | 0xc00;
        if ((t & 0x6000) == 0) {
            dirtyFlag2 |= comp.changedInstance(c) ? 16384 : 8192;
        }
        Function1 hl1;
        if (comp.shouldExecute((dirtyFlag2 & 0x2493) != 9362, dirtyFlag2 & 1)) {
            Object remembered = comp.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (remembered == emptyMarker) {
                remembered = af.Y;
                comp.updateRememberedValue(remembered);
            }
            hl1 = (Function1) remembered;

            Object tl43 = comp.rememberedValue();
            if (tl43 == emptyMarker) {
                tl6 states = new tl6();
                tl43 = states;
                states.add(currentState.m());
                comp.updateRememberedValue(tl43);
            }
            tl6 magic = (tl6) tl43;

            Object contentsHolder = comp.rememberedValue();
            if (contentsHolder == emptyMarker) {
                long[] ignored = qa6.a;
                contentsHolder = new cn4();
                comp.updateRememberedValue(contentsHolder);
            }
            cn4 appreciation43 = (cn4) contentsHolder;

            y15 sharedReading = animator.d;
            // When the shown state already equals the target and the list is not just [target],
            // the list is filtered with ef(3, animator). The content cache is then cleared so
            // contents are rebuilt.
            if (Intrinsics.areEqual(currentState.m(), sharedReading.getValue())) {
                comp.startReplaceGroup(321145192);
                if (magic.size() == 1 && Intrinsics.areEqual(magic.get(0), sharedReading.getValue())) {
                    comp.startReplaceGroup(321469824);
                    comp.endReplaceGroup();
                } else {
                    comp.startReplaceGroup(321279546);
                    int animatorChanged = (dirtyFlag2 & 0xe) == 4 ? 1 : 0;
                    Object filter = comp.rememberedValue();
                    if (animatorChanged != 0 || filter == emptyMarker) {
                        filter = new ef(3, animator);
                        comp.updateRememberedValue(filter);
                    }
                    ur0.P0(magic, (Function1) filter);
                    appreciation43.a();
                    comp.endReplaceGroup();
                }
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(321475776);
                comp.endReplaceGroup();
            }

            if (!appreciation43.b(sharedReading.getValue())) {
                comp.startReplaceGroup(321536443);
                // replace the state with the same key, or append the target state
                ListIterator iterator = magic.listIterator();
                int weRDoneHere = 0;
                while (true) {
                    da2 states = (da2) iterator;
                    if (!states.hasNext()) {
                        weRDoneHere = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(hl1.invoke(states.next()), hl1.invoke(sharedReading.getValue()))) {
                        break;
                    }
                    weRDoneHere++;
                }
                if (weRDoneHere == -1) {
                    magic.add(sharedReading.getValue());
                } else {
                    magic.set(weRDoneHere, sharedReading.getValue());
                }
                appreciation43.a();
                int magicSize = magic.size();
                // Every state's content is rebuilt, so each one captures the current animator, qk1
                // and c.
                for (int goodenough = 0; goodenough < magicSize; goodenough++) {
                    Object item = magic.get(goodenough);
                    appreciation43.n(item, ComposableLambdaKt.rememberComposableLambda(-934471669, true, new v41(animator, qk1, item, c), comp, 54));
                }
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(322279296);
                comp.endReplaceGroup();
            }

            MeasurePolicy multithreading = pu.d(yd2.T, false);
            int compoundKey = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap kit = comp.getCurrentCompositionLocalMap();
            Modifier ngs = ComposedModifierKt.materializeModifier(comp, d);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                comp.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), comp, multithreading);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), comp, kit);
            ao2.C(comp, compoundKey);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), comp, ngs);
            comp.startReplaceGroup(-1312707512);
            int size = magic.size();
            for (int multiplexer = 0; multiplexer < size; multiplexer++) {
                Object atan = magic.get(multiplexer);
                // Each state renders under a movable key from hl1, so its content keeps its
                // identity while the list changes around it.
                comp.startMovableGroup(1171574969, hl1.invoke(atan));
                Function2 led = (Function2) appreciation43.g(atan);
                if (led == null) {
                    comp.startReplaceGroup(1959122128);
                } else {
                    comp.startReplaceGroup(1171576145);
                    led.invoke(comp, 0);
                }
                comp.endReplaceGroup();
                comp.endReplaceGroup();
            }
            comp.endReplaceGroup();
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
            hl1 = i22;
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new w41(animator, d, qk1, hl1, c, t));
        }
    }

    public static final void iconLabel(Object for_btn, Modifier d, qk1 qk1, String string, mw0 c, Composer b, int t, int t1) {
        Composer comp = b;
        comp.startRestartGroup(-513216493);
        int dirtyFlag;
        if ((t & 6) == 0) {
            dirtyFlag = (((t & 8) == 0 ? comp.changed(for_btn) : comp.changedInstance(for_btn)) ? 4 : 2) | t;
        } else {
            dirtyFlag = t;
        }
        // Bit 2 of t1 means d was not supplied. jj4.b is used instead, and the modifier slot is
        // marked with 0x30.
        int modifierDefault = t1 & 2;
        if (modifierDefault != 0) {
            dirtyFlag |= 0x30;
        } else if ((t & 0x30) == 0) {
            dirtyFlag |= comp.changed(d) ? 32 : 16;
        }
        if ((t & 0x180) == 0) {
            dirtyFlag |= comp.changedInstance(qk1) ? 256 : 128;
        }
        if ((t & 0xc00) == 0) {
            dirtyFlag |= comp.changed(string) ? 2048 : 1024;
        }
        if ((t & 0x6000) == 0) {
            dirtyFlag |= comp.changedInstance(c) ? 16384 : 8192;
        }
        Modifier modifier;
        if (comp.shouldExecute((dirtyFlag & 0x2493) != 9362, dirtyFlag & 1)) {
            modifier = modifierDefault != 0 ? Modifier.Companion : d;
            animatedTabRow(kh3.Q(for_btn, string, comp, dirtyFlag & 0xe | dirtyFlag >> 6 & 0x70, 0), modifier, qk1,
                    null, c, comp, dirtyFlag & 0xe3f0);
        } else {
            comp.skipToGroupEnd();
            modifier = d;
        }
        ScopeUpdateScope kz = comp.endRestartGroup();
        if (kz != null) {
            kz.updateScope(new u41(for_btn, modifier, qk1, string, c, t, t1));
        }
    }

    /**
     * Each size packs two floats into one long, the first in the high 32 bits and the second in
     * the low 32. The smaller ratio wins, so 200×100 into 100×100 gives min(0.5, 1.0) = 0.5. A
     * zero source dimension yields Infinity or NaN.
     */
    public static final float computeFitScale(long srcSize, long dstSize) {
        return Math.min(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
    }

    public static dd1 asyncCoroutineDefault(CoroutineScope scope, v31 context, Function2 block, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            context = on1.R;
        }
        int startDefault = defaultsMask & 2;
        j41 lazy = j41.LAZY;
        j41 start;
        // With bit 2 set, the coroutine starts with DEFAULT. Otherwise it is LAZY and an a34
        // receives the block.
        if (startDefault != 0) {
            start = j41.DEFAULT;
        } else {
            start = lazy;
        }
        v31 newContext = wr0.X(scope, context);
        dd1 coroutine;
        if (start == lazy) {
            coroutine = new a34(newContext, block);
        } else {
            coroutine = new dd1(newContext, true, true);
        }
        coroutine.A0(start, coroutine, block);
        return coroutine;
    }

    public static final boolean isSaveable(Object value) {
        if (!(value instanceof ml6)) {
            // This check must come before the type loop. A t22 that is also Serializable would
            // otherwise pass as Serializable.
            if (value instanceof t22 && value instanceof Serializable) {
                return false;
            }
            // The bound 7 has to match the length of saveableTypes.
            for (int i = 0; i < 7; i++) {
                if (saveableTypes[i].isInstance(value)) {
                    return true;
                }
            }
            return false;
        }
        ml6 state = (ml6) value;
        // A state holder is saveable only with one of these three policies from d(). Its value is
        // checked recursively, and a null value is saveable.
        if (state.d() != f96.A0 && state.d() != z46.a0 && state.d() != f96.I0) {
            return false;
        }
        Object inner = state.getValue();
        if (inner != null) {
            return isSaveable(inner);
        }
        return true;
    }

    public static final boolean isLayoutNodeReady(kz1 node) {
        bs4 coordinator = node.Y;
        if (coordinator != null) {
            f24 layoutNode = coordinator.l0;
            // Both J() and I() must hold on the coordinator's layout node. node.Y is read again
            // before the second check.
            if (layoutNode != null && layoutNode.J()) {
                bs4 coordinatorAgain = node.Y;
                if (coordinatorAgain != null) {
                    f24 layoutNodeAgain = coordinatorAgain.l0;
                    if (layoutNodeAgain != null && layoutNodeAgain.I()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final fo6 launchCoroutine(CoroutineScope scope, v31 context, j41 start, Function2 block) {
        v31 newContext = wr0.X(scope, context);
        fo6 coroutine;
        // A LAZY start wraps the block in e64. Any other start uses fo6 directly.
        if (start == j41.LAZY) {
            coroutine = new e64(newContext, block);
        } else {
            coroutine = new fo6(newContext, true, true);
        }
        coroutine.A0(start, coroutine, block);
        return coroutine;
    }

    public static fo6 launchCoroutineDefault(CoroutineScope scope, v31 context, j41 start, Function2 block, int defaultsMask) {
        return launchCoroutine(scope, (defaultsMask & 1) != 0 ? on1.R : context,
                (defaultsMask & 2) != 0 ? j41.DEFAULT : start, block);
    }

    public static View findViewByAccessibilityId(View view, int accessibilityId) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The search runs only below API 29. On newer versions this always returns null.
        if (Build.VERSION.SDK_INT < 29) {
            Method method = AndroidComposeView.F1;
            // The reflected method is looked up once and cached in AndroidComposeView.F1 with
            // access enabled.
            if (method == null) {
                method = Class.forName("android.view.View").getDeclaredMethod("getAccessibilityViewId", null);
                AndroidComposeView.F1 = method;
                method.setAccessible(true);
            }
            if (Intrinsics.areEqual(method.invoke(view, null), accessibilityId)) {
                return view;
            }
            // The search is depth-first, and the first matching view wins.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View found = findViewByAccessibilityId(group.getChildAt(i), accessibilityId);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Synchronized so that only one executor is ever created. It has a single thread, so tasks run
     * one at a time in submission order.
     */
    public static synchronized Executor getBackgroundExecutor() {
        if (ComposeUtils.backgroundExecutor == null) {
            String ignored = ug7.a;
            ComposeUtils.backgroundExecutor = Executors.newSingleThreadExecutor(
                    new zy0("ExoPlayer:BackgroundExecutor", 1));
        }
        return ComposeUtils.backgroundExecutor;
    }

    public static final ai2 getBackspaceIcon() {
        // The icon is built once and cached in the static field.
        ai2 cached = autoMirroredBackspaceIcon;
        if (cached != null) {
            return cached;
        }
        zh2 builder = new zh2("AutoMirrored.Rounded.Backspace", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int ignored = uh7.a;
        km6 fill = new km6(as0.b);
        zh path = new zh(3);
        path.s(22.0F, 3.0F);
        path.q(7.0F, 3.0F);
        path.l(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
        path.q(0.37F, 11.45F);
        path.l(-0.22F, 0.34F, -0.22F, 0.77F, 0.0F, 1.11F);
        path.r(5.04F, 7.56F);
        path.l(0.36F, 0.52F, 0.9F, 0.88F, 1.59F, 0.88F);
        path.p(15.0F);
        path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.q(24.0F, 5.0F);
        path.l(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.i();
        path.s(18.3F, 16.3F);
        path.l(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
        path.q(14.0F, 13.41F);
        path.r(-2.89F, 2.89F);
        path.l(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
        path.l(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
        path.q(12.59F, 12.0F);
        path.q(9.7F, 9.11F);
        path.l(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
        path.l(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
        path.q(14.0F, 10.59F);
        path.r(2.89F, -2.89F);
        path.l(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
        path.l(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
        path.q(15.41F, 12.0F);
        path.r(2.89F, 2.89F);
        path.l(0.38F, 0.38F, 0.38F, 1.02F, 0.0F, 1.41F);
        path.i();
        zh2.d(builder, path.a, fill, null, 1.0F, 0, 2, 1.0F);
        return autoMirroredBackspaceIcon = builder.e();
    }

    public static final ai2 getDesktopWindowsIcon() {
        ai2 cached = desktopWindowsIcon;
        if (cached != null) {
            return cached;
        }
        zh2 builder = new zh2("Rounded.DesktopWindows", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int ignored = uh7.a;
        km6 fill = new km6(as0.b);
        zh path = new zh(3);
        path.s(21.0F, 2.0F);
        path.q(3.0F, 2.0F);
        path.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.y(12.0F);
        path.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.p(7.0F);
        path.y(2.0F);
        path.q(9.0F, 20.0F);
        path.l(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
        path.u(0.45F, 1.0F, 1.0F, 1.0F);
        path.p(6.0F);
        path.l(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        path.u(-0.45F, -1.0F, -1.0F, -1.0F);
        path.p(-1.0F);
        path.y(-2.0F);
        path.p(7.0F);
        path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.q(23.0F, 4.0F);
        path.l(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.i();
        path.s(20.0F, 16.0F);
        path.q(4.0F, 16.0F);
        path.l(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.q(3.0F, 5.0F);
        path.l(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
        path.p(16.0F);
        path.l(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.y(10.0F);
        path.l(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
        path.i();
        zh2.d(builder, path.a, fill, null, 1.0F, 0, 2, 1.0F);
        return desktopWindowsIcon = builder.e();
    }

    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        // Below API 31 the distance is always reported as 0.
        if (Build.VERSION.SDK_INT >= 31) {
            return pl1.a(edgeEffect);
        }
        return 0.0F;
    }

    public static boolean isShowingLayoutBounds() {
        try {
            // The SystemProperties class and its getBoolean method are found by reflection once
            // and cached on AndroidComposeView.
            if (AndroidComposeView.z1 == null) {
                AndroidComposeView.z1 = Class.forName("android.os.SystemProperties");
            }
            Method method = AndroidComposeView.A1;
            Boolean none = null;
            if (method == null) {
                Class systemProperties = AndroidComposeView.z1;
                AndroidComposeView.A1 = systemProperties != null
                        ? systemProperties.getDeclaredMethod("getBoolean", String.class, boolean.class)
                        : null;
            }
            Method getBoolean = AndroidComposeView.A1;
            Object value;
            if (getBoolean != null) {
                value = getBoolean.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                value = null;
            }
            // Only Boolean.TRUE counts. A null or non-Boolean value gives false.
            return Intrinsics.areEqual(value instanceof Boolean ? (Boolean) value : none, Boolean.TRUE);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged and
     * checked exceptions need no declaration. The return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
