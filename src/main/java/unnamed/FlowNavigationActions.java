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
// Kinds 28, default of the R8-merged DispatchAction, moved here whole (see README).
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
public final class FlowNavigationActions implements Function1 {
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
    public FlowNavigationActions(int kind, Object first, Object second) {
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
            case 28: {
                FlowManagerType parentFactory = (FlowManagerType) this.first;
                FlowController currentFlowState = ((FlowHost) this.second).controller;
                IndexTracker searchResult = (IndexTracker) obj;
                searchResult.getClass();
                TransitionRange range = searchResult.range;
                // Both transition counters are reset on every call, even when the flow type is not
                // a graph and the rest is skipped.
                range.enter = 0;
                range.exit = 0;
                if (parentFactory instanceof FlowGraph) {
                    int defaultId = FlowManagerType.DEFAULT_ID;
                    // If any node in the graph's hierarchy is the parent of the controller's
                    // current destination, the loop stops and the anchor stays unchanged.
                    Iterator it2 = FlowTree.hierarchy(parentFactory).iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            FlowManagerType currentFlowChild = (FlowManagerType) it2.next();
                            FlowManagerType current = currentFlowState.currentDestination();
                            if (Intrinsics.areEqual(currentFlowChild, current != null ? current.parent : null)) {
                                break;
                            }
                        } else {
                            int defaultStart = FlowGraph.DEFAULT_START;
                            FlowGraph graph = currentFlowState.graph;
                            // Once no ancestor matches, the controller must already have a graph,
                            // or failState is raised and null is returned.
                            if (graph == null) {
                                Preconditions.failState("You must call setGraph() before calling getGraph()");
                                return null;
                            }
                            // The sequence is walked to its last element, and that element's id
                            // becomes the anchor with changed set to true. An empty sequence
                            // raises noSuchElement and returns null.
                            Iterator it3 = Sequences.generate(graph, new IndexedSelector(26)).iterator();
                            if (!it3.hasNext()) {
                                DecodeFailure.noSuchElement("Sequence is empty.");
                                return null;
                            }
                            Object next = it3.next();
                            while (it3.hasNext()) {
                                next = it3.next();
                            }
                            searchResult.anchor = ((FlowManagerType) next).info.id;
                            searchResult.changed = true;
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                FlowNavigator navigator = (FlowNavigator) this.first;
                FlowEntry entry = (FlowEntry) this.second;
                EffectScope effectScope3 = (EffectScope) obj;
                // Any kind without its own case attaches the entry to the navigator. The
                // DetachAction of kind 16 holds the entry for the caller to detach later.
                FlowNavigator.attach(navigator, entry);
                return new DetachAction(16, entry);
            }
        }
    }
}
