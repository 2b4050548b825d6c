/*
 * Runs one of sixteen bodies per call, chosen by kind. Each body casts the stored target and
 * extra, plus the two call arguments, to the types it expects. Most bodies take an xp2 and an
 * Integer bitmask, run their content only when xp2.R accepts the low bits, and otherwise call U.
 * Others forward to a screen function, adjust a float field, build an order line state, or add
 * text-classification entries. Every body returns the shared p59.a value, except case 2, which
 * returns whatever kd.a yields.
 */
// Kinds 0 of the R8-merged DeviceSettingsContent, moved here whole (see README).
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
public final class RequestStateContent implements Function2 {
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

    public RequestStateContent(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // The third argument is not used.
    public RequestStateContent(Object target, Object extra, int unused, int kind) {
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
            case 0: {
                final RequestState rs = (RequestState) t;
                final Function2 c = (Function2) ex;
                xp2 cc = (xp2) comp;
                final int flags = (Integer) result1;
                final int fbits = flags;
                // Bit 0 goes to R as an int, and the second argument is false only when the low
                // two bits equal 2; flags 2 gives R(0, false), 3 gives R(1, true) and 0 gives R(0,
                // true).
                boolean execute = (fbits & 1) != 0;
                boolean altBit = (fbits & 3) != 2;
                if (cc.R(execute ? 1 : 0, altBit)) {
                    // The Boolean read from rs.owner is recorded with c0 and given to g. A true
                    // value runs child c, while a false value takes the deactivation path, where
                    // g's result chooses the branch.
                    Boolean valObj = (Boolean) rs.owner.getValue();
                    boolean updated = valObj.booleanValue();
                    cc.c0(valObj);
                    boolean wasChanged = cc.g(updated);
                    if (updated) {
                        c.invoke(cc, 0);
                    } else {
                        // A nonzero cc.l makes sb1.a receive the message before the deactivation
                        // work continues.
                        int nc = cc.l;
                        if (nc != 0) {
                            sb1.a("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // Nothing more happens when S is set. Otherwise an unchanged value calls
                        // T, and a changed one calls ap.d(false), queues cv5.c on ap.b.H, passes
                        // G's g..h range and cc.s to dw.p, then calls G.t().
                        flag = cc.S;
                        if (!flag) {
                            if (!wasChanged) {
                                cc.T();
                            } else {
                                s48 sr = cc.G;
                                int s = sr.g;
                                int e = sr.h;
                                pb1 ap = cc.M;
                                ap.getClass();
                                ap.d(false);
                                cv5 op = cv5.c;
                                ap.b.H.Q(op);
                                dw.p(s, e, cc.s);
                                cc.G.t();
                            }
                        }
                    }
                    // y and z are cleared together only when G's index i equals z, so z = -1 marks
                    // that no target is pending.
                    if (cc.y) {
                        s48 crs = cc.G;
                        int ci = crs.i;
                        int targetIdx = cc.z;
                        if (ci == targetIdx) {
                            cc.z = -1;
                            cc.y = false;
                        }
                    }
                    // p(false) closes the group only on the R-true path; the skip path calls U
                    // instead.
                    cc.p(false);
                    return u;
                } else {
                    cc.U();
                }
                return u;
            }
        }
        return u;
    }
}
