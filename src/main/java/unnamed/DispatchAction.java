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
public final class DispatchAction implements Function1 {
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
    public DispatchAction(int kind, Object first, Object second) {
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
            case 0: {
                CallbackHost host = (CallbackHost) this.first;
                DispatchRunnable dispatchRunnable = (DispatchRunnable) this.second;
                Throwable th = (Throwable) obj;
                // Completion handler. It ignores the Throwable argument and removes the pending
                // runnable from the host's handler, so a posted dispatch does not run after the
                // owning work has ended.
                host.handler.removeCallbacks(dispatchRunnable);
                return Unit.INSTANCE;
            }
            case 1: {
                CellInfo cellInfoFromKey = (CellInfo) this.first;
                CellInfo cellInfoToKey = (CellInfo) this.second;
                TextMatch build = (TextMatch) obj;
                // A value of -1 marks the start as unset, so only the first match sets it. Every
                // later match moves the end to one past its last index. For matches over 3..5 and
                // then 10..12, the start stays 3 and the end becomes 13.
                if (cellInfoFromKey.value == -1) {
                    cellInfoFromKey.value = build.range().first;
                }
                cellInfoToKey.value = build.range().last + 1;
                // The empty string is the value returned for each match. The useful output is the
                // two CellInfo values updated above.
                return "";
            }
            case 2: {
                ListenerHolder holder = (ListenerHolder) this.first;
                ListenerEntry entry = (ListenerEntry) this.second;
                EffectScope effectScope = (EffectScope) obj;
                // Adds the entry before flagging the holder active, so anything that reacts to
                // active already sees the new listener. The returned DisposeAction of kind 2
                // carries the same holder and entry for the caller to run when the effect is
                // disposed.
                holder.listeners.add(entry);
                holder.active.setValue(Boolean.TRUE);
                return new DisposeAction(2, holder, entry);
            }
            case 3: {
                HandoffResultEvent resultEvent = (HandoffResultEvent) this.first;
                KioskCartHandoffManager kioskCartHandoffManager = (KioskCartHandoffManager) this.second;
                HandoffState handoffState = (HandoffState) obj;
                handoffState.getClass();
                int id = resultEvent.target.id;
                // The manager's session key must be set before results are reduced. When it is
                // null the branch raises failRequired and yields null instead of a state.
                String str = kioskCartHandoffManager.sessionKey;
                if (str != null) {
                    // Changes the state only when it belongs to this target id and session and
                    // already holds the same result as the event. Otherwise the state object is
                    // returned unchanged, so unrelated handoffs are untouched.
                    return (StringUtil.matches(handoffState, id, str) && Intrinsics.areEqual(handoffState.result, resultEvent.result)) ? HandoffState.copy(handoffState, null, null, null, null, 31) : handoffState;
                }
                Preconditions.failRequired("Required value was null.");
                return null;
            }
            case 4: {
                HandoffStartEvent startEvent = (HandoffStartEvent) this.first;
                KioskCartHandoffManager kioskCartHandoffManager2 = (KioskCartHandoffManager) this.second;
                HandoffState taggedState2 = (HandoffState) obj;
                taggedState2.getClass();
                int id2 = startEvent.target.id;
                String str2 = kioskCartHandoffManager2.sessionKey;
                if (str2 != null) {
                    KioskCartHandoffStartCommand kioskCartHandoffStartCommand;
                    // Same session and target check as the result reducer, but the state must also
                    // carry a start command whose idempotency key equals the event's command key.
                    // A state with no start command compares a null key.
                    return (StringUtil.matches(taggedState2, id2, str2) && Intrinsics.areEqual((kioskCartHandoffStartCommand = taggedState2.startCommand) != null ? kioskCartHandoffStartCommand.idempotencyKey : null, startEvent.command.idempotencyKey)) ? HandoffState.copy(taggedState2, null, null, null, null, 47) : taggedState2;
                }
                Preconditions.failRequired("Required value was null.");
                return null;
            }
            case 5: {
                PageSource pageSource = (PageSource) this.first;
                PageRequest pageRequest = (PageRequest) this.second;
                // Loads a page for the Long argument using the request's key. Whatever the source
                // returns is passed straight back.
                return pageSource.load((Long) obj, pageRequest.key);
            }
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
            case 7: {
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.first;
                MutableState mutableState = (MutableState) this.second;
                ((EffectScope) obj).getClass();
                TouchExplorationListener listener = new TouchExplorationListener(mutableState);
                // Registration is skipped when there is no AccessibilityManager, but the
                // DisposeAction of kind 3 is still returned with the same possibly-null manager
                // and listener.
                if (accessibilityManager != null) {
                    accessibilityManager.addTouchExplorationStateChangeListener(listener);
                }
                return new DisposeAction(3, accessibilityManager, listener);
            }
            case 8: {
                SyncedValue target = (SyncedValue) this.first;
                SyncedValue source = (SyncedValue) this.second;
                ((ApplyScope) obj).getClass();
                // Values are compared with != and the target is updated only on a difference, so
                // repeated applies with an unchanged source issue no update calls.
                if (target.current() != source.current()) {
                    target.update(source.current());
                }
                return Unit.INSTANCE;
            }
            case 9: {
                KioskSession kioskSession = (KioskSession) this.first;
                CoroutineScopeHandle coroutineScopeHandle = (CoroutineScopeHandle) this.second;
                String str3 = (String) obj;
                str3.getClass();
                InputField hostField = kioskSession.printerHostField;
                // The input field receives the text exactly as typed, untrimmed, and only when the
                // field exists.
                if (hostField != null) {
                    hostField.setText(str3);
                }
                coroutineScopeHandle.getClass();
                // The stored value is the trimmed text. Input like "  printer1 " is saved as
                // "printer1", and input that trims to empty removes the host key instead of
                // storing a blank.
                String obj2 = StringsKt.trim(str3).toString();
                if (obj2.length() == 0) {
                    coroutineScopeHandle.remove("kiosk.receipt.printer.host");
                } else {
                    coroutineScopeHandle.put("kiosk.receipt.printer.host", obj2);
                }
                // The port entry is written on every call with the value "9100", whether the host
                // was stored or removed.
                coroutineScopeHandle.put("kiosk.receipt.printer.port", String.valueOf(9100));
                return Unit.INSTANCE;
            }
            case 10: {
                CollectScope collectScope = (CollectScope) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                // Each boolean emission replaces the state's value with a fresh ToggleAction of
                // kind 3 built from the collect scope, so observers see a new object on every
                // change.
                mutableState2.setValue(new ToggleAction(collectScope, ((Boolean) obj).booleanValue(), 3));
                return Unit.INSTANCE;
            }
            case 11: {
                PathShape shape = (PathShape) this.first;
                PathShape shape2 = (PathShape) this.second;
                PaintScope paintScope = (PaintScope) obj;
                paintScope.getClass();
                // All drawing for this kind is delegated to ShapePainter with both shapes, in that
                // order.
                ShapePainter.draw(paintScope, shape, shape2);
                return Unit.INSTANCE;
            }
            case 12: {
                MoveTarget moveTarget = (MoveTarget) this.first;
                AnimatedValue progress = (AnimatedValue) this.second;
                Ratio ratio = (Ratio) obj;
                ratio.getClass();
                // The origin is a packed pair: the upper 32 bits hold the float bits of x, and the
                // lower 32 bits hold y.
                long j3 = moveTarget.origin;
                ratio.setTransformOrigin(Assertions.transformOrigin(Float.intBitsToFloat((int) (j3 >> 32)), Float.intBitsToFloat((int) (j3 & 4294967295L))));
                // Rotation follows a sine with period 0.9 in progress units and amplitude 14. At
                // progress 0.225 the angle is sin(π/2)·14 = 14, and at 0.45 it returns to 0.
                ratio.setRotation(((float) Math.sin(((Number) progress.getValue()).floatValue() * 2.0f * 3.1415927f / 0.9f)) * 14.0f);
                return Unit.INSTANCE;
            }
            case 13: {
                WorriedLook mood = (WorriedLook) this.first;
                AnimatedValue blinkProgress = (AnimatedValue) this.second;
                PaintScope scope = (PaintScope) obj;
                scope.getClass();
                // Blink timing uses t = progress + 0.5 and phase d = (t + 1.7) mod 4.2. Only while
                // d is below 0.14 does openness follow |cos(d/0.14·π)|, falling from 1 to 0 and
                // back to 1. For example, d = 0.07 gives cos(π/2) = 0, a closed eye. A negative
                // sum gives a negative d under Java's %, which also takes the cosine branch.
                double floatValue = ((Number) blinkProgress.getValue()).floatValue() + 0.5d;
                double d = (floatValue + 1.7d) % 4.2d;
                float abort = d < 0.14d ? (float) Math.abs(Math.cos((d / 0.14d) * 3.141592653589793d)) : 1.0f;
                double movePart = floatValue * 2.0d * 3.141592653589793d;
                // Bobble is a slow sway with period 5 in t units and amplitude 0.08. Several moods
                // add it, or half of it, to one of their face parameters.
                float bobble = ((float) Math.sin(movePart / 5.0d)) * 0.08f;
                FaceParams face;
                // The mood picks the eye shape, the numeric face parameters and the mouth. An
                // unrecognised mood is reported and the callback returns null before drawing
                // anything.
                if (mood instanceof CuriousLookConfig) {
                    face = new FaceParams(new OpenEye(abort), 0.95f + bobble, 0.55f, 1.0f, -4.0f, new OpenMouth(0.12f));
                } else if (mood instanceof GazeLook) {
                    GazeLook gaze = (GazeLook) mood;
                    face = new FaceParams(new OpenEye(abort), gaze.x + bobble, gaze.y, 0.4f, 0.0f, new OpenMouth(0.05f));
                } else if (Intrinsics.areEqual(mood, SquintLook.INSTANCE)) {
                    // In the squint look, sin(movePart/1.4)·0.5+0.5 maps into 0..1. After scaling
                    // by 0.4 and subtracting from -0.4, this parameter oscillates between -0.8 and
                    // -0.4.
                    face = new FaceParams(SquintEye.INSTANCE, 0.0f, 0.0f, -0.4f - (((((float) Math.sin(movePart / 1.4d)) * 0.5f) + 0.5f) * 0.4f), 8.0f, new OpenMouth(0.1f));
                } else if (mood instanceof SurprisedLook) {
                    face = new FaceParams(new OpenEye(abort), 0.2f, -0.1f, 1.4f, -6.0f, new OpenMouth(0.85f));
                } else if (mood instanceof WorriedExpression) {
                    face = new FaceParams(new OpenEye(abort * 0.9f), 0.8f + (bobble * 0.5f), 0.55f, 0.3f, 16.0f, FrownMouth.INSTANCE);
                } else {
                    if (!(mood instanceof PuckeredLook)) {
                        ErrorReporter.reportUnexpected();
                        return null;
                    }
                    face = new FaceParams(new OpenEye(abort), 0.95f + (bobble * 0.5f), 0.4f, 0.6f, 9.0f, new RoundMouth());
                }
                // The high 32 bits of the size are the width, and every face coordinate below
                // scales off this width alone. With width 200, the first eye is 60 wide with a 27
                // pupil centered at (70, 80), and the second is 68 wide with a 30 pupil centered
                // at (132, 74).
                float intBitsToFloat = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                Float one = 1.0f;
                // Each eye: width, pupil size and packed center.
                StatePair[] eyes = new StatePair[2];
                // Packing puts the x bits in the upper half and the y bits in the lower half. The
                // mask stops a negative int from sign-extending over the x bits.
                eyes[0] = new StatePair(Float.valueOf(0.3f * intBitsToFloat), Float.valueOf(0.135f * intBitsToFloat), new PackedOffset((long) Float.floatToRawIntBits(intBitsToFloat * 0.35f) << 32 | Float.floatToRawIntBits(intBitsToFloat * 0.4f) & 4294967295L));
                // The factor 0.34 serves twice, as the second eye's width and as the pivot x of
                // the brow on the positive side.
                float leftBrowPivotX = 0.34f * intBitsToFloat;
                float rightEyeX = 0.66f * intBitsToFloat;
                eyes[1] = new StatePair(Float.valueOf(leftBrowPivotX), Float.valueOf(0.15f * intBitsToFloat), new PackedOffset((long) Float.floatToRawIntBits(rightEyeX) << 32 | Float.floatToRawIntBits(0.37f * intBitsToFloat) & 4294967295L));
                List eyeList = CollectionsKt.listOf(eyes);
                // The manual index tells the eyes apart so the squint chevrons can be mirrored.
                // Index 0 is the first eye.
                int i = 0;
                for (Object eyeItem : eyeList) {
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    StatePair statePair = (StatePair) eyeItem;
                    float eyeWidth = ((Number) statePair.first).floatValue();
                    float pupilSize = ((Number) statePair.second).floatValue();
                    long center = ((PackedOffset) statePair.third).packed;
                    EyeShape eyeShape = face.eyeShape;
                    if (eyeShape instanceof OpenEye) {
                        // Openness is clamped to at least 0.08 so the eye never collapses to zero
                        // height. This also keeps the later division by this value finite.
                        float max = Math.max(0.08f, ((OpenEye) eyeShape).openness);
                        int xBits = (int) (center >> 32);
                        // The eye's bounding box is centered on the packed point, spanning the
                        // full width and width·openness in height. For width 60 at openness 1
                        // around (70, 80), the box runs from (40, 50) to (100, 110).
                        float f = eyeWidth / 2.0f;
                        float f2 = Float.intBitsToFloat(xBits) - f;
                        int yBits = (int) (center & 4294967295L);
                        float f3 = (eyeWidth * max) / 2.0f;
                        float f4 = Float.intBitsToFloat(yBits) - f3;
                        float intBitsToFloat5 = Float.intBitsToFloat(xBits) + f;
                        float intBitsToFloat6 = Float.intBitsToFloat(yBits) + f3;
                        CounterService shadowContext = scope.getDrawContext();
                        long shadowSize = shadowContext.getSize();
                        // The save pairs with the restore in finally, so the vertical squash
                        // applied for the shadow never leaks into the sclera or later drawing,
                        // even if a draw call throws.
                        shadowContext.getCanvas().save();
                        long black;
                        try {
                            ((TransformScope) shadowContext.transform).scale(1.0f, max, center);
                            // The shadow radius exceeds the half-width by 3% of the face width.
                            // The center drops by 1.2% of the width divided by openness, which
                            // cancels the vertical scale so the drop looks the same at any
                            // openness. For width 200 and an eye 60 wide the radius is 36, and the
                            // middle gradient stop sits at 30/36 ≈ 0.83.
                            float f5 = (intBitsToFloat * 0.03f) + f;
                            long e = PackedOffset.plus(center, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits((intBitsToFloat * 0.012f) / max) & 4294967295L);
                            black = Color.BLACK;
                            // The shadow gradient goes from black at alpha 0.28 at the center, to
                            // 0.2 at the eye's own edge, to transparent at the outer radius.
                            scope.drawCircleBrush(GradientFactory.radialGradientStops(new Pair2[]{new Pair2(Float.valueOf(0.0f), new Color(Color.withAlpha(0.28f, black))), new Pair2(Float.valueOf(f / f5), new Color(Color.withAlpha(0.2f, black))), new Pair2(one, new Color(Color.TRANSPARENT))}, e, f5), f5, e);
                        } finally {
                            StringConcat.restore(shadowContext, shadowSize);
                        }
                        long white = Color.WHITE;
                        // The sclera is an oval filling the bounding box. Its radial gradient is
                        // centered 40% across and 35% down the box, with a radius of 70% of the
                        // eye width, and it goes from white to the second color.
                        List scleraColors = CollectionsKt.listOf(new Color(white), new Color(Colors.fromArgb(4292598747L)));
                        float f6 = intBitsToFloat5 - f2;
                        float f7 = intBitsToFloat6 - f4;
                        scope.drawOvalBrush(GradientFactory.radialGradient(scleraColors, (long) Float.floatToRawIntBits((f6 * 0.4f) + f2) << 32 | Float.floatToRawIntBits((f7 * 0.35f) + f4) & 4294967295L, eyeWidth * 0.7f), (long) Float.floatToRawIntBits(f2) << 32 | Float.floatToRawIntBits(f4) & 4294967295L, (long) Float.floatToRawIntBits(f6) << 32 | Float.floatToRawIntBits(f7) & 4294967295L, FillStyle.INSTANCE);
                        PathHandle a = PathFactory.create();
                        // The handle's RectF is created on demand before the oval is added. The
                        // same box as the sclera becomes a clip path, so the pupil and glint
                        // cannot draw outside the eye.
                        if (a.rect == null) {
                            a.rect = new RectF();
                        }
                        RectF rectF = a.rect;
                        rectF.getClass();
                        rectF.set(f2, f4, intBitsToFloat5, intBitsToFloat6);
                        Path path = a.path;
                        RectF rectF2 = a.rect;
                        rectF2.getClass();
                        path.addOval(rectF2, PathFactory.direction(PathDirection.CounterClockwise));
                        CounterService clipContext = scope.getDrawContext();
                        long clipSize = clipContext.getSize();
                        clipContext.getCanvas().save();
                        try {
                            ((CounterService) ((TransformScope) clipContext.transform).owner).getCanvas().clipPath(a);
                            // The pupil can travel 42% of the gap between eye width and pupil
                            // size, scaled by the face's pupil offsets. For an eye 60 wide with a
                            // 27 pupil that is 13.86, so an offset of 0.95 moves the pupil about
                            // 13.2 right.
                            float f8 = (eyeWidth - pupilSize) * 0.42f;
                            float pupilX = (face.pupilX * f8) + Float.intBitsToFloat(xBits);
                            float pupilY = (face.pupilY * f8) + Float.intBitsToFloat(yBits);
                            long pupilCenter = (long) Float.floatToRawIntBits(pupilX) << 32 | Float.floatToRawIntBits(pupilY) & 4294967295L;
                            // The pupil height is squashed by openness like the eye. Its top-left
                            // corner is derived from the packed center minus half of each
                            // dimension.
                            float f9 = pupilSize * max;
                            int pupilXBits = (int) (pupilCenter >> 32);
                            float halfPupil = pupilSize / 2.0f;
                            int pupilYBits = (int) (pupilCenter & 4294967295L);
                            float halfPupilHeight = f9 / 2.0f;
                            scope.drawOval(black, (long) Float.floatToRawIntBits(Float.intBitsToFloat(pupilXBits) - halfPupil) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat(pupilYBits) - halfPupilHeight) & 4294967295L, (long) Float.floatToRawIntBits(pupilSize) << 32 | Float.floatToRawIntBits(f9) & 4294967295L);
                            // The glint is 28% of the pupil size, also squashed by openness. It is
                            // placed 18% across and 16% down from the pupil's top-left and drawn
                            // in white at alpha 0.9.
                            float glintSize = pupilSize * 0.28f;
                            long glintColor = Color.withAlpha(0.9f, white);
                            float glintX = (0.18f * pupilSize) + (Float.intBitsToFloat(pupilXBits) - halfPupil);
                            float glintY = (f9 * 0.16f) + (Float.intBitsToFloat(pupilYBits) - halfPupilHeight);
                            scope.drawOval(glintColor, (long) Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 4294967295L, (long) Float.floatToRawIntBits(glintSize) << 32 | Float.floatToRawIntBits(glintSize * max) & 4294967295L);
                        } finally {
                            StringConcat.restore(clipContext, clipSize);
                        }
                    } else if (eyeShape.equals(SquintEye.INSTANCE)) {
                        // A squint eye is drawn as a stroked chevron. The sign is +1 for the first
                        // eye and -1 for the second, so both tips point toward the face's middle.
                        // For an eye 60 wide centered at (70, 80), the points are (48.4, 64.88),
                        // (87.28, 80) and (48.4, 95.12).
                        float f10 = eyeWidth * 0.36f;
                        float f11 = i == 0 ? 1.0f : -1.0f;
                        PathHandle a2 = PathFactory.create();
                        int xBits = (int) (center >> 32);
                        float f12 = f11 * f10;
                        int yBits = (int) (center & 4294967295L);
                        float f13 = f10 * 0.7f;
                        a2.moveTo(Float.intBitsToFloat(xBits) - f12, Float.intBitsToFloat(yBits) - f13);
                        a2.lineTo((f12 * 0.8f) + Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
                        a2.lineTo(Float.intBitsToFloat(xBits) - f12, Float.intBitsToFloat(yBits) + f13);
                        PaintScope.drawPathDefault(scope, a2, Color.BLACK, 0.0f, new StrokeStyle(intBitsToFloat * 0.045f, 0.0f, 1, 1, null, 18), 52);
                    } else {
                        // Any other eye shape is reported and the callback returns null mid-frame,
                        // possibly after the first eye has already been drawn.
                        ErrorReporter.reportUnexpected();
                        return null;
                    }
                    i = i2;
                }
                // Brows are drawn from one shared path, once per side, with sign +1 and sign -1.
                // The sign mirrors the tilt angle and chooses the pivot and the clip half.
                Float[] sides = new Float[2];
                sides[0] = one;
                PathHandle browPath = FaceShapes.browPath(intBitsToFloat);
                sides[1] = -1.0f;
                for (Number side : (List<Number>) CollectionsKt.<Number>listOf(sides)) {
                    float floatValue4 = side.floatValue();
                    // The +1 side is clipped to the left half of the width and the -1 side to the
                    // right half, so each drawing of the shared path shows only one brow. The
                    // clip's bottom edge uses the width as its height.
                    float f15 = floatValue4 > 0.0f ? 0.0f : intBitsToFloat * 0.5f;
                    float f16 = (intBitsToFloat * 0.5f) + f15;
                    CounterService browContext = scope.getDrawContext();
                    long browSize = browContext.getSize();
                    browContext.getCanvas().save();
                    try {
                        ((TransformScope) browContext.transform).clipRect(f15, 0.0f, f16, intBitsToFloat, 1);
                        // The pivot sits at 20% of the width down, at x = 0.34·width for the +1
                        // side and 0.67·width for the other.
                        long pivot = (long) Float.floatToRawIntBits(floatValue4 > 0.0f ? leftBrowPivotX : 0.67f * intBitsToFloat) << 32 | Float.floatToRawIntBits(intBitsToFloat * 0.2f) & 4294967295L;
                        CounterService tiltContext = scope.getDrawContext();
                        long tiltSize = tiltContext.getSize();
                        tiltContext.getCanvas().save();
                        try {
                            TransformScope transform = (TransformScope) tiltContext.transform;
                            // Lift moves the brow up by browLift·3.5% of the width, so a lift of 1
                            // on width 200 raises it 7. The tilt then rotates it by browAngle
                            // times the side sign about the pivot.
                            transform.translate(0.0f, -face.browLift * intBitsToFloat * 0.035f);
                            transform.rotate(face.browAngle * floatValue4, pivot);
                            PaintScope.drawPathDefault(scope, browPath, Color.BLACK, 0.0f, new StrokeStyle(intBitsToFloat * 0.045f, 0.0f, 1, 0, null, 26), 52);
                        } finally {
                            // The inner save is undone here before the outer finally pops the clip
                            // save, keeping the saves and restores nested in order.
                            tiltContext.getCanvas().restore();
                            tiltContext.setSize(tiltSize);
                        }
                    } finally {
                        StringConcat.restore(browContext, browSize);
                    }
                }
                MouthShape mouth = face.mouth;
                // An open mouth is filled from a path sized by the width and openness. Past
                // openness 0.4, which among these looks only the surprised one at 0.85 reaches, a
                // tongue oval is added.
                if (mouth instanceof OpenMouth) {
                    LinkedHashMap cache = FaceShapes.cache;
                    float openness = ((OpenMouth) mouth).openness;
                    PathHandle c = FaceShapes.mouthPath(intBitsToFloat, openness);
                    PaintScope.drawPathDefault(scope, c, Color.BLACK, 0.0f, null, 60);
                    if (openness > 0.4f) {
                        CounterService tongueContext = scope.getDrawContext();
                        long tongueSize = tongueContext.getSize();
                        tongueContext.getCanvas().save();
                        try {
                            ((CounterService) ((TransformScope) tongueContext.transform).owner).getCanvas().clipPath(c);
                            scope.drawOval(Colors.fromArgb(4292562258L), (long) Float.floatToRawIntBits(0.45f * intBitsToFloat) << 32 | Float.floatToRawIntBits(intBitsToFloat * 0.7f) & 4294967295L, (long) Float.floatToRawIntBits(intBitsToFloat * 0.14f) << 32 | Float.floatToRawIntBits(intBitsToFloat * 0.1f) & 4294967295L);
                        } finally {
                            StringConcat.restore(tongueContext, tongueSize);
                        }
                    }
                    return Unit.INSTANCE;
                }
                if (mouth.equals(FrownMouth.INSTANCE)) {
                    CounterService frownContext = scope.getDrawContext();
                    long frownSize = frownContext.getSize();
                    frownContext.getCanvas().save();
                    try {
                        TransformScope transform = (TransformScope) frownContext.transform;
                        // The frown reuses the closed mouth path, openness 0, flipped vertically.
                        // The steps are: shift down by 0.02w + 2·0.66w = 1.34w, mirror y, shift
                        // right by 0.13w, then narrow x to 75%. For width 200 the two shifts are
                        // 268 and 26.
                        transform.translate(0.0f, (0.02f * intBitsToFloat) + (rightEyeX * 2.0f));
                        transform.scale(1.0f, -1.0f, 0L);
                        transform.translate(intBitsToFloat * 0.52f * 0.25f, 0.0f);
                        transform.scale(0.75f, 1.0f, 0L);
                        PaintScope.drawPathDefault(scope, FaceShapes.mouthPath(intBitsToFloat, 0.0f), Color.BLACK, 0.0f, null, 60);
                    } finally {
                        StringConcat.restore(frownContext, frownSize);
                    }
                    return Unit.INSTANCE;
                }
                if (mouth instanceof RoundMouth) {
                    // The round mouth is a black oval 0.0605w wide and 0.077w tall, centered at
                    // (0.52w, 0.7w). For width 200 it is 12.1 by 15.4.
                    float f11 = intBitsToFloat * 0.11f * 0.55f;
                    float f12 = intBitsToFloat * 0.14f * 0.55f;
                    scope.drawOval(Color.BLACK, (long) Float.floatToRawIntBits((intBitsToFloat * 0.52f) - (f11 / 2.0f)) << 32 | Float.floatToRawIntBits((intBitsToFloat * 0.7f) - (f12 / 2.0f)) & 4294967295L, (long) Float.floatToRawIntBits(f11) << 32 | Float.floatToRawIntBits(f12) & 4294967295L);
                    return Unit.INSTANCE;
                }
                // An unknown mouth is reported and the callback returns null after the eyes and
                // brows are already drawn.
                ErrorReporter.reportUnexpected();
                return null;
            }
            case 14: {
                Context context2 = (Context) this.first;
                SyncedValue syncedValue = (SyncedValue) this.second;
                ((EffectScope) obj).getClass();
                // The service is looked up by the string "display", and getClass() throws if no
                // service is returned. The DisposeAction of kind 6 carries the manager and
                // listener so the registration can be undone.
                Object systemService = context2.getSystemService("display");
                systemService.getClass();
                DisplayManager displayManager = (DisplayManager) systemService;
                DisplayChangeListener displayListener = new DisplayChangeListener(context2, syncedValue);
                displayManager.registerDisplayListener(displayListener, null);
                return new DisposeAction(6, displayManager, displayListener);
            }
            case 15: {
                PulseAnchor anchor = (PulseAnchor) this.first;
                AnimatedValue pulse = (AnimatedValue) this.second;
                PaintScope pulseScope = (PaintScope) obj;
                pulseScope.getClass();
                // The inset from the chosen edge is 14 converted to pixels through the scope. The
                // anchor ordinal picks the position: 0 is top-center, 1 is bottom-center, 2 is the
                // middle of the left edge and 3 is the middle of the right edge. Any other ordinal
                // is reported and returns null.
                float f19 = pulseScope.toPx(14.0f);
                int ordinal = anchor.ordinal();
                long center;
                if (ordinal == 0) {
                    center = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (pulseScope.getSize() >> 32)) / 2.0f) << 32 | Float.floatToRawIntBits(f19) & 4294967295L;
                } else if (ordinal == 1) {
                    float x = Float.intBitsToFloat((int) (pulseScope.getSize() >> 32)) / 2.0f;
                    float y = Float.intBitsToFloat((int) (pulseScope.getSize() & 4294967295L)) - f19;
                    center = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
                } else if (ordinal == 2) {
                    float y = Float.intBitsToFloat((int) (pulseScope.getSize() & 4294967295L)) / 2.0f;
                    center = Float.floatToRawIntBits(y) & 4294967295L | (long) Float.floatToRawIntBits(f19) << 32;
                } else {
                    if (ordinal != 3) {
                        ErrorReporter.reportUnexpected();
                        return null;
                    }
                    float x = Float.intBitsToFloat((int) (pulseScope.getSize() >> 32)) - f19;
                    float y = Float.intBitsToFloat((int) (pulseScope.getSize() & 4294967295L)) / 2.0f;
                    center = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
                }
                float f20 = pulseScope.toPx(7.0f);
                long j11 = AccentPalette.primary;
                // The halo grows from 1× to 2.6× the dot radius as the pulse goes from 0 to 1,
                // while its alpha falls from 0.35 to 0. At pulse 0.5 the radius is 1.8× and the
                // alpha 0.175. The solid dot is drawn after the halo so it sits on top.
                PaintScope.drawCircleDefault(pulseScope, Color.withAlpha((1.0f - ((Number) pulse.getValue()).floatValue()) * 0.35f, j11), ((((Number) pulse.getValue()).floatValue() * 1.6f) + 1.0f) * f20, center, null, 120);
                PaintScope.drawCircleDefault(pulseScope, j11, f20, center, null, 120);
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
            case 17: {
                Function0 clock2 = (Function0) this.first;
                JobHandle jobHandle = (JobHandle) this.second;
                Ratio animation = (Ratio) obj;
                animation.getClass();
                // The clock value times 4 is capped at 1, so the corner radius and elevation ramp
                // in over the first quarter of the clock. At 0.1 the factor is 0.4, giving corners
                // of 17.6 and an elevation of 12 times the density.
                float min = Math.min(1.0f, ((Number) clock2.invoke()).floatValue() * 4.0f);
                // Alpha comes straight from the job handle's current value, independent of the
                // ramp factor.
                animation.setAlpha(((Number) jobHandle.currentValue()).floatValue());
                float f21 = 44.0f * min;
                animation.setShape(ShapeDefaults.roundedCorners(f21, f21, 3));
                animation.setClip(true);
                animation.setShadowElevation(animation.densitySource.getDensity() * 30.0f * min);
                long j12 = Color.BLACK;
                animation.setAmbientShadowColor(j12);
                animation.setSpotShadowColor(j12);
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
            case 19: {
                ScreenState2 screenState25 = (ScreenState2) this.first;
                MutableState mutableState3 = (MutableState) this.second;
                Boolean value = (Boolean) obj;
                value.booleanValue();
                // The new boolean is dropped while the screen state is saving, so toggles cannot
                // change the value during a save.
                if (!screenState25.isSaving) {
                    mutableState3.setValue(value);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                CheckoutViewModel checkoutViewModel = (CheckoutViewModel) this.first;
                Function0 clock22 = (Function0) this.second;
                UiEvent event = (UiEvent) obj;
                event.getClass();
                // Routes one UI event to the checkout view model. Unrecognised events are reported
                // and make the callback return null, while every handled event returns Unit.
                if (event instanceof ItemEvent) {
                    checkoutViewModel.onStep(((ItemEvent) event).mode);
                } else if (event instanceof ItemRemovedEvent) {
                    checkoutViewModel.onChoice(((ItemRemovedEvent) event).item);
                } else if (event.equals(StartEvent.INSTANCE)) {
                    ScreenState2 screenState26 = (ScreenState2) checkoutViewModel.stateFlow.source.getValue();
                    ScreenMode step = screenState26.step;
                    // Back navigation is ignored on the MODE step, while printing on LOCAL_PRINT,
                    // and during any save.
                    if (step != ScreenMode.MODE && (step != ScreenMode.LOCAL_PRINT || screenState26.print != PrintStatus.PRINTING) && !screenState26.isSaving) {
                        // Step back from the current screen to the previous one.
                        ScreenMode screenMode = ScreenMode.LOCAL_PRINT;
                        // The step ordinal picks the previous screen. Ordinal 0 does nothing, and
                        // ordinal 9 keeps the initial LOCAL_PRINT target. Ordinal 7 returns to
                        // LOCAL_VAT only if the VAT question was asked and otherwise falls into
                        // the LOCAL_REGISTER case.
                        switch (step.ordinal()) {
                            case 0:
                                return Unit.INSTANCE;
                            case 1:
                            case 5:
                            case 10:
                                screenMode = ScreenMode.MODE;
                                break;
                            case 2:
                            case 4:
                                screenMode = ScreenMode.CHOOSE_TILL;
                                break;
                            case 3:
                                screenMode = ScreenMode.BRIDGE_SEARCH;
                                break;
                            case 7:
                                if (screenState26.vatAsked) {
                                    screenMode = ScreenMode.LOCAL_VAT;
                                    break;
                                }
                                // falls through
                            case 6:
                                screenMode = ScreenMode.LOCAL_REGISTER;
                                break;
                            case 8:
                                screenMode = ScreenMode.LOCAL_TERMINAL;
                                break;
                            case 9:
                                break;
                            default:
                                ErrorReporter.reportUnexpected();
                                return null;
                        }
                        // The running job is cancelled before the new state is built and
                        // published.
                        checkoutViewModel.cancelJob();
                        StateFlow state = checkoutViewModel.state;
                        int ordinal2 = screenMode.ordinal();
                        ScreenState2 copy;
                        // Target ordinals 0 and 1 rebuild from buildState(true). Ordinal 2 also
                        // rebuilds, sets the second argument to true and starts a PollTask kept in
                        // tillJob. Other targets copy the current state with only the new mode
                        // applied.
                        if (ordinal2 == 0 || ordinal2 == 1) {
                            copy = ScreenState2.copy(checkoutViewModel.buildState(true), screenMode, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 8388605);
                        } else if (ordinal2 == 2) {
                            copy = ScreenState2.copy(checkoutViewModel.buildState(true), screenMode, true, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 8388597);
                            checkoutViewModel.tillJob = Coroutines.launch(checkoutViewModel.scope, null, null, new PollTask(checkoutViewModel, null, 20), 3);
                        } else {
                            copy = ScreenState2.copy(screenState26, screenMode, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 4194293);
                        }
                        state.getClass();
                        state.setValue(copy);
                    }
                } else if (event.equals(RefreshEvent.INSTANCE)) {
                    checkoutViewModel.launch(new CheckoutTask(checkoutViewModel, null, 2));
                } else if (event instanceof SearchEvent) {
                    String str4 = ((SearchEvent) event).query;
                    str4.getClass();
                    checkoutViewModel.launch(new SearchTask(str4, checkoutViewModel, null));
                } else if (event.equals(ConfirmEvent.INSTANCE)) {
                    // Confirm runs the supplied callback when one was given and falls back to
                    // onStateChanged otherwise.
                    if (clock22 != null) {
                        clock22.invoke();
                    } else {
                        checkoutViewModel.onStateChanged();
                    }
                } else if (event.equals(CancelEvent.INSTANCE)) {
                    checkoutViewModel.onStateChanged();
                } else if (event.equals(ReloadEvent.INSTANCE)) {
                    checkoutViewModel.launch(new CheckoutTask(checkoutViewModel, null, 4));
                } else if (event instanceof LookupEvent) {
                    String code = ((LookupEvent) event).code;
                    code.getClass();
                    checkoutViewModel.launch(new LookupTask(checkoutViewModel, code, null, 1));
                } else if (event.equals(ResumeEvent.INSTANCE)) {
                    checkoutViewModel.startLocalRegister();
                } else if (event.equals(PauseEvent.INSTANCE)) {
                    checkoutViewModel.startLocalTerminal();
                } else if (event.equals(ScanEvent.INSTANCE)) {
                    checkoutViewModel.launch(new CheckoutTask(checkoutViewModel, null, 1));
                } else if (event instanceof StatusEvent) {
                    VatRate vatRate2 = ((StatusEvent) event).vat;
                    vatRate2.getClass();
                    FlowHandle flowHandle2 = checkoutViewModel.stateFlow;
                    // A VAT choice is accepted only on the LOCAL_VAT step, outside a save, and for
                    // a rate in the supported set.
                    if (((ScreenState2) flowHandle2.source.getValue()).step == ScreenMode.LOCAL_VAT && !((ScreenState2) flowHandle2.source.getValue()).isSaving && VatRates.supported.contains(vatRate2)) {
                        StateFlow state2 = checkoutViewModel.state;
                        Object value8;
                        ScreenState2 screenState28;
                        // The compare-and-set loop rebuilds the copy from the latest value on each
                        // retry, so an update made concurrently by another writer is not
                        // overwritten.
                        do {
                            value8 = state2.getValue();
                            screenState28 = (ScreenState2) value8;
                        } while (!state2.compareAndSet(value8, ScreenState2.copy(screenState28, null, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, vatRate2, false, null, 3670015)));
                    }
                } else {
                    if (!event.equals(ContinueEvent.INSTANCE)) {
                        ErrorReporter.reportUnexpected();
                        return null;
                    }
                    StateFlow state3 = checkoutViewModel.state;
                    MultiTypeHolder localKioskSession3 = checkoutViewModel.device;
                    FlowHandle flowHandle = checkoutViewModel.stateFlow;
                    ScreenState2 screenState210 = (ScreenState2) flowHandle.source.getValue();
                    // Continue acts only when the state reports needsAction, and then by step
                    // ordinal. Steps other than 5 through 8 are left as they are.
                    if (screenState210.needsAction()) {
                        int ordinal = screenState210.step.ordinal();
                        if (ordinal == 5) {
                            // With no device or no current session VAT, the flow moves to
                            // LOCAL_VAT to ask for one. Otherwise the session's VAT is stored and
                            // the local flow restarts.
                            VatRate vat = localKioskSession3 != null ? localKioskSession3.getCurrentSession() : null;
                            if (vat == null) {
                                Object value9;
                                while (!state3.compareAndSet(value9 = state3.getValue(), ScreenState2.copy((ScreenState2) value9, ScreenMode.LOCAL_VAT, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 3145725))) {
                                }
                            } else {
                                Object value10;
                                while (!state3.compareAndSet(value10 = state3.getValue(), ScreenState2.copy((ScreenState2) value10, null, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, vat, false, null, 7864319))) {
                                }
                                checkoutViewModel.restartLocal();
                            }
                        } else if (ordinal == 6) {
                            // Submitting needs both a device and a selected VAT, and silently does
                            // nothing if either is missing. The copy with the final boolean
                            // argument set to true is published before SubmitTask is launched.
                            if (localKioskSession3 != null) {
                                VatRate selectedVat = ((ScreenState2) flowHandle.source.getValue()).vat;
                                if (selectedVat != null) {
                                    Object value5;
                                    while (!state3.compareAndSet(value5 = state3.getValue(), ScreenState2.copy((ScreenState2) value5, null, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, true, null, 2097151))) {
                                    }
                                    checkoutViewModel.launch(new SubmitTask(localKioskSession3, selectedVat, checkoutViewModel, null, 5));
                                }
                            }
                        } else if (ordinal == 7) {
                            Object value4;
                            // Ordinal 7 only advances the mode to LOCAL_PRINT.
                            while (!state3.compareAndSet(value4 = state3.getValue(), ScreenState2.copy((ScreenState2) value4, ScreenMode.LOCAL_PRINT, false, false, null, false, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, 8388605))) {
                            }
                        } else if (ordinal == 8) {
                            Object value3;
                            ScreenState2 screenState23;
                            String status;
                            String shiftInfo;
                            VatRate vat2;
                            // The status message and shift label are read inside the retry loop,
                            // so each attempt uses fresh values. A missing value becomes an empty
                            // string, and the VAT falls back to the state's own when the device
                            // has none.
                            do {
                                value3 = state3.getValue();
                                screenState23 = (ScreenState2) value3;
                                String message;
                                if (localKioskSession3 != null) {
                                    message = ((TillAutoShift) ((TillSession) localKioskSession3.session).statusFlow.source.getValue()).getStatusMessage();
                                } else {
                                    message = null;
                                }
                                status = message == null ? "" : message;
                                String label;
                                if (localKioskSession3 != null) {
                                    label = ((TillSession) localKioskSession3.session).buildShiftInfo().label;
                                } else {
                                    label = null;
                                }
                                shiftInfo = label == null ? "" : label;
                                if (localKioskSession3 == null || (vat2 = localKioskSession3.getCurrentSession()) == null) {
                                    vat2 = screenState23.vat;
                                }
                            } while (!state3.compareAndSet(value3, ScreenState2.copy(screenState23, ScreenMode.LOCAL_SUMMARY, false, false, null, false, null, null, null, false, null, null, null, null, null, null, status, shiftInfo, vat2, false, null, 7471101)));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 21: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                MutableState mutableState4 = (MutableState) this.second;
                ((EffectScope) obj).getClass();
                // The observer is added to the owner's lifecycle, and the DisposeAction of kind 7
                // carries the owner and observer for removal.
                LifecycleEventHandler lifecycleEventHandler2 = new LifecycleEventHandler(1, mutableState4);
                lifecycleOwner.getLifecycle().addObserver(lifecycleEventHandler2);
                return new DisposeAction(7, lifecycleOwner, lifecycleEventHandler2);
            }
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
                    result.add(new Pair2(Integer.valueOf(i3), new PackedConstraints(cellMeasurer.childConstraints(i4, i6))));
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
            case 24: {
                ScopedRegistry scopedRegistry = (ScopedRegistry) this.first;
                EffectScope effectScope2 = (EffectScope) obj;
                // Registers the captured value, and the DisposeAction of kind 9 carries the same
                // registry holder and value.
                scopedRegistry.registry.register(this.second);
                return new DisposeAction(9, scopedRegistry, this.second);
            }
            case 25: {
                PropertyStore builder = (PropertyStore) this.first;
                TypeKey typeKey = (TypeKey) this.second;
                Map contextual = (Map) obj;
                // The per-call map becomes the contextual argument of a new registry, which shares
                // the captured builder and type key.
                return new ScopedRegistry(builder, contextual, typeKey);
            }
            case 26: {
                KSerializer keySerializer = (KSerializer) this.first;
                KSerializer valueSerializer = (KSerializer) this.second;
                DescriptorBuilder reportProjectorScale = (DescriptorBuilder) obj;
                reportProjectorScale.getClass();
                // The key element is declared before the value element, so it takes index 0 and
                // the value takes index 1 in the built descriptor.
                reportProjectorScale.element("key", keySerializer.getDescriptor());
                reportProjectorScale.element("value", valueSerializer.getDescriptor());
                return Unit.INSTANCE;
            }
            case 27: {
                MultiSubscriptionSet recalculateCount = (MultiSubscriptionSet) this.first;
                ChannelId channel6 = (ChannelId) this.second;
                // Each call appends one subscription pairing the emitted argument with the
                // captured channel.
                recalculateCount.subscriptions.add(new Subscription(obj, channel6));
                return Unit.INSTANCE;
            }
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
