/*
 * Draws one frame of a mascot photo into a DrawScope. Each call reads the controller's clock and
 * squash animation and decides whether a runtime shader effect applies. If it does, the call packs
 * four taps into the light source's shared uniform array. It then paints an elliptical ground
 * shadow, applies a chain of expression and pose transforms, and draws the photo, either directly
 * or through the GraphicsLayer carrying the effect. The frame is drawn last. Every save is matched
 * by a restore in a finally block.
 */
package unnamed;

import android.graphics.RenderEffect;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.AndroidRenderEffect_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.animation.core.Animatable;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;
import android.graphics.RuntimeShader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowDrawer implements Function1 {
    public final MascotController controller;
    public final ShaderCompositor shaderHolder;
    public final ImageBitmap viewHolder;
    public final ShakeAnimation lightSource;
    /**
     * Used as the side of the photo box in pixels; the shadow radii, offsets and transforms all
     * scale with it.
     */
    public final float elevation;
    /**
     * Converts the squash animation value into a vertical pixel offset.
     */
    public final float scale;
    public final ImageBitmap outlineHost;
    public final GraphicsLayer paintSettings;
    public final Path drawCallback;
    public ShadowDrawer(MascotController mascotController, ShaderCompositor shaderHolder, ImageBitmap viewHolder, ShakeAnimation lightSource, float elevation, float scale, ImageBitmap outlineHost, GraphicsLayer paintSettings, Path drawCallback) {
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
        androidx.compose.ui.graphics.RenderEffect renderEffect;
        GraphicsLayer layerRecorder = this.paintSettings;
        Path frameCallback = this.drawCallback;
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        MascotController mascotController = this.controller;
        MonotonicClock clock = mascotController.clock;
        Animatable squashAnim = mascotController.squashAnim;
        long now = clock.now();
        ShaderCompositor activeShader = this.shaderHolder;
        ImageBitmap image = this.viewHolder;
        if (activeShader != null) {
            ShakeAnimation light = this.lightSource;
            // The shader stays on while the controller is visible or the squash animation runs.
            // Otherwise it needs a live tap.
            if (!mascotController.isVisible() && !squashAnim.isRunning()) {
                light.getClass();
                IntRange range = RangesKt.until(0, 4);
                boolean anyTapActive = false;
                // Checks taps 0 to 3 and stops at the first one whose strength is at or above 0,
                // so a negative strength marks an inactive tap.
                if (!((Object) range instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
                    Iterator it = range.iterator();
                    while (it.hasNext()) {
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
                float width = image.getWidth();
                // Shader time wraps every 31.2 seconds and stays non-negative
                long wrapped = now % 31200000000L;
                if (wrapped < 0) {
                    wrapped += 31200000000L;
                }
                // Example: a now of 31,300,000,000 wraps to 100,000,000, giving a time of 0.1. A
                // now of -1,000,000,000 becomes 30,200,000,000, giving 30.2.
                float time = (float) (wrapped / 1.0E9);
                float[] uniforms;
                int i = 0;
                // Packs the x position, y position and current strength of each tap into
                // light.uniforms. Tap i uses indexes 3i to 3i+2; tap 2, for example, uses 6, 7 and
                // 8. The array must hold at least 12 floats.
                while (true) {
                    uniforms = light.uniforms;
                    if (i >= 4) {
                        break;
                    }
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
                // Each tap is set as a three-float uniform named tap0 to tap3, read back from the
                // packed array. These names must match the shader's declarations.
                while (true) {
                    runtimeShader = activeShader.shader;
                    if (tap >= 4) {
                        break;
                    }
                    String uniformName = "tap" + tap;
                    int offset = tap * 3;
                    runtimeShader.setFloatUniform(uniformName, uniforms[offset], uniforms[offset + 1], uniforms[offset + 2]);
                    tap++;
                }
                RenderEffect effect = RuntimeShaderCompat.createEffect(runtimeShader);
                effect.getClass();
                renderEffect = AndroidRenderEffect_androidKt.asComposeRenderEffect(effect);
            } else {
                renderEffect = null;
            }
        } else {
            renderEffect = null;
        }
        StrokeStyle pose = mascotController.computePose();
        ExpressionFrame expression = mascotController.computeExpression();
        // Adds the squash offset to baseY, so a positive squash value moves the photo and shadow
        // down.
        float squashOffset = ((Number) squashAnim.getValue()).floatValue() * this.scale;
        float baseSize = PhotoDimens.photoSize;
        // Keeps the baseline 34 dp above the bottom; at a density of 2 that is 68 px.
        float bottomInset = 34.0f * drawScope.getDensity();
        // The size is a packed long, with the width's float bits in the high 32 bits and the
        // height's in the low 32.
        float centerX = Float.intBitsToFloat((int) (PhotoCardCalls.size(drawScope) >> 32)) / 2.0f;
        float baseY = Float.intBitsToFloat((int) (PhotoCardCalls.size(drawScope) & 4294967295L)) - bottomInset + squashOffset;
        float lift = pose.left;
        // Both values come from pose.left. At a lift of 0, spread and alpha are both 1. At a lift
        // of 0.5, spread is 1.7 and alpha is clamped to 1. At a lift of -0.2, spread is 0.72 and
        // alpha falls to its 0.3 floor.
        float spread = 1.4f * lift + 1.0f;
        float max = Math.max(0.3f, lift * 4.0f + 1.0f);
        float alphaFactor = max > 1.0f ? 1.0f : max;
        float size = this.elevation;
        // With a size of 200 and a spread of 1, radiusY is 24 and radiusX is 140.
        float radiusY = 0.12f * size * spread;
        long centerXBits = Float.floatToRawIntBits(centerX);
        // Packed the same way as the size: x is centerX, and y sits 1% of the size below baseY.
        long shadowCenter = Float.floatToRawIntBits(0.01f * size + baseY) & 4294967295L | centerXBits << 32;
        float radiusX = 0.7f * size * spread;
        PhotoCardCalls.save(drawScope);
        try {
            // Squashing the y axis by radiusY/radiusX about the shadow centre turns the circle
            // into an ellipse. In the example, a radius of 70 becomes 70 wide and 12 tall, which
            // are the half-radii.
            PhotoCardCalls.scale(drawScope, 1.0f, radiusY / radiusX, shadowCenter);
            // The gradient fades from black at 20% of alphaFactor to fully transparent.
            long shadowColor = ComposeValues.withAlpha(0.2f * alphaFactor, ColorKt.Color(0xFF000000L));
            long endColor = ColorKt.Color(0);
            List stops = PhotoCardCalls.colors(shadowColor, endColor);
            float radius = radiusX / 2.0f;
            PhotoCardCalls.drawCircleBrush(drawScope, PhotoCardCalls.radialGradientColors(stops, shadowCenter, radius), radius, shadowCenter);
        } finally {
            // Restoring here keeps the shadow's squash scale from reaching the photo transforms.
            PhotoCardCalls.restore(drawScope);
        }
        float negativeSize = -size;
        float halfNegativeSize = negativeSize / 2.0f;
        PhotoCardCalls.save(drawScope);
        try {
            // Moves the origin to half a box above the baseline, offset by the expression scaled
            // by size. The expression rotation is converted from radians to degrees and turned
            // about that point, and the origin then drops back to the baseline. The expression
            // scale, pose lift, pose rotation and pose scale follow, all about the origin (0L is a
            // zero offset). The last step shifts to the box's top-left corner.
            PhotoCardCalls.translate(drawScope, expression.offsetX * size + centerX, expression.offsetY * size + baseY + halfNegativeSize);
            PhotoCardCalls.rotate(drawScope, (expression.rotation * 180.0f) / 3.1415927f, 0L);
            PhotoCardCalls.translate(drawScope, 0.0f, -halfNegativeSize);
            PhotoCardCalls.scale(drawScope, expression.scaleX, expression.scaleY, 0L);
            PhotoCardCalls.translate(drawScope, 0.0f, pose.left * size);
            PhotoCardCalls.rotate(drawScope, pose.top, 0L);
            PhotoCardCalls.scale(drawScope, pose.scaleX, pose.scaleY, 0L);
            PhotoCardCalls.translate(drawScope, halfNegativeSize, negativeSize);
            int width = image.getWidth();
            // Centres the image in the box; a size of 200 and an image width of 160 give an inset
            // of 20.
            float inset = (size - width) / 2.0f;
            PhotoCardCalls.translate(drawScope, inset, inset);
            ImageBitmap outline = this.outlineHost;
            try {
                if (renderEffect == null) {
                    PhotoCardKt.drawPhoto(drawScope, image, outline);
                } else {
                    GraphicsLayer layer = layerRecorder;
                    if (!Intrinsics.areEqual(layer.getRenderEffect(), renderEffect)) {
                        layer.setRenderEffect(renderEffect);
                    }
                    LayoutDirection layoutDirection = drawScope.getLayoutDirection();
                    int side = width;
                    final ImageBitmap photo = outline;
                    // Both branches run the same drawPhoto call, so the layer holds the same
                    // content the direct path draws.
                    Function1 dispatchingAction = scope -> { PhotoCardKt.drawPhoto((DrawScope) scope, image, photo); return Unit.INSTANCE; };
                    // The layer is recorded as a width-by-width square.
                    PhotoCardCalls.record(layerRecorder, drawScope, layoutDirection, side, dispatchingAction);
                    GraphicsLayerKt.drawLayer(drawScope, layerRecorder);
                }
            } finally {
                // Undoing the inset puts drawPhotoFrame back in box coordinates, even if the photo
                // draw throws.
                float back = -inset;
                PhotoCardCalls.translate(drawScope, back, back);
            }
            // The frame is drawn outside the layer, so the shader effect never reaches it.
            PhotoCardKt.drawPhotoFrame(drawScope, pose, expression, size, frameCallback);
        } finally {
            PhotoCardCalls.restore(drawScope);
        }
        return Unit.INSTANCE;
    }
}
