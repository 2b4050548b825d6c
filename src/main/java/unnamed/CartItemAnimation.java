/*
 * Applies per-frame transforms to a graphics layer from a mascot controller, in one of two modes
 * fixed at construction. Mode 0 scales the layer by the pose alpha times a short pop bounce and
 * shifts it by the shadow offset and squash. Any other mode fades the layer and plays a shake
 * along Y. Both modes measure elapsed time on the controller clock against a start timestamp, so
 * they must run on every frame to animate.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CartItemAnimation implements Function1 {
    public final int mode;
    public final MascotController state;
    public final float parallax;
    public final float offset;

    public CartItemAnimation(MascotController state, float parallax, float offset, int mode) {
        this.mode = mode;
        this.state = state;
        this.parallax = parallax;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        float bounce;
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        float offset = this.offset;
        float parallax = this.parallax;
        MascotController state = this.state;
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        layer.getClass();
        switch (mode) {
            case 0:
                float poseScale = state.computePose().alpha;
                // Elapsed time since messageStart is divided by 1e9 and then by 0.32, so progress
                // reaches 1 after 0.32e9 clock units; before the start or after the end, bounce
                // stays 1.0.
                float popProgress = (float) (((state.clock.now() - state.messageStart) / 1000000000.0d) / 0.32d);
                // Overshoot to 1.08 over the first 55% of the pop, then settle back to 1.0
                if (!(popProgress < 0.0f) && !(popProgress >= 1.0f)) {
                    if (popProgress < 0.55f) {
                        // Ramps from 0.85 at progress 0 to 1.08 at progress 0.55; at 0.275 it
                        // gives 0.85 + 0.5 * 0.23 = 0.965.
                        bounce = ((popProgress / 0.55f) * 0.23000002f) + 0.85f;
                    } else {
                        // Falls linearly from 1.08 at progress 0.55 to 1.0 at 1.0; at 0.775 it
                        // gives 1.08 - 0.5 * 0.08 = 1.04.
                        bounce = ((popProgress - 0.55f) / 0.45f) * -0.08000004f + 1.08f;
                    }
                } else {
                    bounce = 1.0f;
                }
                float scale = poseScale * bounce;
                float squash = ((Number) state.squashAnim.getValue()).floatValue();
                float shiftedParallax = parallax;
                layer.setTranslationY((state.computeExpression().shadowOffset * offset) + (shiftedParallax * squash));
                layer.setAlpha(((Number) state.scaleAnim.getValue()).floatValue());
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                PhotoCardCalls.transformOrigin(layer, 0.5f, 1.0f);
                return unit;
            default:
                float fade = ((Number) state.opacityAnim.getValue()).floatValue();
                // Shake progress spans 0.7e9 clock units from lastTickTime, and outside 0..1 the
                // shake stays 0.
                float shakeProgress = (float) (((state.clock.now() - state.lastTickTime) / 1000000000.0d) / 0.7d);
                float shake = 0.0f;
                if (!(shakeProgress < 0.0f) && !(shakeProgress >= 1.0f)) {
                    // Each branch rescales its own slice of progress to 0..1 before smoothstep; at
                    // 0.55 the third branch passes (0.55 - 0.45) / 0.2 = 0.5.
                    if (shakeProgress < 0.2f) {
                        shake = -MascotController.smoothstep(shakeProgress / 0.2f);
                    } else if (shakeProgress < 0.45f) {
                        shake = MascotController.smoothstep((shakeProgress - 0.2f) / 0.25f) + -1.0f;
                    } else if (shakeProgress < 0.65f) {
                        shake = MascotController.smoothstep((shakeProgress - 0.45f) / 0.2f) * -0.7f;
                    } else {
                        shake = (MascotController.smoothstep((shakeProgress - 0.65f) / 0.35f) * 0.7f) + -0.7f;
                    }
                }
                layer.setTranslationY((fade * parallax) + (shake * offset));
                // Opacity is the inverse of fade, clamped to 0..1; fade 0.3 gives 0.7 and fade 1.4
                // gives 0.
                float alpha = RangesKt.coerceIn(1.0f - fade, 0.0f, 1.0f);
                layer.setAlpha(alpha);
                return unit;
        }
    }
}
