/*
 * Serializable record of one sale round: the fiscal document, the void receipt, a cancel reason
 * and an attempt count. It has one constructor for masked input that fills in defaults and one
 * that takes all values as given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class SaleRound {
    public static final SaleRoundCompanion Companion = new SaleRoundCompanion();

    public final Document fiscal;
    public final Document voidReceipt;
    public final String cancelReason;
    public final int attempts;

    /**
     * Bits 1, 2, 4 and 8 of seen mark fiscal, voidReceipt, cancelReason and attempts as supplied;
     * anything missing becomes null, null, empty and 0. With seen = 5, fiscal and cancelReason are
     * kept, voidReceipt is null and attempts is 0.
     */
    public SaleRound(int seen, Document fiscal, Document voidReceipt, String cancelReason, int attempts) {
        if ((seen & 1) == 0) {
            this.fiscal = null;
        } else {
            this.fiscal = fiscal;
        }
        if ((seen & 2) == 0) {
            this.voidReceipt = null;
        } else {
            this.voidReceipt = voidReceipt;
        }
        if ((seen & 4) == 0) {
            this.cancelReason = "";
        } else {
            this.cancelReason = cancelReason;
        }
        if ((seen & 8) == 0) {
            this.attempts = 0;
        } else {
            this.attempts = attempts;
        }
    }

    /**
     * Stores all four values unchanged and applies no defaults.
     */
    public SaleRound(Document fiscal, Document voidReceipt, String cancelReason, int attempts) {
        this.fiscal = fiscal;
        this.voidReceipt = voidReceipt;
        this.cancelReason = cancelReason;
        this.attempts = attempts;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleRound)) {
            return false;
        }
        SaleRound saleRound = (SaleRound) obj;
        if (!Intrinsics.areEqual(this.fiscal, saleRound.fiscal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voidReceipt, saleRound.voidReceipt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelReason, saleRound.cancelReason)) {
            return false;
        }
        return this.attempts == saleRound.attempts;
    }

    @Override
    public int hashCode() {
        Document fiscal = this.fiscal;
        int voidReceiptHash = 0;
        // A null document counts as 0, so a missing fiscal document or void receipt can still be
        // hashed.
        int hashCode = (fiscal == null ? 0 : fiscal.hashCode()) * 31;
        Document voidReceipt = this.voidReceipt;
        if (voidReceipt != null) {
            voidReceiptHash = voidReceipt.hashCode();
        }
        // cancelReason is folded in after both documents, and attempts is added last without a
        // multiply.
        return Integer.hashCode(this.attempts) + DataClassHelpers.mixString(this.cancelReason, (hashCode + voidReceiptHash) * 31, 31);
    }

    @Override
    public String toString() {
        // voidReceipt is printed under the label "void".
        return "SaleRound(fiscal=" + this.fiscal + ", void=" + this.voidReceipt + ", cancelReason=" + this.cancelReason + ", attempts=" + this.attempts + ")";
    }

}
