/*
 * Holds four longs as one immutable value. equals compares each slot through PackedColor.isSame
 * instead of plain equality. copy rebuilds the value, with 16 in any slot meaning "keep the
 * current value".
 */
package unnamed;

public final class PackedLongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public PackedLongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // an argument of 16 keeps the current value
    public final PackedLongQuad copy(long j, long j2, long j3, long j4) {
        // Because of this rule, 16 can never be written through copy. For example, copy(16, 5, 16,
        // 16) changes only the second slot, to 5.
        if (j == 16) {
            j = this.first;
        }
        long j5 = j;
        if (j2 == 16) {
            j2 = this.second;
        }
        long j6 = j2;
        if (j3 == 16) {
            j3 = this.third;
        }
        long j7 = j3;
        if (j4 == 16) {
            j4 = this.fourth;
        }
        return new PackedLongQuad(j5, j6, j7, j4);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof PackedLongQuad)) {
            PackedLongQuad packedLongQuad = (PackedLongQuad) obj;
            // Slots are checked from first to fourth, and the first mismatch returns false.
            if (!PackedColor.isSame(this.first, packedLongQuad.first)) {
                return false;
            }
            if (!PackedColor.isSame(this.second, packedLongQuad.second)) {
                return false;
            }
            if (!PackedColor.isSame(this.third, packedLongQuad.third)) {
                return false;
            }
            if (!PackedColor.isSame(this.fourth, packedLongQuad.fourth)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = PackedColor.hashBase;
        // Folds first, second and third with multiplier 31, then adds the Long hash of fourth.
        int d = DataClassHelpers.mixLong(DataClassHelpers.mixLong(Long.hashCode(this.first) * 31, this.second, 31), this.third, 31);
        return Long.hashCode(this.fourth) + d;
    }
}
