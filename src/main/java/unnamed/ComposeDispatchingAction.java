/*
 * Kinds 5, 7, 16 and 17 of the R8-merged DispatchingAction, moved here whole (see README
 * "R8-merged bags"): Compose's paint layer drawing, graphics layer transform origin and the lazy
 * grid's line and item measuring.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Each kind value picks one behaviour in invoke. The types that first and second are cast to
 * depend on kind, so building an instance with the wrong pair for its kind only fails as a
 * ClassCastException when invoke runs.
 */
public final class ComposeDispatchingAction implements ContentLambda {

    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeDispatchingAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Pops up to the graph's start destination unless the current destination already
    // belongs to the hierarchy of the target graph.
    private final Object applyNavOptions(Object value) {
        NavNode destination = (NavNode) first;
        NavigationController controller = ((NavControllerHolder) second).controller;
        NavigationRequest request = (NavigationRequest) value;
        request.getClass();
        NavigationState state = request.state;
        // Index and depth are reset before any early return, so every path leaves them at zero.
        state.index = 0;
        state.depth = 0;
        if (destination instanceof NavNodeGroup) {
            int marker = NavNode.COMPANION_MARKER;
            // The loop walks the target's hierarchy. It stops as soon as a node equals the parent
            // of the current destination, and in that case no pop target is set. A null current
            // destination gives a null parent, and that never stops the loop.
            Iterator iterator = NavNodes.hierarchy(destination).iterator();
            NavNodeGroup currentParent;
            NavNode node;
            do {
                boolean hasNext = iterator.hasNext();
                currentParent = null;
                if (!hasNext) {
                    int groupMarker = NavNodeGroup.COMPANION_MARKER;
                    NavNodeGroup graph = controller.graph;
                    if (graph != null) {
                        // When nothing in the hierarchy matched, the last element of the sequence
                        // generated from the graph becomes the pop target, with replaced set to
                        // true. An empty sequence or a missing graph reports a failure and returns
                        // null instead of the unit result.
                        Iterator starts = SequenceBuilder.generate(graph, new FilterPredicate(21)).iterator();
                        if (starts.hasNext()) {
                            Object last = starts.next();
                            while (starts.hasNext()) {
                                last = starts.next();
                            }
                            request.target = ((NavNode) last).entryState.key;
                            request.replaced = true;
                            break;
                        }
                        Failures.noSuchElement("Sequence is empty.");
                        return null;
                    }
                    StateFailures.illegalState("You must call setGraph() before calling getGraph()");
                    return null;
                }
                node = (NavNode) iterator.next();
                NavNode current = controller.findNode();
                if (current != null) {
                    currentParent = current.parent;
                }
            } while (!Intrinsics.areEqual(node, currentParent));
        }
        return Unit.INSTANCE;
    }

    private final Object attachObserver(Object value) {
        ObserverHub hub = (ObserverHub) first;
        HubObserver observer = (HubObserver) second;
        EffectScope scope = (EffectScope) value;
        ObserverHub.attach(hub, observer);
        return new DetachLambda(16, observer);
    }

    private final Object createStateDisposable(Object value) {
        ValueState state = (ValueState) first;
        StateCallback callback = (StateCallback) second;
        EffectScope scope = (EffectScope) value;
        return new DispatchingLambda(9, state, callback);
    }

    private final Object bindLifecycleOwner(Object value) {
        NavControllerHolder holder = (NavControllerHolder) first;
        LifecycleProvider owner = (LifecycleProvider) second;
        EffectScope scope = (EffectScope) value;
        holder.getClass();
        owner.getClass();
        NavigationController controller = holder.controller;
        NavCallback callback = controller.callback;
        // Re-binding the same owner is skipped, so the callback is never added twice. The callback
        // is removed from the old owner's lifecycle before the new one is stored, so only one
        // lifecycle observes it.
        if (!owner.equals(controller.owner)) {
            LifecycleProvider previous = controller.owner;
            if (previous != null) {
                LifecycleTracker lifecycle = previous.lifecycle();
                if (lifecycle != null) {
                    lifecycle.removeObserver(callback);
                }
            }
            controller.owner = owner;
            owner.lifecycle().addObserver(callback);
        }
        return new ActionNodeOne(2);
    }

