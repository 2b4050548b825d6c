/*
 * Keeps a position packed into one long, with x in the high 32 bits and y in the low 32, plus
 * packed constraints. Changing either one re-runs clampPosition. It clamps each coordinate into
 * the constraint range, stores the results in offsetX and offsetY, and packs half of each clamp
 * difference into center.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public abstract class PositionedBox {
    public int offsetX;
    public int offsetY;
    public long position = 0;
    public long constraints = ConstraintDefaults.UNSPECIFIED;
    public long center = 0;

    public Object getCurrentValue() {
        return null;
    }

    public int getPositionY() {
        // Casting the low 32 bits to int restores a signed y, so negative values survive the
        // packing.
        return (int) (this.position & 4294967295L);
    }

    public int getPositionX() {
        return (int) (this.position >> 32);
    }

    public final void setPosition(long j) {
        // Equal values skip the clamp, so offsets and center are recomputed only on a real change.
        if (PackedSize.areEqual(this.position, j)) {
            return;
        }
        this.position = j;
        clampPosition();
    }

    public final void setConstraints(long j) {
        if (SizeKt.sameConstraints(this.constraints, j)) {
            return;
        }
        this.constraints = j;
        clampPosition();
    }

    public abstract void applyMeasure(long center, float dimension, Function1 selector);

    /**
     * Example: x 10 and y 5 with width 0..8 and height 0..20 give offsetX 8 and offsetY 5; center
     * gets x (8 - 10) / 2 = -1 and y 0. Division truncates toward zero, so a difference of 3
     * yields 1.
     */
    public final void clampPosition() {
        int coerceInInt = RangesKt.coerceIn((int) (this.position >> 32), SizeKt.minWidth(this.constraints), SizeKt.maxWidth(this.constraints));
        this.offsetX = coerceInInt;
        int coerceInInt2 = RangesKt.coerceIn((int) (this.position & 4294967295L), SizeKt.minHeight(this.constraints), SizeKt.maxHeight(this.constraints));
        this.offsetY = coerceInInt2;
        // Packs half of the horizontal and vertical clamping differences into one long.
        this.center = (((long) ((coerceInInt - ((int) (this.position >> 32))) / 2)) << 32) | (4294967295L & ((coerceInInt2 - ((int) (this.position & 4294967295L))) / 2));
    }
}
