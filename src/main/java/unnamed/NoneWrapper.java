package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The "none" answer of GET /kiosk/pairing/status (KioskPairingStatusResponseSerializer). */
public final class NoneWrapper implements TypedSerialization {

    public final NoneStatusResponse value;

    public NoneWrapper(NoneStatusResponse value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof NoneWrapper && Intrinsics.areEqual(value, ((NoneWrapper) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "NoneWrapper(value=" + value + ")";
    }
}
