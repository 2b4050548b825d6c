/*
 * Serializable wrapper around one required list of upsale offers. The deserializing constructor
 * takes a presence mask and throws through SerializationErrors when bit 0, the offers field, is
 * missing. equals, hashCode and toString all delegate to the list. The only child serializer is an
 * ArrayListSerializer of KioskCartUpsaleOfferSerializer, built lazily.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class PostKioskCartUpsaleOffersResponse {
    public static final UpsaleOffersCompanion Companion = new UpsaleOffersCompanion();
    public static final Lazy[] childSerializers;
    public final List offers;

    static {
        Function0 factory = () -> new ArrayListSerializer(KioskCartUpsaleOfferSerializer.INSTANCE);
        // PUBLICATION mode lets concurrent first readers each run the factory. Only one result is
        // kept and returned from then on.
        childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory)};
    }

    public PostKioskCartUpsaleOffersResponse(int seen, List list) {
        // A seen of 0, as from input without offers, fails here. Any seen with bit 0 set passes,
        // whatever its other bits.
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFieldException(seen, 1, PostKioskCartUpsaleOffersResponseSerializer.INSTANCE.getDescriptor());
            // Ends this path so the final field needs no assignment. If the helper ever returned,
            // this line would throw a NullPointerException.
            throw null;
        }
        this.offers = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostKioskCartUpsaleOffersResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offers, ((PostKioskCartUpsaleOffersResponse)other).offers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns the list's own hashCode unchanged, and throws NullPointerException if offers is
        // null.
        return ((Object) this.offers).hashCode();
    }

    @Override
    public final String toString() {
        return "PostKioskCartUpsaleOffersResponse(offers=" + this.offers + ")";
    }

    /**
     * Returns the same singleton whose descriptor the constructor passes when a field is missing.
     */
    public static KSerializer serializer() {
        return PostKioskCartUpsaleOffersResponseSerializer.INSTANCE;
    }
}
