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
// Kinds 22, 23 of the R8-merged DispatchAction, moved here whole (see README).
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
import kotlin.Pair;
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
public final class LazyGridLineActions implements Function1 {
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
    public LazyGridLineActions(int kind, Object first, Object second) {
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
            case 22: {
                GridLineProvider lineProvider = (GridLineProvider) this.first;
                CellMeasurer cellMeasurer = (CellMeasurer) this.second;
                GridLine line = lineProvider.lineAt((Integer) obj);
                // Builds one (item index, constraints) pair per span in the line. Item indices
                // count up from the line's first index, and each span starts where the previous
                // ones end. For spans [1, 2, 1] from index 10, the pairs are (10, from 0 width 1),
                // (11, from 1 width 2) and (12, from 3 width 1).
                int i3 = line.firstIndex;
                List list = line.spans;
                ArrayList result = new ArrayList(list.size());
                int size = list.size();
                int i4 = 0;
                for (int i5 = 0; i5 < size; i5++) {
                    int i6 = (int) ((GridItemSpan) list.get(i5)).value;
                    result.add(new Pair(Integer.valueOf(i3), new PackedConstraints(cellMeasurer.childConstraints(i4, i6))));
                    i3++;
                    i4 += i6;
                }
                return result;
            }
            case 23: {
                CellMeasurer cellMeasurer2 = (CellMeasurer) this.first;
                LazyMeasureScope measureScope = (LazyMeasureScope) this.second;
                int intValue = (Integer) obj;
                GridLineProvider provider = (GridLineProvider) cellMeasurer2.lineProvider;
                int slotCount = provider.slotCount;
                // The item is measured with constraints for its own span count starting at slot 0,
                // together with the measure scope's slot key.
                int i7 = provider.spanOf(intValue);
                return measureScope.measureItem(intValue, cellMeasurer2.childConstraints(0, i7), 0, i7, measureScope.slotKey);
            }
            default:
                return null;
        }
    }
}
