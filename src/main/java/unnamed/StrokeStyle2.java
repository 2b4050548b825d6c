/*
 * Immutable stroke description made of width, miter limit, cap, join and an optional path effect.
 * The constructor applies defaults through a bit mask. Equality and hashing are field-wise, and
 * the text form names cap and join.
 */
package unnamed;

public final class StrokeStyle2 extends StyleBase {

    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final PathEffect pathEffect;

    public StrokeStyle2(float width, float miter, int cap, int join, PathEffect pathEffect, int mask) {
        // Bit 2 sets miter to 4, bit 4 sets cap to 0, bit 8 sets join to 0, and bit 16 clears the
        // path effect; width is never defaulted. Example: mask 30 applies all four defaults.
        miter = (mask & 2) != 0 ? 4f : miter;
        cap = (mask & 4) != 0 ? 0 : cap;
        join = (mask & 8) != 0 ? 0 : join;
        pathEffect = (mask & 16) != 0 ? null : pathEffect;
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
        this.pathEffect = pathEffect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrokeStyle2)) {
            return false;
        }
        StrokeStyle2 that = (StrokeStyle2) o;
        if (this.width != that.width) {
            return false;
        }
        if (this.miter != that.miter) {
            return false;
        }
        if (this.cap != that.cap) {
            return false;
        }
        if (this.join != that.join) {
            return false;
        }
        if (!ShapeClipKt.equalsSafe(this.pathEffect, that.pathEffect)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The width hash is multiplied by 31, miter, cap and join are folded in through
        // DataClassHelpers helpers, and the path-effect hash is added last, with null counting as
        // 0.
        int result = Float.hashCode(this.width) * 31;
        result = DataClassHelpers.mixHash(this.miter, result, 31);
        result = DataClassHelpers.mixInt(this.cap, result, 31);
        result = DataClassHelpers.mixInt(this.join, result, 31);
        result = result + (this.pathEffect != null ? this.pathEffect.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Cap codes 0, 1 and 2 print as Butt, Round and Square, and join codes 0, 1 and 2 as
        // Miter, Round and Bevel; any other code prints as Unknown.
        String capName = this.cap == 0 ? "Butt" :
            this.cap == 1 ? "Round" :
            this.cap == 2 ? "Square" : "Unknown";
        String joinName = this.join == 0 ? "Miter" :
            this.join == 1 ? "Round" :
            this.join == 2 ? "Bevel" : "Unknown";
        // Produces text like "Stroke(width=2.0, miter=4.0, cap=Butt, join=Miter,
        // pathEffect=null)".
        StringBuilder sb = new StringBuilder();
        sb.append("Stroke(");
        sb.append("width=");
        sb.append(this.width);
        sb.append(", ");
        sb.append("miter=");
        sb.append(this.miter);
        sb.append(", ");
        sb.append("cap=");
        sb.append(capName);
        sb.append(", ");
        sb.append("join=");
        sb.append(joinName);
        sb.append(", ");
        sb.append("pathEffect=");
        sb.append(this.pathEffect);
        sb.append(")");
        return sb.toString();
    }
}
