/*
 * Each instance reads its q98 value afresh on every call to b, so one object redraws with new
 * numbers as that value changes. Most case numbers cast the input to ng7 and forward one float to
 * it. Cases 4 and 7 paint gradient bands into a drawing scope, and case 5 draws a ring with a
 * filled circle sized by the value. The state must hold a Number for every case except 7, which
 * casts it to p51, so each caseIndex needs a state of the matching type.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Draw and graphics-layer callbacks driven by one animated value; caseIndex selects the callback.
public final class PaintActionFunction implements Function1 {
    
    public final q98 state;
    /**
     * Values 0 to 13 pick a method in b; any other value, negatives included, goes to
     * processInputDefault, which acts like the layer cases.
     */
    public final int caseIndex;
    
    public PaintActionFunction(q98 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }
    
    /**
     * Every branch returns p59.a, so callers get nothing from b beyond its effects on the input.
     */
    @Override
    public final Object invoke(Object input) {
        switch (caseIndex) {
            case 0: return processInput0(input);
            case 1: return processInput1(input);
            case 2: return processInput2(input);
            case 3: return processInput3(input);
            case 4: return processInput4(input);
            case 5: return processInput5(input);
            case 6: return processInput6(input);
            case 7: return processInput7(input);
            case 8: return processInput8(input);
            case 9: return processInput9(input);
            case 10: return processInput10(input);
            case 11: return processInput11(input);
            case 12: return processInput12(input);
            case 13: return processInput13(input);
            default: return processInputDefault(input);
        }
    }
    
    /**
     * Hands the same current value to both p and s; cases 1–3, 6, 8–12 and the default do exactly
     * the same.
     */
    private Object processInput0(Object input) {
        ng7 layer = (ng7) input;
        // getClass() makes a null input throw NullPointerException before any layer call.
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    private Object processInput1(Object input) {
        ng7 layer = (ng7) input;
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    private Object processInput2(Object input) {
        ng7 layer = (ng7) input;
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    private Object processInput3(Object input) {
        ng7 layer = (ng7) input;
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    private Object processInput4(Object input) {
        bz1 drawScope = (bz1) input;
        drawScope.getClass();
        // The rotated light sweep is drawn only while the value is below 0.9
        if (!(((Number) this.state.getValue()).floatValue() >= 0.9f)) {
            // Rescales 0–0.9 to 0–1; for example 0.45 gives 0.5.
            float glowProgress = ((Number) this.state.getValue()).floatValue() / 0.9f;
            // d() packs width in the high 32 bits and height in the low 32; the band is 35% of the
            // width, e.g. 70 for a width of 200.
            float radius = Float.intBitsToFloat((int) (drawScope.d() >> 32)) * 0.35f;
            // Slides the band from fully off the left edge (−radius at progress 0) to fully off
            // the right (width + radius at 1); with width 200 and progress 0.5, (140 + 200) × 0.5
            // − 70 = 100.
            float startX = (radius * 2.0f + Float.intBitsToFloat((int) (drawScope.d() >> 32))) * glowProgress + -radius;
            float centerY = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) / 2.0f;
            // Pivot is the band's horizontal middle at mid-height, packed with x high and y low
            // like d().
            long pivot = (long) Float.floatToRawIntBits(radius / 2.0f + startX) << 32
                    | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            q31 drawContext = drawScope.l0();
            long layerSize = drawContext.O();
            // The call on E() comes before the try, and ob0.w in finally gets the size captured
            // above even if drawing throws.
            drawContext.E().i();
        
            try {
                ((jf0) drawContext.Y).b0(18.0f, pivot);
        
                // Gradient: transparent -> white (0.1 alpha) -> transparent
                long white = p51.b;
                c06[] stops = new c06[3];
                stops[0] = new c06(Float.valueOf(0.0f), new p51(p51.b(0.0f, white)));
                stops[1] = new c06(Float.valueOf(0.5f), new p51(p51.b(0.1f, white)));
                stops[2] = new c06(Float.valueOf(1.0f), new p51(p51.b(0.0f, white)));
                // The gradient spans only the band, startX to startX + radius, so it is brightest
                // at the band's middle.
                p05 glowBrush = tk.o(stops, startX, startX + radius, 8);
        
                long rectOffset = (long) Float.floatToRawIntBits(startX) << 32
                        | Float.floatToRawIntBits(-Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL))) & 0xffffffffL;
                // Starting at −height and three heights tall, the rectangle reaches 2 × height,
                // past both edges; for height 100 it covers −100 to 200.
                float rectHeight = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) * 3.0f;
                long rectSize = (long) Float.floatToRawIntBits(radius) << 32
                        | Float.floatToRawIntBits(rectHeight) & 0xffffffffL;
        
                bz1.A0(
                        drawScope,
                        glowBrush,
                        rectOffset,
                        rectSize,
                        0f,
                        null,
                        0,
                        120
                );
            } finally {
                ob0.w(drawContext, layerSize);
            }
        }
        return Unit.INSTANCE;
    }
    
    private Object processInput5(Object input) {
        bz1 drawScope = (bz1) input;
        drawScope.getClass();
        // glowRadius is the shadow blur for both paints.
        float glowRadius = drawScope.f0(8.0f);
        // White at 0.3 alpha, converted by qp.I into the int that setShadowLayer takes.
        int glowColor = qp.I(p51.b(0.3f, p51.b));
    
        // Two new Paint objects are built on each call; zero shadow offsets spread the glow evenly
        // round each shape.
        android.graphics.Paint mainLine = new android.graphics.Paint(Paint.ANTI_ALIAS_FLAG);
        mainLine.setStyle(android.graphics.Paint.Style.STROKE);
        mainLine.setStrokeWidth(drawScope.f0(5.0f));
        mainLine.setColor(android.graphics.Color.WHITE);
        mainLine.setShadowLayer(glowRadius, 0f, 0f, glowColor);
    
        android.graphics.Paint thumbPaint = new android.graphics.Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(android.graphics.Paint.Style.FILL);
        thumbPaint.setColor(android.graphics.Color.WHITE);
        thumbPaint.setShadowLayer(glowRadius, 0f, 0f, glowColor);
    
        // Outer ring, then a filled circle scaled by the value
        ff0 layerCanvas = drawScope.l0().E();
        // v0() packs the centre as x high and y low; both circles share it.
        s9.a(layerCanvas).drawCircle(Float.intBitsToFloat((int) (drawScope.v0() >> 32)),
                Float.intBitsToFloat((int) (drawScope.v0() & 0xffffffffL)), drawScope.f0(42.0f), mainLine);
        // The cast requires the E() canvas to be an r9, otherwise ClassCastException.
        Canvas canvas = ((r9) layerCanvas).a;
    
        float centerX = Float.intBitsToFloat((int) (drawScope.v0() >> 32));
        float centerY = Float.intBitsToFloat((int) (drawScope.v0() & 0xffffffffL));
        float baseRadius = drawScope.f0(34f);
    
        // Value 0 gives radius 0 and 0.5 gives half of f0(34), so up to 1 the circle stays inside
        // the f0(42) ring.
        float radius = ((Number) this.state.getValue()).floatValue() * baseRadius;
        canvas.drawCircle(centerX, centerY, radius, thumbPaint);
    
        return Unit.INSTANCE;
    }
    
    private Object processInput6(Object input) {
        ng7 layer = (ng7) input;
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    private Object processInput7(Object input) {
        mu4 drawWrapper = (mu4) input;
        drawWrapper.getClass();
        drawWrapper.a();
        bz1 drawScope = drawWrapper.X;
        // The band covers the bottom 28%: for height 1000, heightPx is 280 and baseline 720.
        float heightPx = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) * 0.28f;
        float baseline = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) - heightPx;
    
        // Evenly spaced stops in the current colour, one per alpha value
        float[] alphas = GlowGradient.alphas;
        alphas.getClass();
        // Float division spreads positions from 0 to 1; five alphas give 0, 0.25, 0.5, 0.75 and 1.
        float lastIndex = alphas.length - 1;
        ArrayList<c06> stops = new ArrayList<>(alphas.length);
        int index = 0;
        for (float alpha : alphas) {
            Float position = index / lastIndex;
            // Here the state is cast to p51; its a field supplies the colour and p51.b applies
            // each alpha.
            p51 color = new p51(p51.b(alpha, ((p51) this.state.getValue()).a));
            stops.add(new c06(position, color));
            index++;
        }
        c06[] stopArray = stops.toArray(new c06[0]);
        // Spans baseline to the full height, the same vertical range as the rectangle drawn below.
        p05 brush = tk.t(
                Arrays.copyOf(stopArray, stopArray.length),
                baseline,
                Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)),
                8
        );
    
        long rectOffset = (long) Float.floatToRawIntBits(0.0f) << 32
                | Float.floatToRawIntBits(baseline) & 0xffffffffL;
        // Full width by heightPx from x 0, so the band runs edge to edge.
        long rectPackedSize = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32))) << 32
                | Float.floatToRawIntBits(heightPx) & 0xffffffffL;
    
        bz1.A0(drawWrapper, brush, rectOffset, rectPackedSize, 0f, null, 0, 120);
        return Unit.INSTANCE;
    }
    
    private Object processInput8(Object input) {
        ng7 layer = (ng7) input;
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    private Object processInput9(Object input) {
        ng7 layer = (ng7) input;
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    private Object processInput10(Object input) {
        ng7 layer = (ng7) input;
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    private Object processInput11(Object input) {
        ng7 layer = (ng7) input;
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    private Object processInput12(Object input) {
        ng7 layer = (ng7) input;
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    /**
     * Only b receives the value here, not p and s.
     */
    private Object processInput13(Object input) {
        ((ng7) input).b(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
    
    private Object processInputDefault(Object input) {
        ng7 layer = (ng7) input;
        layer.getClass();
        layer.p(((Number) state.getValue()).floatValue());
        layer.s(((Number) state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
