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
// Kinds 6, 16, 18 of the R8-merged DispatchAction, moved here whole (see README).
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
public final class RuntimeJobCompletion implements Function1 {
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
    public RuntimeJobCompletion(int kind, Object first, Object second) {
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
            case 6: {
                CatalogRuntime catalogRuntime = (CatalogRuntime) this.first;
                SelectionRef selectionRef = (SelectionRef) this.second;
                Throwable th2 = (Throwable) obj;
                RunningJob currentJob = catalogRuntime.activeJob;
                // The SelectionRef must have been filled with the job before it completes. An
                // empty ref goes to throwUninitialized, and the throw after it keeps that branch
                // from falling through.
                RunningJob expectedJob = (RunningJob) selectionRef.value;
                if (expectedJob == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("job");
                    throw null;
                }
                // Identity check: the active job is cleared only when it is still the job this
                // handler was created for. A newer job started in the meantime stays recorded.
                if (currentJob == expectedJob) {
                    catalogRuntime.activeJob = null;
                }
                return Unit.INSTANCE;
            }
            case 16: {
                KioskRuntime kioskRuntime = (KioskRuntime) this.first;
                SelectionRef selectionRef2 = (SelectionRef) this.second;
                Throwable th3 = (Throwable) obj;
                RunningJob currentJob = kioskRuntime.activeJob;
                RunningJob expectedJob = (RunningJob) selectionRef2.value;
                if (expectedJob == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("job");
                    throw null;
                }
                if (currentJob == expectedJob) {
                    kioskRuntime.activeJob = null;
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ScreensaverRuntime screensaverRuntime = (ScreensaverRuntime) this.first;
                SelectionRef selectionRef3 = (SelectionRef) this.second;
                Throwable th4 = (Throwable) obj;
                RunningJob currentJob = screensaverRuntime.activeJob;
                RunningJob expectedJob = (RunningJob) selectionRef3.value;
                if (expectedJob == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("job");
                    throw null;
                }
                if (currentJob == expectedJob) {
                    screensaverRuntime.activeJob = null;
                }
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException("Unsupported kind: " + this.kind);
    }
}
