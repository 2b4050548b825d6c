/*
 * Stateless singleton that builds Android linear, radial and sweep shaders through ShaderBuilder.
 * It first unpacks each packed point into x and y floats, then converts the integer tile mode with
 * CollectionArrays.toTileMode; sweep gradients take no tile mode.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {
    public static final GradientFactory INSTANCE = new GradientFactory();

    // Points are packed as two floats: x in the high 32 bits, y in the low 32 bits
    public final LinearGradient createLinearGradient(long from, long to, long[] colors, float[] stops, int tileMode) {
        // For example, a packed value whose high word is 0x3F800000 and whose low word is
        // 0x40000000 unpacks to x = 1.0 and y = 2.0, because each word is read as raw float bits.
        return ShaderBuilder.linearGradient(Float.intBitsToFloat((int) (from >> 32)), Float.intBitsToFloat((int) (from & 0xFFFFFFFFL)),
            Float.intBitsToFloat((int) (to >> 32)), Float.intBitsToFloat((int) (to & 0xFFFFFFFFL)),
            colors, stops, CollectionArrays.toTileMode(tileMode));
    }

    public final RadialGradient createRadialGradient(long center, float radius, long[] colors, float[] stops, int tileMode) {
        return ShaderBuilder.radialGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)),
            radius, colors, stops, CollectionArrays.toTileMode(tileMode));
    }

    public final SweepGradient createSweepGradient(long center, long[] colors, float[] stops) {
        return ShaderBuilder.sweepGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)),
            colors, stops);
    }
}
