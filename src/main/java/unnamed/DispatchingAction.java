/*
 * Holds a kind code and two captured objects, and its invoke method switches on the kind to run
 * one of many small callbacks against the single argument it receives. The callbacks clear job
 * references, persist a printer host, draw an animated face or an edge indicator, configure a
 * graphics layer, route setup-screen events, and register observers or listeners. Both captured
 * fields are read once at the top of invoke and cast to the types the chosen kind expects, and the
 * argument is cast the same way. Kinds 22 to 28 delegate to private helpers. Any kind without its
 * own case reaches the default branch, which forwards a selection payload.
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
 * ClassCastException when invoke runs. Compose's layer and lazy grid kinds stand in
 * ComposeDispatchingAction.
 */
public final class DispatchingAction implements ContentLambda {

    /**
     * Selects the branch in invoke. Values with no case of their own, including negative ones and
     * gaps such as 5 or 7, reach the default branch rather than failing.
     */
    public final int kind;
    /**
     * Captured per instance and never reassigned, so every invoke call on one instance sees the
     * same pair of objects.
     */
    public final Object first;
    public final Object second;

    public DispatchingAction(int kind, Object first, Object second) {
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
        // Resets the request state's index and depth before deciding whether a pop target is
        // needed, so a request that ends with no pop still carries zeroed values.
        state.index = 0;
        state.depth = 0;
        // Only a group destination is checked. For any other node type the request keeps just the
        // reset state and the method returns Unit.
        if (destination instanceof NavNodeGroup) {
            int marker = NavNode.COMPANION_MARKER;
            Iterator iterator = NavNodes.hierarchy(destination).iterator();
            NavNodeGroup currentParent;
            NavNode node;
            // Walks the nodes yielded by the destination's hierarchy sequence and stops as soon as
            // one equals the parent of the controller's current node. A match means no pop target
            // is set.
            do {
                boolean hasNext = iterator.hasNext();
                // Cleared on every pass so that, when the controller has no current node, the
                // comparison is against null and the loop keeps walking.
                currentParent = null;
                // The hierarchy ran out without a match, so the pop target is derived from the
                // controller's graph instead.
                if (!hasNext) {
                    int groupMarker = NavNodeGroup.COMPANION_MARKER;
                    NavNodeGroup graph = controller.graph;
                    if (graph != null) {
                        // Drains the filtered sequence to its last element. Only that element's
                        // entry key is used as the pop target, and replaced is set before the loop
                        // is left.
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
                        // A graph whose filtered sequence yields nothing is reported as no such
                        // element, and null is returned if the helper returns normally.
                        Failures.noSuchElement("Sequence is empty.");
                        return null;
                    }
                    // Reached when the controller has no graph yet. This check happens only on the
                    // no-match path, so a matching hierarchy never needs a graph.
                    StateFailures.illegalState("You must call setGraph() before calling getGraph()");
                    return null;
                }
                node = (NavNode) iterator.next();
                // The current node is fetched again on every iteration rather than once before the
                // loop.
                NavNode current = controller.findNode();
                if (current != null) {
                    currentParent = current.parent;
                }
            } while (!Intrinsics.areEqual(node, currentParent));
        }
        return Unit.INSTANCE;
    }

    /**
     * Attaches the observer to the hub immediately and returns a kind-16 DetachLambda built around
     * the same observer. The caller keeps that result as the handle for this attachment.
     */
    private final Object attachObserver(Object value) {
        ObserverHub hub = (ObserverHub) first;
        HubObserver observer = (HubObserver) second;
        EffectScope scope = (EffectScope) value;
        ObserverHub.attach(hub, observer);
        return new DetachLambda(16, observer);
    }

    /**
     * No registration happens here. It only returns a kind-9 DispatchingLambda that captures the
     * state and the callback.
     */
    private final Object createStateDisposable(Object value) {
        ValueState state = (ValueState) first;
        StateCallback callback = (StateCallback) second;
        EffectScope scope = (EffectScope) value;
        return new DispatchingLambda(9, state, callback);
    }

    /**
     * Moves the controller's single callback between lifecycle owners. When the new owner differs,
     * the callback is removed from the previous owner's lifecycle (if that owner and its lifecycle
     * exist) and is then added to the new owner's lifecycle. An equal owner changes nothing.
     */
    private final Object bindLifecycleOwner(Object value) {
        NavControllerHolder holder = (NavControllerHolder) first;
        LifecycleProvider owner = (LifecycleProvider) second;
        EffectScope scope = (EffectScope) value;
        // These calls throw for a null holder or owner before any controller state is touched.
        holder.getClass();
        owner.getClass();
        NavigationController controller = holder.controller;
        NavCallback callback = controller.callback;
        if (!owner.equals(controller.owner)) {
            LifecycleProvider previous = controller.owner;
            if (previous != null) {
                LifecycleTracker lifecycle = previous.lifecycle();
                if (lifecycle != null) {
                    lifecycle.removeObserver(callback);
                }
            }
            // The owner field is replaced before the observer is added, so a failing addObserver
            // still leaves the new owner recorded.
            controller.owner = owner;
            owner.lifecycle().addObserver(callback);
        }
        // The return value does not depend on whether the owner changed.
        return new ActionNodeOne(2);
    }

