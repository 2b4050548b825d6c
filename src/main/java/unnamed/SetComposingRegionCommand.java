/*
 * Holds a start and an end value and, when applied to a yu buffer, first resets the buffer's U and
 * V to -1 if U was not -1, then calls f on the buffer with both bounded values, the lower one
 * first.
 */
package unnamed;

public final class SetComposingRegionCommand implements am1 {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void a(yu buffer) {
        boolean hasComposition = buffer.U != -1;
        xu text = (xu)buffer.W;
        if(hasComposition) {
            buffer.U = -1;
            buffer.V = -1;
        }
        // Both ends pass through eq2.s with 0 and text.e(). If the results are equal, f is not
        // called; reversed results are swapped, so 7 and 3 reach f as (3, 7).
        int clampedStart = eq2.s(this.start, 0, text.e());
        int clampedEnd = eq2.s(this.end, 0, text.e());
        if(clampedStart != clampedEnd) {
            if(clampedStart < clampedEnd) {
                buffer.f(clampedStart, clampedEnd);
                return;
            }
            buffer.f(clampedEnd, clampedStart);
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return (other instanceof SetComposingRegionCommand) ? this.start == ((SetComposingRegionCommand)other).start && this.end == ((SetComposingRegionCommand)other).end : false;
    }

    @Override
    public int hashCode() {
        // Equal commands hash alike: start 2, end 5 gives 62 + 5 = 67.
        return this.end + this.start * 0x1F;
    }

    @Override
    public String toString() {
        return s20.h(this.start, this.end, "SetComposingRegionCommand(start=", ", end=", ")");
    }
}
