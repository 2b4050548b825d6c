/*
 * Immutable fiscal document value whose equals compares all six fields and whose hashCode and
 * toString are built from the same fields in declaration order. A shorter constructor builds a
 * document from its number and time alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A fiscal document record: number, receipt, operation, sum in minor units, fiscal sign and time.
 */
public final class FnDocument {

    public final long number;
    public final long receipt;
    public final int operation;
    public final long sumMinor;
    public final String fiscalSign;
    public final String at;

    public FnDocument(long number, long receipt, int operation, long sumMinor, String fiscalSign, String at) {
        this.number = number;
        this.receipt = receipt;
        this.operation = operation;
        this.sumMinor = sumMinor;
        this.fiscalSign = fiscalSign;
        this.at = at;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FnDocument)) {
            return false;
        }
        FnDocument other = (FnDocument) o;
        if (number != other.number) {
            return false;
        }
        if (receipt != other.receipt) {
            return false;
        }
        if (operation != other.operation) {
            return false;
        }
        if (sumMinor != other.sumMinor) {
            return false;
        }
        // The two strings go through ObjectEquality.areEqual, while the four numbers are compared
        // with !=.
        if (!Intrinsics.areEqual(fiscalSign, other.fiscalSign)) {
            return false;
        }
        if (!Intrinsics.areEqual(at, other.at)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with the factor 31, and at is added last through
        // at.hashCode(), so hashCode needs a non-null at.
        int hash = (Long.hashCode(number) * 31 + Long.hashCode(receipt)) * 31;
        int hash1 = ((hash + Integer.hashCode(operation)) * 31 + Long.hashCode(sumMinor)) * 31;
        int hash2 = (hash1 + fiscalSign.hashCode()) * 31;
        return at.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FnDocument(number=").append(number).append(", receipt=");
        builder.append(receipt);
        builder.append(", operation=");
        builder.append(operation);
        builder.append(", sumMinor=").append(sumMinor).append(", fiscalSign=");
        return builder.append(fiscalSign).append(", at=").append(at).append(")").toString();
    }

    /**
     * Only number and at are taken; receipt, operation and sumMinor become 0 and fiscalSign an
     * empty string. When bit 32 of mask is set, at is replaced by an empty string: mask 32 gives
     * at "", mask 0 keeps the argument.
     */
    public FnDocument(long number, int mask, String at) {
        this(number, 0L, 0, 0L, "", (mask & 32) != 0 ? "" : at);
    }
}
