/*
 * Error value holding an atom's type code, its declared size and the minimum header size. The
 * three-argument constructor sets variant 0, so toString gives AtomSizeTooSmall{type=...,
 * size=..., minHeaderSize=...}. The no-argument constructor sets variant 1, which falls back to
 * Object's toString.
 */
package unnamed;

public final class AtomSizeTooSmallError implements ErrorMessageProvider {
    public final int variant;
    public int type;
    public long size;
    public int minHeaderSize;

    public AtomSizeTooSmallError(int i, long j, int i2) {
        this.variant = 0;
        this.type = i;
        this.size = j;
        this.minHeaderSize = i2;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                int i = this.type;
                long j = this.size;
                int i2 = this.minHeaderSize;
                StringBuilder sb = new StringBuilder("AtomSizeTooSmall{type=");
                // The type code is printed as the name from AtomTypeNames, not as a raw integer.
                sb.append(AtomTypeNames.toTypeName(i));
                sb.append(", size=");
                sb.append(j);
                sb.append(", minHeaderSize=");
                return DataClassHelpers.finish(sb, i2, "}");
            default:
                return super.toString();
        }
    }

    public AtomSizeTooSmallError() {
        this.variant = 1;
    }
}
