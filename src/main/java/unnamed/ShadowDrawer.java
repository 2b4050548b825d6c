package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the mascot's ground shadow and then the mascot image. The image goes through a runtime
 * shader layer when a shader is given and still active.
 */
public final class ShadowDrawer implements Function1 {
    public final MascotController controller;
    public final ShaderHolder shaderHolder;
    public final ImageHolder viewHolder;
    public final LightSource lightSource;
    public final float elevation;
    public final float scale;
    public final ImageHolder outlineHost;
    public final LayerRecorder paintSettings;
    public final FrameCallback drawCallback;
    public ShadowDrawer(MascotController mascotController, ShaderHolder shaderHolder, ImageHolder viewHolder, LightSource lightSource, float elevation, float scale, ImageHolder outlineHost, LayerRecorder paintSettings, FrameCallback drawCallback) {
        this.controller = mascotController;
        this.shaderHolder = shaderHolder;
        this.viewHolder = viewHolder;
        this.lightSource = lightSource;
        this.elevation = elevation;
        this.scale = scale;
        this.outlineHost = outlineHost;
        this.paintSettings = paintSettings;
        this.drawCallback = drawCallback;
    }
    @Override
    public final Object invoke(Object obj) {
        PlatformRenderEffect renderEffect;
        LayerRecorder layerRecorder = this.paintSettings;
        FrameCallback frameCallback = this.drawCallback;
        DrawScopeOps drawScope = (DrawScopeOps) obj;
        drawScope.getClass();
        MascotController mascotController = this.controller;
        FrameClock clock = mascotController.clock;
        SquashAnimation squashAnim = mascotController.squashAnim;
        long now = clock.now();
        ShaderHolder activeShader = this.shaderHolder;
        ImageHolder image = this.viewHolder;
        if (activeShader != null) {
            LightSource light = this.lightSource;
            if (!mascotController.isVisible() && !((Boolean) squashAnim.running.getValue()).booleanValue()) {
                light.getClass();
                // Checks the taps at indices 0 to 3.
                IntRange range = MiscUtils.untilRange(0, 4);
                boolean anyTapActive = false;
                if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                    Iterator it = range.iterator();
                    while (((IntRangeIterator) it).hasNext) {
                        // A strength of zero already counts as live; only a negative strength
                        // marks a tap as idle.
                        if (light.strengthAt(((IntIterator) it).nextInt(), now) >= 0.0f) {
                            anyTapActive = true;
                            break;
                        }
                    }
                }
                // Without animation and without any live tap the shader effect is skipped
                if (!anyTapActive) {
                    activeShader = null;
                }
            }
            if (activeShader != null) {
                float width = image.content.getWidth();
                // Shader time wraps every 31.2 seconds and stays non-negative
                long wrapped = now % 31200000000L;
                // Java % keeps the sign of the dividend, so a negative clock reading is shifted
                // into range; for example, -1e9 ns becomes 30.2e9 ns.
                if (wrapped < 0) {
                    wrapped += 31200000000L;
                }
                // Converts nanoseconds to seconds: 1.5e9 gives 1.5. The wrap keeps the float small
                // enough for fractional seconds to stay precise.
                float time = (float) (wrapped / 1.0E9);
                float[] uniforms;
                int i = 0;
                while (true) {
                    uniforms = light.uniforms;
                    if (i >= 4) {
                        break;
                    }
                    // Three floats per tap (x, y, strength): tap 2 fills slots 6 to 8, so the
                    // array needs at least 12 entries.
                    int offset = i * 3;
                    uniforms[offset] = light.positionX[i];
                    uniforms[offset + 1] = light.positionY[i];
                    uniforms[offset + 2] = light.strengthAt(i, now);
                    i++;
                }
                RuntimeShaderCompat.setWidth(activeShader.shader, width);
                RuntimeShaderCompat.setTime(activeShader.shader, time);
                int tap = 0;
                RuntimeShader runtimeShader;
                while (true) {
                    runtimeShader = activeShader.shader;
                    if (tap >= 4) {
                        break;
                    }
                    // Names built here must match the tap uniforms declared in the shader source.
                    String uniformName = MessageFormats.indexed("tap", tap);
                    int offset = tap * 3;
                    runtimeShader.setFloatUniform(uniformName, uniforms[offset], uniforms[offset + 1], uniforms[offset + 2]);
                    tap++;
                }
                RenderEffect effect = RuntimeShaderCompat.createEffect(runtimeShader);
                effect.getClass();
                renderEffect = new PlatformRenderEffect(effect);
            } else {
                renderEffect = null;
            }
        } else {
            renderEffect = null;
        }
        StrokeStyle pose = mascotController.computePose();
        ExpressionPose expression = mascotController.computeExpression();
        float squashOffset = ((Number) squashAnim.currentValue()).floatValue() * this.scale;
        float baseSize = MascotDimens.BASE;
        float bottomInset = drawScope.dpToPx(34.0f);
        // getSize packs the width's float bits in the high 32 bits and the height's in the low 32;
        // centerX is half the width.
        float centerX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0f;
        // The shadow base sits 34dp above the bottom edge and moves down with the scaled squash
        // value.
        float baseY = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) - bottomInset + squashOffset;
        float lift = pose.left;
        // A lift of 0 gives a spread of 1; a lift of 0.5 widens the shadow to 1.7.
        float spread = 1.4f * lift + 1.0f;
        float max = Math.max(0.3f, lift * 4.0f + 1.0f);
        // Alpha factor is clamped to 0.3..1: a lift of -0.1 gives 0.6, and any lift of 0 or more
        // gives 1.
        float alphaFactor = max > 1.0f ? 1.0f : max;
        float size = this.elevation;
        float radiusY = 0.12f * size * spread;
        long centerXBits = Float.floatToRawIntBits(centerX);
        // Packs the offset as x in the high 32 bits and y in the low 32; y is 1% of size below the
        // base.
        long shadowCenter = Float.floatToRawIntBits(0.01f * size + baseY) & 4294967295L | centerXBits << 32;
        DeviceState drawContext = drawScope.getDrawContext();
        float radiusX = 0.7f * size * spread;
        long savedSize = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            ((CanvasTransform) drawContext.transform).scale(1.0f, radiusY / radiusX, shadowCenter);
            long shadowColor = ColorUtilsKt.copyWithAlpha(0.2f * alphaFactor, ColorUtilsKt.BASE_COLOR);
            ColorUtilsKt startColor = new ColorUtilsKt(shadowColor);
            long endColor = ColorUtilsKt.CLEAR_COLOR;
            List stops = CollectionsKt.listOf(new ColorUtilsKt[]{startColor, new ColorUtilsKt(endColor)});
            float radius = radiusX / 2.0f;
            drawScope.drawTextLine(new RadialShaderBrush(stops, null, shadowCenter, radius, 0), radius, shadowCenter);
        } finally {
            // Runs even if drawing throws, so the next draw starts from the saved canvas state.
            MessageFormats.restore(drawContext, savedSize);
        }
        float negativeSize = -size;
        float halfNegativeSize = negativeSize / 2.0f;
        DeviceState drawContext2 = drawScope.getDrawContext();
        long savedSize2 = drawContext2.getSize();
        drawContext2.getCanvas().save();
        try {
            CanvasTransform transform = (CanvasTransform) drawContext2.transform;
            // Shifting down by half the size before rotating, then back, makes the expression
            // rotation pivot at the body's middle rather than its base.
            transform.translate(expression.offsetX * size + centerX, expression.offsetY * size + baseY + halfNegativeSize);
            // Converts radians to degrees.
            transform.rotate((expression.rotation * 180.0f) / 3.1415927f, 0L);
            transform.translate(0.0f, -halfNegativeSize);
            transform.scale(expression.scaleX, expression.scaleY, 0L);
            transform.translate(0.0f, pose.left * size);
            transform.rotate(pose.top, 0L);
            transform.scale(pose.scaleX, pose.scaleY, 0L);
            // Moves the image's bottom-centre onto the transformed origin.
            transform.translate(halfNegativeSize, negativeSize);
            int width = image.content.getWidth();
            // Centres an image of this width inside a box of this size; size 200 and width 160
            // give an inset of 20 on each side.
            float inset = (size - width) / 2.0f;
            ((CanvasTransform) drawScope.getDrawContext().transform).translate(inset, inset);
            ImageHolder outline = this.outlineHost;
            try {
                if (renderEffect == null) {
                    PhotoCardKt.drawPhoto(drawScope, image, outline);
                } else {
                    RenderLayer layer = layerRecorder.layer;
                    if (!Intrinsics.areEqual(layer.getRenderEffect(), renderEffect)) {
                        layer.setRenderEffect(renderEffect);
                    }
                    LayoutDirection layoutDirection = drawScope.getLayoutDirection();
                    long side = width;
                    DispatchingAction dispatchingAction = new DispatchingAction(5, image, outline);
                    // The layer is recorded as a width-by-width square, packed as width in both
                    // the high and the low 32 bits.
                    layerRecorder.record(drawScope, layoutDirection, side & 4294967295L | side << 32, dispatchingAction);
                    CollectionOps.drawLayer(drawScope, layerRecorder);
                }
            } finally {
                // Undoes the inset even when drawing throws, so the frame below is drawn in the
                // unshifted coordinates.
                float back = -inset;
                ((CanvasTransform) drawScope.getDrawContext().transform).translate(back, back);
            }
            PhotoCardKt.drawPhotoFrame(drawScope, pose, expression, size, frameCallback);
        } finally {
            MessageFormats.restore(drawContext2, savedSize2);
        }
        return Unit.INSTANCE;
    }
}
