/*
 * Runs one of sixteen bodies per call, chosen by kind. Each body casts the stored target and
 * extra, plus the two call arguments, to the types it expects. Most bodies take an xp2 and an
 * Integer bitmask, run their content only when xp2.R accepts the low bits, and otherwise call U.
 * Others forward to a screen function, adjust a float field, build an order line state, or add
 * text-classification entries. Every body returns the shared p59.a value, except case 2, which
 * returns whatever kd.a yields.
 */
// Kinds 1, 2, 3, 5, 6, 7, 8, 9, 12, 13, default of the R8-merged DeviceSettingsContent, moved here whole (see README).
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Groups several two-argument lambdas; {@code kind} selects which body runs.
 */
public final class ComposeLibraryContent implements Function2 {
    /**
     * Selects the body that o runs: 0 to 14 each have a case, and any other value runs the default
     * body.
     */
    public final int kind;
    /**
     * Each case casts target and extra to different types, so they must match what that kind
     * expects, or o throws ClassCastException.
     */
    public final Object target;
    public final Object extra;

    public ComposeLibraryContent(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // The third argument is not used.
    public ComposeLibraryContent(Object target, Object extra, int unused, int kind) {
        // Assigns the same fields as the three-argument constructor; only the argument order
        // differs.
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The first argument is usually an xp2 and the second an Integer bitmask, but cases 2, 8, 9,
     * 11, 12 and the default read other types from both.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int k = this.kind;
        final Object t = this.target;
        final Object ex = this.extra;
        final Object comp = composer;
        Object result1 = changed;
        Unit u = Unit.INSTANCE;
        boolean flag;
        switch (k) {
            case 1: {
                ow4 cc2 = (ow4) t;
                final nw4 k1 = (nw4) ex;
                xp2 cmp = (xp2) comp;
                final int f = (Integer) result1;
                boolean bit = (f & 1) != 0;
                boolean bx = (f & 3) != 2;
                if (cmp.R(bit ? 1 : 0, bx)) {
                    Object valObj2 = cc2.b.c();
                    pw4 ss = (pw4) valObj2;
                    // k1.c caches a position in ss. It is searched again with ss.e when it is at
                    // or past ss.b(), or when the key there differs from k1.a. For example, c = 5
                    // with b() = 3 fails the bound; if e returns 1, c becomes 1, while -1 leaves c
                    // unchanged.
                    int idx = k1.c;
                    Object k2 = k1.a;
                    boolean fb = true;
                    int limit = ss.b();
                    if (idx >= limit) {
                        fb = false;
                    } else {
                        Object keyAt = ss.a(idx);
                        fb = keyAt.equals(k2);
                    }
                    if (!fb) {
                        idx = ss.e(k2);
                        if (idx != -1) {
                            k1.c = idx;
                        }
                    }
                    // Both branches open a group with their own a0 key and close it with p(false),
                    // so groups stay balanced whether or not r73.f runs.
                    if (idx != -1) {
                        cmp.a0(-1664741271);
                        r73.f(ss, cc2.a, idx, k1.a, cmp, 0);
                        cmp.p(false);
                    } else {
                        cmp.a0(-1664505826);
                        cmp.p(false);
                    }
                    // A new EffectLambda is built and stored with j0 only when h reports k1
                    // changed or slot O holds the ob1.a marker; otherwise the stored one is
                    // reused.
                    boolean changed1 = cmp.h(k1);
                    Object val3 = cmp.O();
                    if (changed1 || val3 == Composer.Companion.getEmpty()) {
                        val3 = new EffectLambda(7, k1);
                        cmp.j0(val3);
                    }
                    Function1 fn = (Function1) val3;
                    x93.g(k2, fn, cmp);
                } else {
                    cmp.U();
                }
                return u;
            }
            case 2: {
                // Not gated by R: builds tw4 from the target and the fd8 argument, and returns
                // kd.a's result for it and ck.a.
                ow4 cc = (ow4) t;
                sw4 kd = (sw4) ex;
                fd8 sc = (fd8) comp;
                fe1 ck = (fe1) result1;
                return kd.a(new tw4(cc, sc), ck.a);
            }
            case 3: {
                fa1 ct = (fa1) t;
                hy4 fn2 = (hy4) ex;
                xp2 comp2 = (xp2) comp;
                final int b = (Integer) result1;
                // Passes b & 1 straight to R, which is the same 0 or 1 the other cases derive from
                // a boolean.
                if (comp2.R(b & 1, (b & 3) != 2)) {
                    ct.e(fn2, comp2, 0);
                } else {
                    comp2.U();
                }
                return u;
            }
            case 5: {
                final im5 im = (im5) t;
                fa1 ecs = (fa1) ex;
                final xp2 cmp2 = (xp2) comp;
                final int res = (Integer) result1;
                boolean bit2 = (res & 1) != 0;
                boolean b2 = (res & 3) != 2 ? true : false;
                if (cmp2.R(bit2 ? 1 : 0, b2)) {
                    // Builds three hs6 values from the same im5 in a fixed order and passes them
                    // with ecs to wk9.b.
                    hs6[] tmp = new hs6[3];
                    tmp[0] = o65.a.a(im);
                    tmp[1] = t35.a.a(im);
                    tmp[2] = x35.a.a(im);
                    wk9.b(tmp, ecs, cmp2, 8);
                } else {
                    cmp2.U();
                }
                return u;
            }
            case 6: {
                HostState obj = (HostState) t;
                fa1 child = (fa1) ex;
                xp2 c3 = (xp2) comp;
                ((Integer) result1).getClass();
                ConnectionManagerKt.HostContent(obj, child, c3, RecomposeScopeImplKt.updateChangedFlags(1 | 48));
                return u;
            }
            case 7: {
                final im5 im = (im5) t;
                ki cc = (ki) ex;
                xp2 c4 = (xp2) comp;
                int w3 = (Integer) result1;
                boolean bb = (w3 & 1) != 0;
                boolean bx2 = (w3 & 3) != 2;
                if (c4.R(bb ? 1 : 0, bx2)) {
                    // getClass throws if im.Y is null before the cast to ua1 reaches c0.
                    um5 cache = im.Y;
                    cache.getClass();
                    ((ua1) cache).c0.j(cc, im, c4, 0);
                } else {
                    c4.U();
                }
                return u;
            }
            case 8: {
                final mq5 nco = (mq5) t;
                jq5 pass = (jq5) ex;
                ff0 pin = (ff0) comp;
                ys2 rad = (ys2) result1;
                ku4 owner = nco.r0;
                // Only when owner.J() is true are pin and rad stored and block S0 run for nco with
                // pass through the snapshot observer. P0 ends false after that work and true when
                // it was skipped.
                if (owner.J()) {
                    nco.M0 = pin;
                    nco.L0 = rad;
                    ny5 so = nu4.a(owner).getSnapshotObserver();
                    iq5 block = mq5.S0;
                    so.a.g(nco, block, pass);
                    nco.P0 = false;
                } else {
                    nco.P0 = true;
                }
                return u;
            }
            case 9: {
                final qb7 dec = (qb7) t;
                final ay4 cal = (ay4) ex;
                final float left2 = ((Float) comp).floatValue();
                ((Float) result1).getClass();
                // Feeds the gap between the new value and X through cal.b.a and adds the result to
                // X; with X = 10 and left2 = 15, if a(5) returns 5, X becomes 15.
                float px = left2 - dec.X;
                float np = cal.b.a(px);
                dec.X = dec.X + np;
                return u;
            }
            case 12: {
                final qb7 dec2 = (qb7) t;
                final lt7 ag = (lt7) ex;
                final float value = ((Float) comp).floatValue();
                ((Float) result1).getClass();
                // X becomes old + ag.a(value - old); with X = 4 and value 10, if ag.a(6) returns
                // 3, X becomes 7.
                float old = dec2.X;
                dec2.X = ag.a(value - old) + old;
                return u;
            }
            case 13: {
                Modifier tag = (Modifier) t;
                fa1 action = (fa1) ex;
                xp2 c5 = (xp2) comp;
                ((Integer) result1).getClass();
                GroupingFunctions.Group(tag, action, c5, RecomposeScopeImplKt.updateChangedFlags(1 | 48));
                return u;
            }
            default: {
                final wm8 boundsSel = (wm8) t;
                CoroutineScope entrySet = (CoroutineScope) ex;
                vk8 vm3 = (vk8) comp;
                Context ctx = (Context) result1;
                // Gathers the flag j(), optional text Y from m(), and optional position w used by
                // the cache check below.
                boolean state = boundsSel.j();
                xj supportsChart = boundsSel.m();
                String zoomChart;
                if (supportsChart != null) {
                    zoomChart = supportsChart.Y;
                } else {
                    zoomChart = null;
                }
                ao8 supportsZoom = boundsSel.w;
                if (supportsZoom != null) {
                    long val33 = supportsZoom.a;
                    ws5 im = boundsSel.b;
                    // The packed long holds two ints in its high and low 32 bits; each is mapped
                    // through b.s and repacked by ha3.b into a new ao8.
                    long pk = ha3.b(im.s((int) (val33 >> 32)), im.s((int) (val33 & 0xFFFFFFFFL)));
                    supportsZoom = new ao8(pk);
                } else {
                    supportsZoom = null;
                }
                c66 ss2 = boundsSel.j;
                // action.b(vm3) runs on every path, either alone or between the first cached entry
                // and the remaining ones.
                ResumableTask action = new ResumableTask(boundsSel, entrySet, ctx, 13);
                ga8 ignored = d66.a;
                // The cache is used only when text, position and j all exist. Otherwise only
                // action runs, and re3.t is still called when both text and position exist.
                if (zoomChart != null && supportsZoom != null && ss2 != null) {
                    long fx = supportsZoom.a;
                    Object servicesApi = ss2.h;
                    sl5 mx = ss2.e;
                    tk8 cached;
                    // Cached data is read only when mx.g() is true, and mx is then cleared with
                    // i(null) even when the entry is rejected.
                    if (!mx.g()) {
                        cached = null;
                    } else {
                        cached = (tk8) ss2.g.getValue();
                        boolean good = true;
                        if (cached != null) {
                            // A cached entry survives only if its position b equals fx under ao8.b
                            // and its text a matches zoomChart under x93.v.
                            boolean posMatch = ao8.b(fx, cached.b);
                            if (!posMatch) {
                                good = false;
                            } else {
                                boolean textMatch = Intrinsics.areEqual(zoomChart, cached.a);
                                if (!textMatch) {
                                    good = false;
                                }
                            }
                            if (!good) {
                                cached = null;
                            }
                        }
                        mx.i(null);
                    }
                    if (cached == null) {
                        action.b(vm3);
                    } else {
                        ArrayList list = cached.d;
                        TextClassification entry = cached.c;
                        List pushList = entry.getActions();
                        // With actions, entry 0 pairs action index 0 with list.get(0). Without
                        // actions, an entry at index -1 is added only if the classification has an
                        // icon or non-empty label and also an intent or click listener.
                        if (!pushList.isEmpty()) {
                            Drawable first = (Drawable) list.get(0);
                            ll8 pb = new ll8(servicesApi, entry, 0, first);
                            vm3.a.a(pb);
                        } else if ((entry.getIcon() != null || !TextUtils.isEmpty(entry.getLabel())) && (entry.getIntent() != null || entry.getOnClickListener() != null)) {
                            Drawable val = entry.getIcon();
                            ll8 node = new ll8(servicesApi, entry, -1, val);
                            vm3.a.a(node);
                        }
                        // Runs between the first entry and the rest, so its entries land in that
                        // position in vm3.a.
                        action.b(vm3);
                        List ac = entry.getActions();
                        int lim = ac.size();
                        int ix = 0;
                        // Index 0 is skipped because it was added above; list needs a drawable for
                        // every action index, or get throws.
                        while (ix < lim) {
                            RemoteAction remoteAction = (RemoteAction) ac.get(ix);
                            if (ix > 0) {
                                Drawable ic = (Drawable) list.get(ix);
                                ll8 q = new ll8(servicesApi, entry, ix, ic);
                                vm3.a.a(q);
                            }
                            ix = ix + 1;
                        }
                    }
                    // Called after all entries, with the repacked position rather than w's
                    // original value.
                    re3.t(vm3, ctx, state, zoomChart, supportsZoom.a);
                } else {
                    action.b(vm3);
                    if (zoomChart != null && supportsZoom != null) {
                        re3.t(vm3, ctx, state, zoomChart, supportsZoom.a);
                    }
                }
                return u;
            }
        }
    }
}
