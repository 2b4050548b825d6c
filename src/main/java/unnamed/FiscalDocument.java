/*
 * Immutable record of one fiscal document: its number, receipt, operation, sumMinor, fiscal sign
 * and an at string. The deserialization constructor requires only the number and fills defaults
 * for the rest. equals compares every field, and hashCode chains them with a 31 multiplier.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FiscalDocument {
    public static final FiscalDocumentCompanion Companion = new FiscalDocumentCompanion();
    public final long number;
    public final long receipt;
    public final int operation;
    public final long sumMinor;
    public final String fiscalSign;
    public final String at;

    // Deserialization constructor; each bit of presentMask marks a property that was read.
    public FiscalDocument(int presentMask, long number, long receipt, int operation, long sumMinor, String fiscalSign, String at) {
        // Bit 1 marks number and is the only required bit. Without it, throwMissingFieldException
        // is called with the mask and 1.
        if (1 != (presentMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(presentMask, 1, FiscalDocumentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.number = number;
        // Bits 2, 4, 8, 0x10 and 0x20 mark receipt, operation, sumMinor, fiscalSign and at. An
        // unset bit gives 0 for a number and an empty string for text. Mask 5 reads number and
        // operation, leaving receipt 0, sumMinor 0 and both strings empty.
        if ((presentMask & 2) == 0) {
            this.receipt = 0L;
        } else {
            this.receipt = receipt;
        }
        if ((presentMask & 4) == 0) {
            this.operation = 0;
        } else {
            this.operation = operation;
        }
        if ((presentMask & 8) == 0) {
            this.sumMinor = 0L;
        } else {
            this.sumMinor = sumMinor;
        }
        if ((presentMask & 0x10) == 0) {
            this.fiscalSign = "";
        } else {
            this.fiscalSign = fiscalSign;
        }
        if ((presentMask & 0x20) == 0) {
            this.at = "";
        } else {
            this.at = at;
        }
    }

    /**
     * Takes every value as given, with no defaults. at must be non-null, because hashCode calls
     * at.hashCode() directly.
     */
    public FiscalDocument(long number, long receipt, int operation, long sumMinor, String fiscalSign, String at) {
        this.number = number;
        this.receipt = receipt;
        this.operation = operation;
        this.sumMinor = sumMinor;
        this.fiscalSign = fiscalSign;
        this.at = at;
    }

    @Override
    public final String toString() {
        // The output starts with the FiscalIpcFnDocument label and lists all six fields in
        // declaration order.
        StringBuilder builder = new StringBuilder("FiscalIpcFnDocument(number=").append(this.number).append(", receipt=");
        builder.append(this.receipt);
        builder.append(", operation=");
        builder.append(this.operation);
        builder.append(", sumMinor=").append(this.sumMinor).append(", fiscalSign=");
        return builder.append(this.fiscalSign).append(", at=").append(this.at).append(")").toString();
    }

    @Override
    public final int hashCode() {
        int withReceipt = (Long.hashCode(this.number) * 31 + Long.hashCode(this.receipt)) * 31;
        int withSumMinor = ((withReceipt + Integer.hashCode(this.operation)) * 31 + Long.hashCode(this.sumMinor)) * 31;
        int withFiscalSign = (withSumMinor + this.fiscalSign.hashCode()) * 31;
        return this.at.hashCode() + withFiscalSign;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiscalDocument)) {
            return false;
        }
        FiscalDocument fiscalDocument = (FiscalDocument) other;
        if (this.number != fiscalDocument.number) {
            return false;
        }
        if (this.receipt != fiscalDocument.receipt) {
            return false;
        }
        if (this.operation != fiscalDocument.operation) {
            return false;
        }
        if (this.sumMinor != fiscalDocument.sumMinor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fiscalSign, fiscalDocument.fiscalSign)) {
            return false;
        }
        return Intrinsics.areEqual(this.at, fiscalDocument.at);
    }
}