    /**
     * Converts the holder's radius and size to pixels and draws a rounded rect for the placeable.
     * The enabled flag chooses the pixel helper, and otherwise the default variant is called with
     * a trailing 0.
     */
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
        // The offset function returns a packed long whose high 32 bits hold x and low 32 bits hold
        // y as ints. For example, 0x0000000A00000014 gives x 10 and y 20.
        long offset = ((SizeHolder) holder.offset.invoke(scope)).value;
        // Filled chooses the fill helper. Otherwise the stroke helper gets the same x and y plus
        // fixed extra arguments null and 12.
        if (holder.filled) {
            PlacementOps.drawRectFill(scope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL));
        } else {
            PlacementOps.drawRectStroke(scope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same drawing as placeShape, but the branch is chosen by the holder's filled flag instead of
     * enabled.
     */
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

    /**
     * Most kinds return Unit after a side effect. Registration kinds return a new lambda or
     * holder, and kind 0 returns whatever commit yields. A branch whose no-match helper returns
     * normally ends with null.
     */
    @Override
    public final Object invoke(Object resultValue) {
        int index = 0;
        // Stays null unless a branch assigns Unit. It is the value returned after a no-match
        // failure helper returns instead of throwing.
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        Object secondRef = this.second;
        Object firstRef = this.first;
        switch (this.kind) {
            case 0: {
                CacheStore store = (CacheStore) firstRef;
                VmHolder holder = (VmHolder) secondRef;
                // Unboxes the argument as a Long, so a null argument fails here before commit
                // runs.
                return store.commit((Long) resultValue, holder.chunkSize);
            }
            case 1: {
                KioskCatalogRepository repository = (KioskCatalogRepository) firstRef;
                ObjectHolder jobRef = (ObjectHolder) secondRef;
                Throwable error = (Throwable) resultValue;
                // Compares references, so the repository's job is cleared only if it is still the
                // job recorded in the holder. A newer job stored in the meantime keeps its
                // reference.
                JobHandle currentJob = repository.job;
                Object jobObj = jobRef.value;
                // A holder whose job was never set is reported as uninitialized. The throw null
                // that follows fails with a NullPointerException if the helper returns.
                if (jobObj == null) {
                    Checks.uninitialized("job");
                    throw null;
                }
                if (currentJob == (JobHandle) jobObj) {
                    repository.job = null;
                }
                return unit;
            }
            case 2: {
                PollingDelegate target = (PollingDelegate) firstRef;
                PollingDelegate source = (PollingDelegate) secondRef;
                ((PollStep) resultValue).getClass();
                // Copies the source's value into the target only when the two differ by !=, so an
                // unchanged value causes no set call.
                if (target.value() != source.value()) {
                    target.setValue(source.value());
                }
                return unit;
            }
            case 3: {
                KioskSession session = (KioskSession) firstRef;
                KeyedTextStore store = (KeyedTextStore) secondRef;
                String host = (String) resultValue;
                // A null host throws here, before the bridge or the store is touched.
                host.getClass();
                BridgeDiscovery bridge = session.pairingCodes;
                if (bridge != null) {
                    // The bridge receives the raw host exactly as passed, while only the stored
                    // copy below is trimmed.
                    bridge.setHost(host);
                }
                store.getClass();
                String trimmedHost = StringsKt.trim((CharSequence) host).toString();
                // An empty or whitespace-only host takes the removeText path with just the key.
                // Otherwise the trimmed host is written as the entry. The port entry is written in
                // both cases.
                if (trimmedHost.length() == 0) {
                    store.removeText("kiosk.receipt.printer.host");
                } else {
                    store.storeText("kiosk.receipt.printer.host", trimmedHost);
                }
                // The port text is the decimal string of 9100 and is written unconditionally, even
                // when the host entry was just removed.
                store.storeText("kiosk.receipt.printer.port", String.valueOf(9100));
                return unit;
            }
            case 4: {
                PreferenceHolder holder = (PreferenceHolder) firstRef;
                MutableValue field = (MutableValue) secondRef;
                boolean checked = (Boolean) resultValue;
                // The switch value is not applied directly. The holder and checked flag are
                // wrapped in a kind-2 SwitchCallable and stored in the field for later use.
                field.setValue(new SwitchCallable(holder, checked, 2));
                return unit;
            }
            case 6: {
                Mood mood = (Mood) firstRef;
                ValueState time = (ValueState) secondRef;
                DrawScopeOps scope = (DrawScopeOps) resultValue;
                scope.getClass();
                // Phase is the time state plus 0.5. The blink cycle repeats every 4.2 phase units,
                // offset by 1.7.
                double phase = ((Number) time.getValue()).floatValue() + 0.5;
                double blinkPhase = (1.7 + phase) % 4.2;
                float openness;
                // Only the first 0.14 of each cycle blinks. Openness is |cos(blinkPhase / 0.14 *
                // π)|, so it falls from 1 to 0 at 0.07 and returns to 1 at 0.14. For example,
                // phase 2.5 gives blinkPhase 0 and openness 1.
                if (blinkPhase < 0.14) {
                    openness = (float) Math.abs(Math.cos(blinkPhase / 0.14 * 3.141592653589793));
                } else {
                    openness = 1.0F;
                }
                double angle = phase * 2.0 * 3.141592653589793;
                // A slow sway with period 5 phase units and amplitude 0.08 that several moods add
                // to their first float.
                float wobble = (float) Math.sin(angle / 5.0) * 0.08F;
                boolean isNeutral = mood instanceof NeutralMood;
                FlatMouth flatMouth = FlatMouth.INSTANCE;
                ClosedEye closedEye = ClosedEye.INSTANCE;
                FaceExpression expression;
                // Each mood builds a FaceExpression from an eye shape, four floats and a mouth
                // shape. The floats are read back later as pupilX, pupilY, browLift and browTilt
                // to place the pupils and tilt the brows.
                if (isNeutral) {
                    OpenEye eye = new OpenEye(openness);
                    SmileMouth mouth = new SmileMouth(0.12F);
                    expression = new FaceExpression(eye, 0.95F + wobble, 0.55F, 1.0F, -4.0F, mouth);
                } else if (mood instanceof GlanceMood) {
                    OpenEye eye = new OpenEye(openness);
                    GlanceMood glance = (GlanceMood) mood;
                    float lookX = glance.lookX + wobble;
                    float lookY = glance.lookY;
                    SmileMouth mouth = new SmileMouth(0.05F);
                    expression = new FaceExpression(eye, lookX, lookY, 0.4F, 0.0F, mouth);
                } else if (Intrinsics.areEqual(mood, LaughMood.INSTANCE)) {
                    // Oscillates between -0.4 and -0.8. For example, sin(angle / 1.4) = 1 gives
                    // -0.4 - 1 * 0.4 = -0.8.
                    float browLift = -0.4F - ((float) Math.sin(angle / 1.4) * 0.5F + 0.5F) * 0.4F;
                    SmileMouth mouth = new SmileMouth(0.1F);
                    expression = new FaceExpression(closedEye, 0.0F, 0.0F, browLift, 8.0F, mouth);
                } else if (mood instanceof AttentiveMood) {
                    OpenEye eye = new OpenEye(openness);
                    AttentiveMood attentive = (AttentiveMood) mood;
                    float lookX = attentive.lookX;
                    float lookY = attentive.lookY;
                    SmileMouth mouth = new SmileMouth(0.85F);
                    expression = new FaceExpression(eye, lookX, lookY, 1.4F, -6.0F, mouth);
                } else if (mood instanceof TiredMood) {
                    // Narrows the open eye to 90 percent of the current blink openness.
                    OpenEye eye = new OpenEye(openness * 0.9F);
                    expression = new FaceExpression(eye, wobble * 0.5F + 0.8F, 0.55F, 0.3F, 16.0F, flatMouth);
                } else {
                    // A mood outside the six handled kinds goes to the no-match helper, and invoke
                    // returns null if that helper returns.
                    if (!(mood instanceof SurprisedMood)) {
                        WhenErrors.noMatch();
                        return result;
                    }
                    OpenEye eye = new OpenEye(openness);
                    RoundMouth mouth = new RoundMouth();
                    expression = new FaceExpression(eye, wobble * 0.5F + 0.95F, 0.4F, 0.6F, 9.0F, mouth);
                }
                ValueTriple[] eyes = new ValueTriple[2];
                // Width is the float in the high 32 bits of the packed size. Height is never read,
                // so every face measurement scales with width alone.
                float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                Float one = 1.0F;
                // With width 200 the left eye has diameter 60, pupil 27 and centre (70, 80). The
                // right eye has diameter 68, pupil 30 and centre (132, 74).
                Float leftDiameter = 0.3F * width;
                Float leftPupil = 0.135F * width;
                long leftCenter = (long) Float.floatToRawIntBits(width * 0.35F) << 32
                        | Float.floatToRawIntBits(width * 0.4F) & 0xffffffffL;
                PackedOffset leftOffset = new PackedOffset(leftCenter);
                eyes[0] = new ValueTriple(leftDiameter, leftPupil, leftOffset);
                float rightEyeDiameter = 0.34F * width;
                Float rightDiameter = rightEyeDiameter;
                Float rightPupil = 0.15F * width;
                float rightEyeX = 0.66F * width;
                long rightXBits = Float.floatToRawIntBits(rightEyeX);
                int rightYBits = Float.floatToRawIntBits(0.37F * width);
                PackedOffset rightOffset = new PackedOffset(rightYBits & 0xffffffffL | rightXBits << 32);
                eyes[1] = new ValueTriple(rightDiameter, rightPupil, rightOffset);
                Iterator iterator = CollectionsKt.listOf(eyes).iterator();
                int eyeIndex = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = eyeIndex + 1;
                        // Guards the running index against int overflow before it is used to pick
                        // the chevron direction.
                        if (eyeIndex < 0) {
                            CollectionHelpers.indexOverflow();
                            throw null;
                        }
                        ValueTriple eye = (ValueTriple) next;
                        float diameter = ((Number) eye.first).floatValue();
                        float pupilSize = ((Number) eye.second).floatValue();
                        long center = ((PackedOffset) eye.third).packed;
                        EyeShape eyeShape = expression.eye;
                        if (eyeShape instanceof OpenEye) {
                            // Clamped at 0.08 so that neither the vertical scale nor the division
                            // by open in the shadow offset reaches zero. For example, openness 0
                            // becomes 0.08.
                            float open = Math.max(0.08F, ((OpenEye) eyeShape).openness);
                            int xBits = (int) (center >> 32);
                            float centerX = Float.intBitsToFloat(xBits);
                            float halfWidth = diameter / 2.0F;
                            // The eye oval spans the full diameter horizontally and diameter *
                            // open vertically. With width 200 and open 1, the left eye's bounds
                            // are (40, 50, 100, 110).
                            float left = centerX - halfWidth;
                            int yBits = (int) (center & 0xffffffffL);
                            float centerY = Float.intBitsToFloat(yBits);
                            float halfHeight = diameter * open / 2.0F;
                            float top = centerY - halfHeight;
                            float right = Float.intBitsToFloat(xBits) + halfWidth;
                            float bottom = Float.intBitsToFloat(yBits) + halfHeight;
                            DrawingContext context = scope.drawContext();
                            long savedSize = context.getSize();
                            // Saves the canvas so that the vertical squash applied around the eye
                            // centre affects only the shadow and is undone in finally before the
                            // white oval is drawn.
                            context.getCanvas().save();
                            long black;
                            try {
                                ((CanvasTransform) context.transform).scale(1.0F, open, center);
                                // With width 200 the shadow radius on the left eye is 30 + 6 = 36,
                                // and the middle gradient stop falls at 30 / 36 ≈ 0.83. The
                                // downward offset is divided by open so that it ends up at 0.012 *
                                // width after the squash.
                                float shadowRadius = 0.03F * width + halfWidth;
                                long shadowCenter = PackedOffset.plus(center,
                                        (long) Float.floatToRawIntBits(0.0F) << 32
                                        | Float.floatToRawIntBits(0.012F * width / open) & 0xffffffffL);
                                Float start = 0.0F;
                                black = ColorValue.BLACK;
                                long innerColor = ColorValue.withAlpha(0.28F, black);
                                ColorValue innerValue = new ColorValue(innerColor);
                                ValuePair innerStop = new ValuePair(start, innerValue);
                                Float middle = halfWidth / shadowRadius;
                                long middleColor = ColorValue.withAlpha(0.2F, black);
                                ColorValue middleValue = new ColorValue(middleColor);
                                ValuePair middleStop = new ValuePair(middle, middleValue);
                                long transparent = ColorValue.TRANSPARENT;
                                ColorValue transparentValue = new ColorValue(transparent);
                                scope.drawCircleBrush(BrushFactory.radialGradientStops(
                                        new ValuePair[]{innerStop, middleStop, new ValuePair(one, transparentValue)},
                                        shadowCenter, shadowRadius), shadowRadius, shadowCenter);
                            } finally {
                                DrawHelpers.restore(context, savedSize);
                            }
                            ColorValue[] whiteColors = new ColorValue[2];
                            long white = ColorValue.WHITE;
                            whiteColors[0] = new ColorValue(white);
                            long edgeColor = ColorMath.fromArgb(4292598747L);
                            whiteColors[1] = new ColorValue(edgeColor);
                            List whiteList = CollectionsKt.listOf(whiteColors);
                            // The white gradient centre is placed within the eye bounds by the
                            // lerp helper using fractions 0.4 across and 0.35 down, and its radius
                            // is 0.7 of the diameter.
                            float gradientX = DrawHelpers.lerp(right, left, 0.4F, left);
                            float gradientY = DrawHelpers.lerp(bottom, top, 0.35F, top);
                            scope.drawOvalBrush(BrushFactory.radialGradient(whiteList,
                                    (long) Float.floatToRawIntBits(gradientX) << 32
                                    | Float.floatToRawIntBits(gradientY) & 0xffffffffL, diameter * 0.7F),
                                    (long) Float.floatToRawIntBits(left) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(right - left) << 32
                                    | Float.floatToRawIntBits(bottom - top) & 0xffffffffL, FillStyle.INSTANCE);
                            // Builds an oval path over the same bounds, creating the RectF lazily
                            // on first use, so the pupil and glint can be clipped to the eye
                            // shape.
                            PathWrapper clip = PathFactory.create();
                            if (clip.bounds == null) {
                                clip.bounds = new RectF();
                            }
                            RectF bounds = clip.bounds;
                            bounds.getClass();
                            bounds.set(left, top, right, bottom);
                            Path path = clip.path;
                            RectF ovalBounds = clip.bounds;
                            ovalBounds.getClass();
                            path.addOval(ovalBounds, PathFactory.toDirection(PathDirection.CounterClockwise));
                            DrawingContext clipContext = scope.drawContext();
                            long clipSavedSize = clipContext.getSize();
                            clipContext.getCanvas().save();
                            // Everything drawn inside this save is limited to the eye oval until
                            // the finally restores the canvas.
                            try {
                                ((DrawingContext) ((CanvasTransform) clipContext.transform).owner).getCanvas().clipPath(clip);
                                // Pupil travel is 42 percent of the gap between the eye and pupil
                                // diameters, scaled by the expression's pupil offsets. With width
                                // 200 the left eye gives (60 - 27) * 0.42 = 13.86.
                                float travel = (diameter - pupilSize) * 0.42F;
                                float baseX = Float.intBitsToFloat(xBits);
                                float pupilX = expression.pupilX * travel + baseX;
                                float baseY = Float.intBitsToFloat(yBits);
                                float pupilY = expression.pupilY * travel + baseY;
                                long pupilCenter = (long) Float.floatToRawIntBits(pupilX) << 32
                                        | Float.floatToRawIntBits(pupilY) & 0xffffffffL;
                                float pupilHeight = pupilSize * open;
                                int pupilXBits = (int) (pupilCenter >> 32);
                                float pupilCenterX = Float.intBitsToFloat(pupilXBits);
                                float pupilHalfWidth = pupilSize / 2.0F;
                                int pupilYBits = (int) (pupilCenter & 0xffffffffL);
                                float pupilCenterY = Float.intBitsToFloat(pupilYBits);
                                float pupilHalfHeight = pupilHeight / 2.0F;
                                scope.drawOval(black, (long) Float.floatToRawIntBits(pupilCenterX - pupilHalfWidth) << 32
                                        | Float.floatToRawIntBits(pupilCenterY - pupilHalfHeight) & 0xffffffffL,
                                        (long) Float.floatToRawIntBits(pupilSize) << 32
                                        | Float.floatToRawIntBits(pupilHeight) & 0xffffffffL);
                                // The glint is 0.28 of the pupil size, squashed by open, and sits
                                // 0.18 of the pupil width and 0.16 of the pupil height in from the
                                // pupil's top-left corner.
                                float glint = pupilSize * 0.28F;
                                long glintColor = ColorValue.withAlpha(0.9F, white);
                                float glintX = 0.18F * pupilSize + (Float.intBitsToFloat(pupilXBits) - pupilHalfWidth);
                                float glintY = pupilHeight * 0.16F + (Float.intBitsToFloat(pupilYBits) - pupilHalfHeight);
                                scope.drawOval(glintColor, (long) Float.floatToRawIntBits(glintX) << 32
                                        | Float.floatToRawIntBits(glintY) & 0xffffffffL,
                                        (long) Float.floatToRawIntBits(glint) << 32
                                        | Float.floatToRawIntBits(glint * open) & 0xffffffffL);
                            } finally {
                                DrawHelpers.restore(clipContext, clipSavedSize);
                            }
                            // Advances the index before continuing, because the chevron branch
                            // below uses it to mirror the second eye.
                            eyeIndex = nextIndex;
                            continue;
                        }
                        if (eyeShape.equals(closedEye)) {
                            // Draws a chevron instead of an oval, pointing right for the first eye
                            // and left for the second. With width 200 the left eye's points are
                            // (48.4, 64.88), (87.28, 80) and (48.4, 95.12).
                            float reach = diameter * 0.36F;
                            float direction = eyeIndex == 0 ? 1.0F : -1.0F;
                            PathWrapper chevron = PathFactory.create();
                            int xBits = (int) (center >> 32);
                            float centerX = Float.intBitsToFloat(xBits);
                            float offsetX = direction * reach;
                            int yBits = (int) (center & 0xffffffffL);
                            float centerY = Float.intBitsToFloat(yBits);
                            float offsetY = reach * 0.7F;
                            chevron.moveTo(centerX - offsetX, centerY - offsetY);
                            chevron.lineTo(offsetX * 0.8F + Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
                            chevron.lineTo(Float.intBitsToFloat(xBits) - offsetX, Float.intBitsToFloat(yBits) + offsetY);
                            DrawScopeOps.drawPathDefault(scope, chevron, ColorValue.BLACK, 0.0F,
                                    new StrokeStyle(width * 0.045F, 0.0F, 1, 1, null, 18), 52);
                            eyeIndex = nextIndex;
                            continue;
                        }
                        // An eye shape that is neither open nor closed goes to the no-match
                        // helper. If that helper returns, control falls through to the null result
                        // below.
                        WhenErrors.noMatch();
                    } else {
                        // Reached once both eyes are drawn. The same brow path is drawn twice,
                        // once clipped to the left half of the width square and once to the right
                        // half.
                        Float[] sides = new Float[2];
                        PathWrapper brow = FacePaths.browPath(width);
                        Float minusOne = -1.0F;
                        sides[0] = one;
                        sides[1] = minusOne;
                        for (Number sideValue : (List<Number>) CollectionsKt.<Number>listOf(sides)) {
                            float side = sideValue.floatValue();
                            float clipLeft;
                            if (side > 0.0F) {
                                clipLeft = 0.0F;
                            } else {
                                clipLeft = width * 0.5F;
                            }
                            float clipRight = width * 0.5F + clipLeft;
                            DrawingContext context = scope.drawContext();
                            long savedSize = context.getSize();
                            context.getCanvas().save();
                            try {
                                ((CanvasTransform) context.transform).clipRect(clipLeft, 0.0F, clipRight, width, 1);
                                // Side 1 rotates about x = 0.34 * width (the value held in
                                // rightEyeDiameter) and side -1 about 0.67 * width, both at y =
                                // 0.2 * width. Tilt is multiplied by side so the two brows mirror.
                                long pivot = (long) Float.floatToRawIntBits(side > 0.0F ? rightEyeDiameter
                                        : 0.67F * width) << 32
                                        | Float.floatToRawIntBits(width * 0.2F) & 0xffffffffL;
                                DrawingContext innerContext = scope.drawContext();
                                long innerSavedSize = innerContext.getSize();
                                innerContext.getCanvas().save();
                                try {
                                    CanvasTransform transform = (CanvasTransform) innerContext.transform;
                                    // Shifts the brow by -browLift * width * 0.035. With width 200
                                    // and browLift 1 this is 7 pixels up.
                                    transform.translate(0.0F, -expression.browLift * width * 0.035F);
                                    transform.rotate(expression.browTilt * side, pivot);
                                    DrawScopeOps.drawPathDefault(scope, brow, ColorValue.BLACK, 0.0F,
                                            new StrokeStyle(width * 0.045F, 0.0F, 1, 0, null, 26), 52);
                                } finally {
                                    // The inner save is undone by restoring the canvas and then
                                    // resetting the saved size, mirroring the restore helper used
                                    // on the outer save.
                                    innerContext.getCanvas().restore();
                                    innerContext.setSize(innerSavedSize);
                                }
                            } finally {
                                DrawHelpers.restore(context, savedSize);
                            }
                        }
                        MouthShape mouth = expression.mouth;
                        if (mouth instanceof SmileMouth) {
                            LinkedHashMap cache = FacePaths.CACHE;
                            float curve = ((SmileMouth) mouth).curve;
                            PathWrapper mouthPath = FacePaths.mouthPath(width, curve);
                            DrawScopeOps.drawPathDefault(scope, mouthPath, ColorValue.BLACK, 0.0F, null, 60);
                            // Only a curve above 0.4 adds the oval that is clipped to the mouth
                            // path. Among the moods above, only the attentive mouth (0.85)
                            // qualifies.
                            if (curve > 0.4F) {
                                DrawingContext context = scope.drawContext();
                                long savedSize = context.getSize();
                                context.getCanvas().save();
                                try {
                                    ((DrawingContext) ((CanvasTransform) context.transform).owner).getCanvas().clipPath(mouthPath);
                                    scope.drawOval(ColorMath.fromArgb(4292562258L),
                                            (long) Float.floatToRawIntBits(width * 0.45F) << 32
                                            | Float.floatToRawIntBits(width * 0.7F) & 0xffffffffL,
                                            (long) Float.floatToRawIntBits(width * 0.14F) << 32
                                            | Float.floatToRawIntBits(width * 0.1F) & 0xffffffffL);
                                } finally {
                                    DrawHelpers.restore(context, savedSize);
                                }
                            }
                            result = unit;
                            break;
                        }
                        if (mouth.equals(flatMouth)) {
                            DrawingContext context = scope.drawContext();
                            long savedSize = context.getSize();
                            context.getCanvas().save();
                            try {
                                CanvasTransform transform = (CanvasTransform) context.transform;
                                // The transforms run in this order: shift down by 0.02 * width +
                                // 1.32 * width, flip vertically, shift right by 0.13 * width, then
                                // narrow to 75 percent. This draws the zero-curve mouth path
                                // upside down and narrower. With width 200 the first shift is 268.
                                transform.translate(0.0F, width * 0.02F + rightEyeX * 2.0F);
                                transform.scale(1.0F, -1.0F, 0L);
                                transform.translate(width * 0.52F * 0.25F, 0.0F);
                                transform.scale(0.75F, 1.0F, 0L);
                                DrawScopeOps.drawPathDefault(scope, FacePaths.mouthPath(width, 0.0F), ColorValue.BLACK, 0.0F, null, 60);
                            } finally {
                                DrawHelpers.restore(context, savedSize);
                            }
                            result = unit;
                            break;
                        }
                        if (mouth instanceof RoundMouth) {
                            // A small oval centred at (0.52 * width, 0.7 * width). With width 200
                            // it measures 12.1 by 15.4, with its top-left corner at (97.95,
                            // 132.3).
                            float mouthWidth = width * 0.11F * 0.55F;
                            float mouthHeight = width * 0.14F * 0.55F;
                            scope.drawOval(ColorValue.BLACK,
                                    (long) Float.floatToRawIntBits(width * 0.52F - mouthWidth / 2.0F) << 32
                                    | Float.floatToRawIntBits(width * 0.7F - mouthHeight / 2.0F) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(mouthWidth) << 32
                                    | Float.floatToRawIntBits(mouthHeight) & 0xffffffffL);
                            result = unit;
                            break;
                        }
                        WhenErrors.noMatch();
                    }
                    // Only the fall-through after a no-match helper reaches here, so the face
                    // branch then returns null.
                    result = null;
                    break;
                }
                return result;
            }
            case 8: {
                TimerState elapsed = (TimerState) firstRef;
                LongHolder lastFrame = (LongHolder) secondRef;
                long frameTime = (Long) resultValue;
                float current = elapsed.value();
                // Advances elapsed by the frame delta converted from nanoseconds to seconds. For
                // example, frames at 1,000,000,000 and 1,016,666,667 add about 0.0167.
                elapsed.setValue((frameTime - lastFrame.value) / 1E09F + current);
                // Stores the current frame time so the next call measures its delta from this
                // frame.
                lastFrame.value = frameTime;
                return unit;
            }
            case 9: {
                Context context = (Context) firstRef;
                PollingDelegate rotation = (PollingDelegate) secondRef;
                ((EffectScope) resultValue).getClass();
                Object systemService = context.getSystemService("display");
                // A null display service throws here, before any listener is created.
                systemService.getClass();
                DisplayManager displayManager = (DisplayManager) systemService;
                DisplayChangeListener listener = new DisplayChangeListener(context, rotation);
                // A null handler makes the display manager deliver listener callbacks on the
                // calling thread's looper.
                displayManager.registerDisplayListener(listener, null);
                // The returned kind-5 lambda captures the manager and the listener that was just
                // registered.
                return new DispatchingLambda(5, displayManager, listener);
            }
            case 10: {
                EdgePosition edge = (EdgePosition) firstRef;
                ValueState progress = (ValueState) secondRef;
                DrawScopeOps scope = (DrawScopeOps) resultValue;
                scope.getClass();
                float inset = scope.toPx(14.0F);
                int ordinal = edge.ordinal();
                long center;
                // Ordinal 0 centres the dot at (width / 2, inset), 1 at (width / 2, height -
                // inset), 2 at (inset, height / 2), and 3 at (width - inset, height / 2). Any
                // other ordinal goes to the no-match helper.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        float x = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 2.0F;
                        float y = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - inset;
                        center = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    } else if (ordinal == 2) {
                        float y = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 2.0F;
                        long xBits = Float.floatToRawIntBits(inset);
                        center = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                    } else {
                        if (ordinal != 3) {
                            WhenErrors.noMatch();
                            return result;
                        }
                        float x = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - inset;
                        float y = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 2.0F;
                        center = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    }
                } else {
                    long xBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 2.0F);
                    center = xBits << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL;
                }
                float radius = scope.toPx(7.0F);
                long color = IndicatorColors.PRIMARY;
                // A pulsing halo whose radius grows from 1 to 2.6 times the dot radius as progress
                // goes from 0 to 1, while its alpha falls from 0.35 to 0. At progress 0.5 it is
                // 1.8 times the radius at alpha 0.175. The solid dot is drawn over it afterwards.
                DrawScopeOps.drawCircleDefault(scope, ColorValue.withAlpha((1.0F - ((Number) progress.getValue()).floatValue()) * 0.35F, color),
                        (((Number) progress.getValue()).floatValue() * 1.6F + 1.0F) * radius, center, null, 120);
                DrawScopeOps.drawCircleDefault(scope, color, radius, center, null, 120);
                result = unit;
                return result;
            }
            case 11: {
                BackgroundTaskOwner owner = (BackgroundTaskOwner) firstRef;
                ObjectHolder jobRef = (ObjectHolder) secondRef;
                Throwable error = (Throwable) resultValue;
                JobHandle currentJob = owner.job;
                Object jobObj = jobRef.value;
                if (jobObj == null) {
                    Checks.uninitialized("job");
                    throw null;
                }
                if (currentJob == (JobHandle) jobObj) {
                    owner.job = null;
                }
                return unit;
            }
            case 12: {
                Action0 progress = (Action0) firstRef;
                AnimatedFloat offset = (AnimatedFloat) secondRef;
                LayerScope layer = (LayerScope) resultValue;
                layer.getClass();
                // Fraction reaches 1 once progress hits 0.25. For example, progress 0.1 gives
                // fraction 0.4, a corner of 17.6 and elevation density * 12.
                float fraction = Math.min(1.0F, ((Number) progress.invoke()).floatValue() * 4.0F);
                layer.setTranslationY(((Number) offset.currentValue()).floatValue());
                float corner = 44.0F * fraction;
                CornerShape defaultShape = CornerShapeDefaults.DEFAULT;
                PxCornerSize topStart = new PxCornerSize(0.0F);
                PxCornerSize topEnd = new PxCornerSize(0.0F);
                PxCornerSize bottomEnd = new PxCornerSize(corner);
                PxCornerSize bottomStart = new PxCornerSize(corner);
                // Only the two bottom corners are rounded, and clipping is enabled so the layer's
                // content follows that shape.
                layer.setShape(new CornerShape(topStart, topEnd, bottomEnd, bottomStart));
                layer.setClip(true);
                layer.setShadowElevation(layer.density.getDensity() * 30.0F * fraction);
                long black = ColorValue.BLACK;
                layer.setAmbientShadowColor(black);
                layer.setSpotShadowColor(black);
                return unit;
            }
            case 13: {
                NetworkMonitor monitor = (NetworkMonitor) firstRef;
                ObjectHolder jobRef = (ObjectHolder) secondRef;
                Throwable error = (Throwable) resultValue;
                // Identical job-clearing rule to kind 1, applied to the monitor's job.
                JobHandle currentJob = monitor.job;
                Object jobObj = jobRef.value;
                if (jobObj == null) {
                    Checks.uninitialized("job");
                    throw null;
                }
                if (currentJob == (JobHandle) jobObj) {
                    monitor.job = null;
                }
                return unit;
            }
            case 14: {
                KioskSetupViewModel viewModel = (KioskSetupViewModel) firstRef;
                Action0 onBack = (Action0) secondRef;
                SetupEvent event = (SetupEvent) resultValue;
                event.getClass();
                boolean isChoice = event instanceof ChoiceSelected;
                SetupChoice none = SetupChoice.NONE;
                if (isChoice) {
                    SetupChoice choice = ((ChoiceSelected) event).choice;
                    MutableStateHolder uiState = viewModel.uiState;
                    int ordinal = choice.ordinal();
                    // Choice ordinal 0 and 1 each replace the UI state through a compareAndSet
                    // retry loop and then launch a task (kind 0 or kind 2). Ordinal 2 clears the
                    // choice, and any other ordinal goes to the no-match helper.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                WhenErrors.noMatch();
                                return result;
                            }
                            viewModel.applyChoice(none);
                        } else {
                            Object current;
                            SetupStep step;
                            do {
                                current = uiState.getValue();
                                step = SetupStep.QUICK_RESTO;
                            } while (!uiState.compareAndSet(current, new SetupUiState(true, step, 4092)));
                            viewModel.launchTask(new SetupTask(viewModel, null, 2));
                        }
                    } else {
                        Object current;
                        SetupStep step;
                        do {
                            current = uiState.getValue();
                            step = SetupStep.BRIDGE_SEARCH;
                        } while (!uiState.compareAndSet(current, new SetupUiState(true, step, 4092)));
                        viewModel.launchTask(new SetupTask(viewModel, null, 0));
                    }
                } else if (event.equals(ResetRequested.INSTANCE)) {
                    // Resets the view model first and then overwrites the UI state with a fresh
                    // one that has no step.
                    viewModel.resetState();
                    MutableStateHolder uiState = viewModel.uiState;
                    SetupUiState state = new SetupUiState(true, null, 4094);
                    uiState.getClass();
                    uiState.setValue(state);
                } else if (event.equals(BridgeSearchRequested.INSTANCE)) {
                    viewModel.getClass();
                    // Launches the same kind-0 task as the first choice but leaves the UI state
                    // unchanged.
                    viewModel.launchTask(new SetupTask(viewModel, null, 0));
                } else if (event instanceof HostEntered) {
                    String host = ((HostEntered) event).value;
                    viewModel.getClass();
                    host.getClass();
                    viewModel.launchTask(new HostTask(host, viewModel, null));
                } else if (event.equals(BackPressed.INSTANCE)) {
                    // A supplied back handler takes priority over the view model. Close requests
                    // below go to goBack regardless of the handler.
                    if (onBack != null) {
                        onBack.invoke();
                    } else {
                        viewModel.goBack();
                    }
                } else if (event.equals(CloseRequested.INSTANCE)) {
                    viewModel.goBack();
                } else if (event.equals(QuickRestoRequested.INSTANCE)) {
                    viewModel.getClass();
                    viewModel.launchTask(new SetupTask(viewModel, null, 2));
                } else if (event instanceof TextEntered) {
                    String text = ((TextEntered) event).value;
                    viewModel.getClass();
                    text.getClass();
                    viewModel.launchTask(new TextTask(viewModel, text, null, 1));
                } else {
                    // An event matching none of the handled kinds goes to the no-match helper, and
                    // null is returned if that helper returns.
                    if (!event.equals(ChoiceCleared.INSTANCE)) {
                        WhenErrors.noMatch();
                        return result;
                    }
                    viewModel.getClass();
                    viewModel.applyChoice(none);
                }
                result = unit;
                return result;
            }
            case 15: {
                LifecycleProvider owner = (LifecycleProvider) firstRef;
                MutableValue state = (MutableValue) secondRef;
                ((EffectScope) resultValue).getClass();
                NavCallback callback = new NavCallback(0, state);
                // The observer is added immediately, and the returned kind-6 lambda captures the
                // owner and this same callback.
                owner.lifecycle().addObserver(callback);
                return new DispatchingLambda(6, owner, callback);
            }
            case 18: {
                SubscriptionHolder holder = (SubscriptionHolder) firstRef;
                EffectScope scope = (EffectScope) resultValue;
                // The captured second object is registered with the holder's subscribers, and the
                // same object is captured again in the returned kind-8 lambda.
                holder.subscribers.register(secondRef);
                return new DispatchingLambda(8, holder, secondRef);
            }
            case 19: {
                SubscriptionSource source = (SubscriptionSource) firstRef;
                SubscriptionOptions options = (SubscriptionOptions) secondRef;
                Map map = (Map) resultValue;
                // Each call builds a new holder from the fixed source and options plus the map
                // passed in.
                return new SubscriptionHolder(source, map, options);
            }
            case 20: {
                Encodable keySource = (Encodable) firstRef;
                Encodable valueSource = (Encodable) secondRef;
                EntryWriter writer = (EntryWriter) resultValue;
                writer.getClass();
                // Writes the key entry before the value entry, each from its own encode call.
                writer.put("key", keySource.encode());
                writer.put("value", valueSource.encode());
                return unit;
            }
            case 21: {
                EntryCollector collector = (EntryCollector) firstRef;
                EntryHandler handler = (EntryHandler) secondRef;
                // Appends a new pairing of the argument with the fixed handler on every call.
                collector.listeners.add(new CollectedEntry(resultValue, handler));
                return unit;
            }
            case 22:
                return applyNavOptions(resultValue);
            case 23:
                return attachObserver(resultValue);
            case 24:
                return createStateDisposable(resultValue);
            case 25:
                return bindLifecycleOwner(resultValue);
            case 26:
                return placeShape(resultValue);
            case 27:
                return placeOffset(resultValue);
            case 28:
                return placeStroke(resultValue);
            default: {
                // Reached by every kind without its own case. It forwards the event's payload
                // together with the context's current selection.
                FlowHolder holder = (FlowHolder) firstRef;
                DrawingContext context = (DrawingContext) secondRef;
                holder.select(((SelectionEvent) resultValue).payload, context.state().selection);
                return unit;
            }
        }
    }
}