    private final Object placeShape(Object value) {
        ShapeHolder holder = (ShapeHolder) first;
        DrawCache placeable = (DrawCache) second;
        PlacementOps scope = (PlacementOps) value;
        boolean enabled = holder.enabled;
        float radius = holder.radius;
        if (enabled) {
            PlacementOps.drawRoundedRectPx(scope, placeable, scope.toPx(radius), scope.toPx(holder.size));
        } else {
            scope.drawRoundedRectDefault(placeable, scope.toPx(radius), scope.toPx(holder.size), 0.0F);
        }
        return Unit.INSTANCE;
    }

    private final Object placeOffset(Object value) {
        OffsetRectHolder holder = (OffsetRectHolder) first;
        DrawCache placeable = (DrawCache) second;
        PlacementOps scope = (PlacementOps) value;
        // The offset packs integer pixels: x in the high 32 bits and y in the low 32 bits.
        // Example: 0x0000000A_00000014 gives x 10 and y 20.
        long offset = ((SizeHolder) holder.offset.invoke(scope)).value;
        if (holder.filled) {
            PlacementOps.drawRectFill(scope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL));
        } else {
            PlacementOps.drawRectStroke(scope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
        }
        return Unit.INSTANCE;
    }

    private final Object placeStroke(Object value) {
        StrokeRectHolder holder = (StrokeRectHolder) first;
        DrawCache placeable = (DrawCache) second;
        PlacementOps scope = (PlacementOps) value;
        boolean filled = holder.filled;
        float radius = holder.radius;
        if (filled) {
            PlacementOps.drawRoundedRectPx(scope, placeable, scope.toPx(radius), scope.toPx(holder.size));
        } else {
            scope.drawRoundedRectDefault(placeable, scope.toPx(radius), scope.toPx(holder.size), 0.0F);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object resultValue) {
        int index = 0;
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        Object secondRef = this.second;
        Object firstRef = this.first;
        switch (this.kind) {
            case 5: {
                PaintLayer firstLayer = (PaintLayer) firstRef;
                PaintLayer secondLayer = (PaintLayer) secondRef;
                DrawScopeOps scope = (DrawScopeOps) resultValue;
                scope.getClass();
                LayerDrawing.drawLayers(scope, firstLayer, secondLayer);
                return unit;
            }
            case 7: {
                PivotHolder holder = (PivotHolder) firstRef;
                ValueState time = (ValueState) secondRef;
                LayerScope layer = (LayerScope) resultValue;
                layer.getClass();
                long pivot = holder.pivot;
                layer.setTransformOrigin(TransformOrigins.of(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 0xffffffffL))));
                // The rotation swings ±14 with a period of 0.9 time units.
                layer.setRotationZ(14.0F * (float) Math.sin(((Number) time.getValue()).floatValue() * 2.0F * 3.1415927F / 0.9F));
                return unit;
            }
            case 16: {
                GridLineProvider lines = (GridLineProvider) firstRef;
                GridMeasureState measure = (GridMeasureState) secondRef;
                GridLine line = lines.lineAt((Integer) resultValue);
                int itemIndex = line.firstIndex;
                List spans = line.spans;
                int size = spans.size();
                ArrayList list = new ArrayList<>(size);
                int count = spans.size();
                // Offset is the running sum of the spans before each item, so each item's
                // constraints start where the previous item ended. Example: spans [2, 1, 1] give
                // offsets 0, 2 and 3, with keys firstIndex, firstIndex + 1 and firstIndex + 2.
                int offset = 0;
                for (; index < count; index++) {
                    // The span is the low 32 bits of the packed value.
                    int span = (int) ((GridSpan) spans.get(index)).packedValue;
                    Integer key = itemIndex;
                    long constraints = measure.constraintsFor(offset, span);
                    ConstraintsValue value = new ConstraintsValue(constraints);
                    list.add(new ValuePair(key, value));
                    itemIndex++;
                    offset += span;
                }
                return list;
            }
            case 17: {
                GridMeasureState measure = (GridMeasureState) firstRef;
                GridItemFactory factory = (GridItemFactory) secondRef;
                int itemIndex = (Integer) resultValue;
                GridLineProvider lines = (GridLineProvider) measure.lineProvider;
                int spanCount = lines.spanCount;
                int span = lines.spanOf(itemIndex);
                // A single item is always measured starting at offset 0.
                return factory.createItem(itemIndex, measure.constraintsFor(0, span), 0, span, factory.layoutKey);
            }
        }
        return result;
    }
}
