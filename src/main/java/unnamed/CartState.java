/*
 * Serializable cart snapshot: a map of carts plus an optional persistence owner, an owner user id
 * and an ownerBound flag, with value equality and hashing. Only carts has a serializer slot, slot
 * 0, built lazily, and the other slots are null. The mask constructor rebuilds from partial data
 * with an empty map, null or false as defaults.
 */
package unnamed;

import java.util.Map;
import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

@Serializable
public final class CartState {
    public final String persistenceOwner;
    public final Map carts;
    public final Integer ownerUserId;
    public final boolean ownerBound;
    public static final CartStateCompanion Companion = new CartStateCompanion();
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new LinkedHashMapSerializer(IntSerializer.INSTANCE, CompanyCartSerializer.INSTANCE)), null, null, null};

    public CartState(Map carts, String persistenceOwner, Integer ownerUserId, boolean ownerBound) {
        this.carts = carts;
        this.persistenceOwner = persistenceOwner;
        this.ownerUserId = ownerUserId;
        this.ownerBound = ownerBound;
    }

    /**
     * Bit 1 keeps carts, 2 keeps persistenceOwner, 4 keeps ownerUserId and 8 keeps ownerBound; any
     * clear bit uses the default. For example, seenFields 1 keeps only the map.
     */
    public CartState(int seenFields, Map cartMap, String persistenceOwner, Integer ownerUserId, boolean ownerBound) {
        this.carts = (seenFields & 1) == 0 ? MapsKt.emptyMap() : cartMap;
        if ((seenFields & 2) == 0) {
            this.persistenceOwner = null;
        } else {
            this.persistenceOwner = persistenceOwner;
        }
        if ((seenFields & 4) == 0) {
            this.ownerUserId = null;
        } else {
            this.ownerUserId = ownerUserId;
        }
        if ((seenFields & 8) == 0) {
            this.ownerBound = false;
        } else {
            this.ownerBound = ownerBound;
        }
    }

    /**
     * The map is always empty and the user id always null. Bit 2 drops the owner to null and bit 8
     * forces false. For example, mask = 2 with ownerBound true gives a null owner and ownerBound true.
     */
    public CartState(String persistenceOwner, int mask, boolean ownerBound) {
        this(MapsKt.emptyMap(), (mask & 2) != 0 ? null : persistenceOwner, null, (mask & 8) != 0 ? false : ownerBound);
    }

    /**
     * Bit 1 keeps the existing carts instead of the argument, and persistenceOwner is always kept.
     * Bit 4 keeps ownerUserId, otherwise it becomes null. Bit 8 keeps ownerBound, otherwise it
     * becomes true. For example, mask 1 keeps the carts, clears the user id and binds the owner.
     */
    public static CartState copy(CartState cartState, Map cartMap, int mask) {
        if ((mask & 1) != 0) {
            cartMap = cartState.carts;
        }
        String owner = cartState.persistenceOwner;
        Integer userId = (mask & 4) != 0 ? cartState.ownerUserId : null;
        boolean bound = (mask & 8) != 0 ? cartState.ownerBound : true;
        return new CartState(cartMap, owner, userId, bound);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartState)) {
            return false;
        }
        CartState cartState = (CartState) obj;
        if (!Intrinsics.areEqual((Object) this.carts, (Object) cartState.carts)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.persistenceOwner, (Object) cartState.persistenceOwner)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ownerUserId, (Object) cartState.ownerUserId)) {
            return false;
        }
        return this.ownerBound == cartState.ownerBound;
    }

    @Override
    public final int hashCode() {
        // Folds carts, persistenceOwner, ownerUserId and ownerBound with factor 31 in that order,
        // with 0 for null fields, matching the fields compared in equals.
        int hashCode = this.carts.hashCode() * 31;
        String persistenceOwner = this.persistenceOwner;
        int code = 0;
        int hashCode2 = (hashCode + (persistenceOwner == null ? 0 : persistenceOwner.hashCode())) * 31;
        Integer ownerUserId = this.ownerUserId;
        if (ownerUserId != null) {
            code = ownerUserId.hashCode();
        }
        return Boolean.hashCode(this.ownerBound) + ((hashCode2 + code) * 31);
    }

    @Override
    public final String toString() {
        return "CartState(carts=" + this.carts + ", persistenceOwner=" + this.persistenceOwner + ", ownerUserId=" + this.ownerUserId + ", ownerBound=" + this.ownerBound + ")";
    }
}
