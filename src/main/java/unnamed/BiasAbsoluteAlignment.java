/*
 * Places content inside a larger box by a horizontal bias. Each size or offset pair is packed into
 * one long, with the first value in the high 32 bits and the second in the low 32. The layout
 * direction argument is never read.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements Alignment {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float f) {
        this.horizontalBias = f;
    }

    @Override
    public final long align(long j, long j2, LayoutDirection layoutDirection) {
        // Subtracts each half separately to get the free room per axis; a negative half means the
        // content is larger than the box.
        long available = (long) (((int) (j2 >> 32)) - ((int) (j >> 32))) << 32
                | (((int) (j2 & 4294967295L)) - ((int) (j & 4294967295L))) & 4294967295L;
        // Bias -1 gives 0, bias 0 gives half and bias 1 gives all of the free width: with 100 free
        // and bias 0.5, x = round(1.5 * 50) = 75.
        int x = Math.round((1.0f + this.horizontalBias) * (((int) (available >> 32)) / 2.0f));
        // The vertical bias is fixed at -1, so the vertical offset is always 0.
        return Math.round(((int) (available & 4294967295L)) / 2.0f * 0.0f) & 4294967295L | (long) x << 32;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BiasAbsoluteAlignment) {
                BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) obj;
                if (Float.compare(this.horizontalBias, biasAbsoluteAlignment.horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = Float.hashCode(this.horizontalBias) * 31;
        return Float.hashCode(-1.0f) + i;
    }

    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
