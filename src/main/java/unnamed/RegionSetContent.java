/*
 * Runs one of sixteen bodies per call, chosen by kind. Each body casts the stored target and
 * extra, plus the two call arguments, to the types it expects. Most bodies take an xp2 and an
 * Integer bitmask, run their content only when xp2.R accepts the low bits, and otherwise call U.
 * Others forward to a screen function, adjust a float field, build an order line state, or add
 * text-classification entries. Every body returns the shared p59.a value, except case 2, which
 * returns whatever kd.a yields.
 */
// Kinds 10 of the R8-merged DeviceSettingsContent, moved here whole (see README).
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
public final class RegionSetContent implements Function2 {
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

    public RegionSetContent(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // The third argument is not used.
    public RegionSetContent(Object target, Object extra, int unused, int kind) {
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
            case 10: {
                final RegionSet rs2 = (RegionSet) t;
                Modifier map1 = (Modifier) ex;
                xp2 cmp3 = (Composer) comp;
                ((Integer) result1).getClass();
                // Uses va3.Q(1), unlike the 1 | 48 passed by the other forwarding cases.
                TableOrderBuilder.Content(rs2, map1, cmp3, RecomposeScopeImplKt.updateChangedFlags(1));
                return u;
            }
        }
        return u;
    }
}
