package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

@SerialModel
public final class PutKioskFiscalBodyInput {

    public static final CompanionSerializer2 Companion = new CompanionSerializer2();
    public static final Lazy[] childSerializers = {
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    new SerializerProvider(23)
            )
    };

    public final VatRate2 vat;


    public PutKioskFiscalBodyInput(VatRate2 vat) {
        this.vat = vat;
    }

    public PutKioskFiscalBodyInput(
            int seen,
            VatRate2 vat
    ) {
        if (1 == (seen & 1)) {
            this.vat = vat;
        } else {
            ExceptionHelper.throwMissingFields(seen, 1, SerializerDescriptor.instance.getDescriptor());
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
