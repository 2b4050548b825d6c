/*
 * Runs the body chosen by kind, casting the stored target and extra, plus the two call arguments,
 * to the types it expects. Kept here: kind 4, the device settings screen on the local till with
 * its refund action; R8's other bodies (library composables, order lines, text classification)
 * moved out whole (README).
 */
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
public final class DeviceSettingsContent implements Function2 {
    /**
     * Selects the body that invoke runs: 4 has its case, any other value throws.
     */
    public final int kind;
    /**
     * Each case casts target and extra to different types, so they must match what that kind
     * expects, or o throws ClassCastException.
     */
    public final Object target;
    public final Object extra;

    public DeviceSettingsContent(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // The third argument is not used.
    public DeviceSettingsContent(Object target, Object extra, int unused, int kind) {
        // Assigns the same fields as the three-argument constructor; only the argument order
        // differs.
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 4 (the device settings screen's content) takes the composer and an Integer bitmask;
     * R8's other cases moved out whole (README).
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
            case 4: {
                KioskDevice dev = (KioskDevice) t;
                Function0 vm = (Function0) ex;
                final Composer invoke = (Composer) comp;
                ((Integer) result1).getClass();
                // The Integer argument is only null-checked by getClass; the screen receives its
                // own flag value from updateChangedFlags(1 | 48).
                ConnectionSettingsKt.DeviceSettingsScreen(dev, vm, invoke, RecomposeScopeImplKt.updateChangedFlags(1 | 48));
                return u;
            }
            default:
                throw new IllegalStateException("unknown kind");
        }
    }
}
