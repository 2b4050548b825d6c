/*
 * Draws procedural artwork with Android and Compose graphics: two arched ribbon strokes, a
 * crescent-like closed shape, and a disc of thousands of short colored strokes that is rendered
 * into a bitmap once per rounded size and then reused. Points move between methods as longs with
 * x's float bits in the high half and y's in the low half. computeGradientColor turns a point's
 * offset from a center into a color, and getCachedParticles uses it for both the base disc and
 * every stroke. Changing the gradient therefore affects bitmaps drawn afterwards, but not those
 * already in the cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import java.util.Random;
import kotlin.Pair;
import kotlin.Triple;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;

public abstract class ArtworkRenderer {

    // Particle bitmaps keyed by their rounded pixel size.
    public static final LinkedHashMap cache = new LinkedHashMap();

    /**
     * Builds two separate quadratic arcs that bow upward by 0.06*size above their higher endpoint.
     * For size 100, the first arc runs from (24,24) to (44,20) with control point (34,14), and the
     * second runs from (56,17) to (78,20) with control point (67,11).
     */
    public static Path buildRibbon(float size) {
        Path builder = AndroidPath_androidKt.Path();
        float firstCoord = 0.24f * size;
        float arcY = 0.2f * size;

        // Points are packed with x in the high 32 bits and y in the low 32 bits.
        Pair[] pairs = new Pair[]{
                new Pair(
                        ((long) Float.floatToRawIntBits(firstCoord) << 32 | Float.floatToRawIntBits(firstCoord) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(0.44f * size) << 32 | Float.floatToRawIntBits(arcY) & 0xFFFFFFFFL)),
                new Pair(
                        ((long) Float.floatToRawIntBits(0.56f * size) << 32 | Float.floatToRawIntBits(0.17f * size) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(0.78f * size) << 32 | Float.floatToRawIntBits(arcY) & 0xFFFFFFFFL))
        };

        // Each arc begins with moveTo, so the two form separate open subpaths and are not joined
        // by a line.
        for (Pair pair : CollectionsKt.listOf(pairs)) {
            long start = (Long) pair.getFirst();
            long end = (Long) pair.getSecond();
            float startX = Float.intBitsToFloat((int) (start >> 32));
            float startY = Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
            float endX = Float.intBitsToFloat((int) (end >> 32));
            float endY = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL));
            builder.moveTo(startX, startY);
            builder.quadraticTo((startX + endX) / 2f, Math.min(startY, endY) - size * 0.06f, endX, endY);
        }
        return builder;
    }

    /**
     * Offsets are divided by radius, so points on the disc edge give x and y in [-1,1]. A zero
     * radius gives infinite or NaN offsets.
     */
    public static long computeGradientColor(long point, long center, float radius, float alphaFactor) {
        float x = (Float.intBitsToFloat((int) (point >> 32)) - Float.intBitsToFloat((int) (center >> 32))) / radius;
        float y = (Float.intBitsToFloat((int) (point & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (center & 0xFFFFFFFFL))) / radius;
        // x is weighted 0.55 and y 0.45, then the sum is mapped to [0,1]. The center gives 0.5,
        // and x=1, y=0 gives (0.55+1)/2 = 0.775.
        float mix = RangesKt.coerceIn((0.55f * x + 0.45f * y + 1.0f) / 2.0f, 0.0f, 1.0f);

        float[][] colors = new float[][]{
                new float[]{0.38f, 0.86f, 0.94f},
                new float[]{0.30f, 0.46f, 0.96f},
                new float[]{0.56f, 0.36f, 0.93f}
        };

        Triple stop;
        // Below 0.5 the color blends stop 0 into stop 1, otherwise stop 1 into stop 2, with step
        // rescaled to [0,1]. For example, mix 0.775 gives step 0.55 between the second and third
        // colors.
        if (mix < 0.5f) {
            stop = new Triple(colors[0], colors[1], mix / 0.5f);
        } else {
            stop = new Triple(colors[1], colors[2], (mix - 0.5f) / 0.5f);
        }

        float[] from = (float[]) stop.getFirst();
        float[] to = (float[]) stop.getSecond();
        float step = ((Number) stop.getThird()).floatValue();

        // Linear interpolation per channel; with step 0.55, r = 0.30 + 0.26*0.55 ≈ 0.443.
        float r = (to[0] - from[0]) * step + from[0];
        float g = (to[1] - from[1]) * step + from[1];
        float b = (to[2] - from[2]) * step + from[2];

        // Glow is clipped at zero, so it only takes effect where sine and cosine share a sign. It
        // pulls each channel at most 55% toward (0.16,0.78,0.72). At the center,
        // sin(0.8)*cos(-0.4) ≈ 0.66.
        float glow = Math.max(0.0f, (float) Math.sin((x * 2.6f) + 0.8f) * (float) Math.cos((y * 2.2f) - 0.4f));

        // Vignette is 0.5 at the center and rises with x+y, so brightness falls from 1.12 to 0.82
        // toward the lower right before alphaFactor scales it. At the center, brightness is
        // 0.97*alphaFactor.
        float vignette = RangesKt.coerceIn((x + y + 1.4f) / 2.8f, 0.0f, 1.0f);
        float brightness = (1.12f - 0.30f * vignette) * alphaFactor;

        // Alpha is always 1, so alphaFactor acts only as a brightness multiplier. Channels are
        // clamped only at the top.
        return ColorKt.Color(
                Math.min(1.0f, ((0.16f - r) * glow * 0.55f + r) * brightness),
                Math.min(1.0f, ((0.78f - g) * glow * 0.55f + g) * brightness),
                Math.min(1.0f, ((0.72f - b) * glow * 0.55f + b) * brightness),
                1.0f,
                ColorSpaces.INSTANCE.getSrgb()
        );
    }

    /**
     * The bitmap side is round(1.22*size), so size 100 gives 122 px. Sizes that round to the same
     * integer share one bitmap, even though the radius used to draw it came from whichever size
     * was requested first.
     */
    public static ImageBitmap getCachedParticles(float size) {
        float particleSize = 1.22f * size;
        int intSize = MathKt.roundToInt(particleSize);
        Integer key = Integer.valueOf(intSize);

        LinkedHashMap cache = ArtworkRenderer.cache;
        Object cached = cache.get(key);

        if (cached == null) {
            Bitmap bitmap = Bitmap.createBitmap(intSize, intSize, Bitmap.Config.ARGB_8888);
            cached = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
            Canvas canvas = new Canvas(bitmap);

            float radius = size / 2.0f;
            // The disc is centered in the bitmap with radius size/2. The farthest stroke end
            // (0.97r plus a piece of up to 0.20r) still fits inside the 0.61*size half-width.
            float center = intSize / 2.0f;
            long centerPoint = (long) Float.floatToRawIntBits(center) << 32 | Float.floatToRawIntBits(center) & 0xFFFFFFFFL;

            // Fixed seed keeps the particle layout deterministic.
            Random random = new Random(89504658844769L);

            Paint paint = new Paint();
            Paint brush = paint;
            paint.setAntiAlias(true);
            // The base disc uses the center color at alphaFactor 0.80 and a radius of 0.93r, with
            // the color converted to Paint's int form.
            brush.setColor(PhotoCardCalls.toArgb(computeGradientColor(centerPoint, centerPoint, radius, 0.80f)));
            canvas.drawCircle(center, center, 0.93f * radius, brush);
            // Round caps are set after the fill because they only affect the stroked lines drawn
            // below.
            brush.setStrokeCap(Paint.Cap.ROUND);

            for (int i = 0; i < 5200; i++) {
                // Exponent 0.42 pushes samples toward the rim: half of them land at distNorm ≥
                // 0.5^0.42 ≈ 0.75.
                double distNorm = Math.pow(random.nextDouble(), 0.42);
                double angle = random.nextDouble() * 2.0 * Math.PI;
                double dist = 0.97 * radius * distNorm;

                double px = Float.intBitsToFloat((int) (centerPoint >> 32)) + dist * Math.cos(angle);
                double py = Float.intBitsToFloat((int) (centerPoint & 0xFFFFFFFFL)) + dist * Math.sin(angle);

                // outerFactor is 0 inside 70% of the radius and reaches 1 at the rim. Pieces grow
                // from 0.07–0.11r to 0.16–0.20r, and angle spread narrows from ±0.65 to ±0.30 rad.
                double outerFactor = Math.max(0.0, (distNorm - 0.7) / 0.3);
                double sizeRand = random.nextDouble();
                double baseSize = 0.07 + outerFactor * 0.09 + sizeRand * 0.04;
                double pieceSize = baseSize * radius;

                double angleVariation = (random.nextDouble() - 0.5) * (1.3 - outerFactor * 0.7);
                double tailAngle = angle + angleVariation;

                double tailPx = px + pieceSize * Math.cos(tailAngle);
                double tailPy = py + pieceSize * Math.sin(tailAngle);

                // Alpha ranges over [0.82,1.12) and is used as brightness, so it can push channels
                // against the clamp at 1.
                float alpha = 0.82f + (float) random.nextDouble() * 0.30f;

                long pxPacked = Float.floatToRawIntBits((float) px);
                long pyPacked = Float.floatToRawIntBits((float) py);
                // Packs the stroke start the same way as centerPoint so computeGradientColor can
                // read it.
                long start = pyPacked & 0xFFFFFFFFL | (pxPacked << 32);

                // Each iteration draws exactly six random values in a fixed order, so adding or
                // reordering draws changes the whole layout.
                brush.setColor(PhotoCardCalls.toArgb(computeGradientColor(start, centerPoint, radius, alpha)));
                brush.setStrokeWidth((float) ((0.018 + random.nextDouble() * 0.012) * radius));

                long txPacked = Float.floatToRawIntBits((float) tailPx);
                long tyPacked = Float.floatToRawIntBits((float) tailPy);
                long end = tyPacked & 0xFFFFFFFFL | (txPacked << 32);

                // The tail follows the radial angle plus a small variation, so strokes point
                // mostly outward.
                canvas.drawLine((float) px, (float) py, (float) tailPx, (float) tailPy, brush);
            }

            // The bitmap is stored only after all strokes are drawn.
            cache.put(key, cached);
        }
        return (ImageBitmap) cached;
    }

    /**
     * Closes two quadratic curves between (left,top) and (left+width,top) that share a middle
     * control x. The second curve dips lower, by 0.28*head at stretch 0 up to head at stretch 1.
     * For size 100: left 39, width 26, top 59.92, first control y 68.72, second control y 73.2 at
     * stretch 0 or 84.72 at stretch 1.
     */
    public static Path buildArrowPath(float size, float stretch) {
        float left = 0.52f * size - 0.13f * size;
        float width = 0.26f * size;
        float head = 0.16f * size;
        float top = (0.66f * size) - 0.08f * size + 0.12f * head;
        float notch = 0.28f * head;

        float bodyBottom = head * 0.55f + top;
        float tipNotch = (head - notch) * stretch + notch;
        float tailX = (width / 2.0f) + left;

        Path path = AndroidPath_androidKt.Path();
        path.moveTo(left, top);
        path.quadraticTo(tailX, bodyBottom, left + width, top);
        path.quadraticTo(tailX, bodyBottom + tipNotch, left, top);
        path.close();

        return path;
    }
}
