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
// Kinds 11, 12, 13, 15 of the R8-merged DispatchAction, moved here whole (see README).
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
public final class MascotDrawing implements Function1 {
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
    public MascotDrawing(int kind, Object first, Object second) {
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
                            scope.drawCircleBrush(GradientFactory.radialGradientStops(new Pair[]{new Pair(Float.valueOf(0.0f), new Color(Color.withAlpha(0.28f, black))), new Pair(Float.valueOf(f / f5), new Color(Color.withAlpha(0.2f, black))), new Pair(one, new Color(Color.TRANSPARENT))}, e, f5), f5, e);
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
        }
        ErrorReporter.reportUnexpected();
        return null;
    }
}
