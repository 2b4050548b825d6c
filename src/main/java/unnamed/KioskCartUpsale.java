package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** KioskCartUpsale, as its serializer KioskCartUpsaleSerializer reads and writes it. */
public final class KioskCartUpsale {
    public static final CartUpsaleSerializers Companion = new CartUpsaleSerializers();
    public static final Lazy[] serializers;
    public final int cartVersion;
    public final List offers;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{null, LazyKt.lazy(mode, () -> new ArrayListSerializer(KioskCartUpsaleOfferSerializer.INSTANCE))};
    }

    public KioskCartUpsale(int seen, int cartVersion, List offers) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, KioskCartUpsaleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cartVersion = cartVersion;
        this.offers = offers;
    }

    public static KSerializer serializer() {
        return KioskCartUpsaleSerializer.INSTANCE;
    }
}
