/*
 * Brush that paints a single color stored as a packed long.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColor extends Brush {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    /**
     * An alpha other than 1 scales the color's own alpha. For example, alpha 0.5 on a color whose
     * alpha is 0.8 gives 0.4.
     */
    @Override
    public final void a(float alpha, long size, Paint paint) {
        paint.r(1.0f);
        long color = this.value;
        if (alpha != 1.0f) {
            color = ColorUtilsKt.withAlpha(ColorUtilsKt.alpha(color) * alpha, color);
        }
        paint.t(color);
        if (((Shader) paint.T) != null) {
            paint.x(null);
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two SolidColors are equal when ColorUtilsKt.colorsEqual accepts their packed values.
            return (obj instanceof SolidColor) && ColorUtilsKt.colorsEqual(this.value, ((SolidColor) obj).value);
        }
        return true;
    }

    public final int hashCode() {
        int seed = ColorUtilsKt.hashSeed;
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return DataClassHelpers.format("SolidColor(value=", ColorUtilsKt.colorToString(this.value), ")");
    }
}
