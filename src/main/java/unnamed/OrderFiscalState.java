/*
 * Value object describing an order's fiscal status: a required state string, up to three documents
 * (fiscal, void and refund), a message and a payment type name. It only stores data and defines
 * equality, hashing and a readable string over all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFiscalState {
    public final String state;
    public final Document fiscal;
    public final Document voidDocument;
    public final Document refundDocument;
    public final String message;
    public final String iikoPaymentTypeName;

    public OrderFiscalState(String state, Document fiscal, Document voidDocument, Document refundDocument, String message, String iikoPaymentTypeName) {
        // getClass() throws NullPointerException on a null state; the other arguments are stored
        // without checks.
        state.getClass();
        this.state = state;
        this.fiscal = fiscal;
        this.voidDocument = voidDocument;
        this.refundDocument = refundDocument;
        this.message = message;
        this.iikoPaymentTypeName = iikoPaymentTypeName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OrderFiscalState)) {
            return false;
        } else {
            OrderFiscalState it = (OrderFiscalState) other;
            // The documents, message and the last field are compared with the null-aware areEqual.
            if (!Intrinsics.areEqual(this.state, it.state) || !Intrinsics.areEqual(this.fiscal, it.fiscal) || !Intrinsics.areEqual(this.voidDocument, it.voidDocument) || !Intrinsics.areEqual(this.refundDocument, it.refundDocument) || !Intrinsics.areEqual(this.message, it.message) || !Intrinsics.areEqual(this.iikoPaymentTypeName, it.iikoPaymentTypeName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int stateHash = this.state.hashCode();
        // Uses the usual 31-multiplier combination. Null documents, a null message and a null
        // last field contribute 0, while state is hashed directly.
        int result = ((stateHash * 31) + (this.fiscal == null ? 0 : this.fiscal.hashCode()));
        result *= 31;
        result += (this.voidDocument == null ? 0 : this.voidDocument.hashCode());
        result *= 31;
        result += (this.refundDocument == null ? 0 : this.refundDocument.hashCode());
        result *= 31;
        result += (this.message == null ? 0 : this.message.hashCode());
        result *= 31;
        return (result + (this.iikoPaymentTypeName == null ? 0 : this.iikoPaymentTypeName.hashCode()));
    }

    @Override
    public final String toString() {
        return new StringBuilder("OrderFiscalState(state=").append(this.state).append(", fiscal=").append(this.fiscal).append(", voidDocument=").append(this.voidDocument).append(", refundDocument=").append(this.refundDocument).append(", message=").append(message).append(", iikoPaymentTypeName=").append(iikoPaymentTypeName).append(")").toString();
    }
}
