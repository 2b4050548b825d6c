/*
 * Request body holding one FiscalVat value, with a serialization constructor that rejects input
 * lacking the vat field.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.Serializable;

@Serializable
public final class PutKioskFiscalBodyInput {

    public static final PutKioskFiscalBodyInputCompanion Companion = new PutKioskFiscalBodyInputCompanion();
    /**
     * One lazy entry per property. PUBLICATION mode lets racing threads each build the serializer,
     * and the first result is kept.
     */
    public static final Lazy[] childSerializers = {
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    () -> FiscalVat.Companion.serializer()
            )
    };

    public final FiscalVat vat;


    public PutKioskFiscalBodyInput(FiscalVat vat) {
        this.vat = vat;
    }

    public PutKioskFiscalBodyInput(
            int seen,
            FiscalVat vat
    ) {
        // seen is the decoder's bitmask, and bit 1 means vat was read. Example: seen 1 keeps vat,
        // while seen 0 reports the missing field.
        if (1 == (seen & 1)) {
            this.vat = vat;
        } else {
            SerializationErrors.throwMissingFields(seen, 1, PutKioskFiscalBodyInputSerializer.INSTANCE.getDescriptor());
            // If throwMissingFields returns, throw null raises a NullPointerException, so the
            // final vat field is never left unassigned.
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PutKioskFiscalBodyInput)) {
            return false;
        }
        return this.vat == ((PutKioskFiscalBodyInput) other).vat;
    }

    @Override
    public int hashCode() {
        return this.vat.hashCode();
    }

    @Override
    public String toString() {
        return "PutKioskFiscalBodyInput(vat=" + this.vat + ")";
    }
}
