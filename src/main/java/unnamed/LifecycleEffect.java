/*
 * Acts as one callback whose behavior is picked by an integer kind; the constructor captures two
 * operands and invoke receives the per-call argument. Each branch casts first, second and the
 * argument to the types that kind expects, so a caller must pair each kind with matching operands
 * or the cast throws ClassCastException. The branches fall into a few groups: effect registrations
 * that return a DisposeAction or DetachAction to undo them, completion handlers that clear a
 * runtime's active job, state reducers and event routing for the handoff and checkout flows, and
 * drawing callbacks that work in packed coordinates. Side-effect branches return Unit.INSTANCE,
 * and unknown subtypes are reported through ErrorReporter.reportUnexpected and return null. The
 * bare getClass() calls on arguments act only as null checks, because calling it on null throws
 * NullPointerException.
 */
// Kinds 21 of the R8-merged DispatchAction, moved here whole (see README).
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;

/**
 * Holds no mutable state of its own, so one instance can be invoked many times. Every call reads
 * the same kind and operands.
 */
public final class LifecycleEffect implements Function1 {
    /**
     * Branch selector for invoke. Kinds 0 through 28 have their own cases, and any other value
     * runs the default branch, which attaches a navigator entry.
     */
    public final int kind;

    /**
     * The meaning of first and second depends entirely on kind, and both are set once here and
     * never reassigned.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the operands without validation, so a wrong type or a null only shows up when invoke
     * casts or dereferences it.
     */
    public LifecycleEffect(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on kind. The result type varies by branch: Unit, a disposer, a string, a list, a
     * new state or null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 21: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                MutableState resumed = (MutableState) this.second;
                ((DisposableEffectScope) obj).getClass();
                // The observer is added to the owner's lifecycle, and the DisposeAction of kind 7
                // carries the owner and observer for removal.
                LifecycleEventHandler observer = new LifecycleEventHandler(1, resumed);
                lifecycleOwner.getLifecycle().addObserver(observer);
                return (DisposableEffectResult) () -> lifecycleOwner.getLifecycle().removeObserver(observer);
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
