/*
 * Immutable serializable record of a kiosk's cart sync state: which kiosk and credential own it,
 * the cart it wants, whether a canonical reset is needed, a pending rotation and the last checkout
 * resolution. Every change makes a new instance through copy, which always carries over both owner
 * fields. Three constructors use different rules: one keeps fields by presence bits, one stores
 * its arguments as given, and one fills defaults from a mask. equals, hashCode and toString cover
 * all six fields in declaration order.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class StoredKioskCartSync {
    public static final StoredKioskCartSyncCompanion Companion = new StoredKioskCartSyncCompanion();
    /**
     * Indexed by field position. Only slot 4, pendingRotation, has its own serializer; it is built
     * lazily on first use, and under PUBLICATION mode it may be built more than once concurrently,
     * with one result kept.
     */
    public static final Lazy[] $childSerializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> KioskRotation.Companion.serializer()), null};
    public final Integer ownerKioskId;
    public final String ownerCredentialId;
    public final String desiredCartId;
    public final boolean requiresCanonicalReset;
    public final KioskRotation pendingRotation;
    public final CheckoutResolution lastCheckoutResolution;

    /**
     * Deserialization constructor. Bit n of seen says whether field n was present; a clear bit
     * gives the default. For example, seen = 5 (bits 1 and 4) keeps only ownerKioskId and
     * desiredCartId.
     */
    public StoredKioskCartSync(int seen, Integer ownerKioskId, String ownerCredentialId, String desiredCartId, boolean requiresCanonicalReset, KioskRotation pendingRotation, CheckoutResolution lastCheckoutResolution) {
        if ((seen & 1) == 0) {
            this.ownerKioskId = null;
        } else {
            this.ownerKioskId = ownerKioskId;
        }
        if ((seen & 2) == 0) {
            this.ownerCredentialId = null;
        } else {
            this.ownerCredentialId = ownerCredentialId;
        }
        if ((seen & 4) == 0) {
            this.desiredCartId = null;
        } else {
            this.desiredCartId = desiredCartId;
        }
        // A missing flag becomes false, while the four-argument constructor defaults it to true.
        if ((seen & 8) == 0) {
            this.requiresCanonicalReset = false;
        } else {
            this.requiresCanonicalReset = requiresCanonicalReset;
        }
        if ((seen & 16) == 0) {
            this.pendingRotation = null;
        } else {
            this.pendingRotation = pendingRotation;
        }
        if ((seen & 32) == 0) {
            this.lastCheckoutResolution = null;
        } else {
            this.lastCheckoutResolution = lastCheckoutResolution;
        }
    }

    /**
     * The mask works the opposite way to the constructor's: a set bit keeps the source value and a
     * clear bit takes the argument. For example, mask 48 with cart "c2" gives cart "c2", reset
     * false, and the source's rotation and resolution.
     */
    public static StoredKioskCartSync copy(StoredKioskCartSync source, String desiredCartId, KioskRotation pendingRotation, CheckoutResolution lastCheckoutResolution, int mask) {
        Integer ownerKioskId = source.ownerKioskId;
        String ownerCredentialId = source.ownerCredentialId;
        String cartId = (mask & 4) != 0 ? source.desiredCartId : desiredCartId;
        // No argument is taken for the flag, so with bit 8 clear the copy always has
        // requiresCanonicalReset false.
        boolean requiresReset = (mask & 8) != 0 ? source.requiresCanonicalReset : false;
        KioskRotation rotation = (mask & 16) != 0 ? source.pendingRotation : pendingRotation;
        CheckoutResolution resolution = (mask & 32) != 0 ? source.lastCheckoutResolution : lastCheckoutResolution;
        return new StoredKioskCartSync(ownerKioskId, ownerCredentialId, cartId, requiresReset, rotation, resolution);
    }

    public final String getDesiredCartId() {
        return this.desiredCartId;
    }

    public final KioskRotation getPendingRotation() {
        return this.pendingRotation;
    }

    public final boolean getRequiresCanonicalReset() {
        return this.requiresCanonicalReset;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredKioskCartSync)) {
            return false;
        }
        StoredKioskCartSync that = (StoredKioskCartSync) other;
        // areEqual treats two nulls as equal, so unset optional fields still match.
        if (!Intrinsics.areEqual(this.ownerKioskId, that.ownerKioskId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerCredentialId, that.ownerCredentialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desiredCartId, that.desiredCartId)) {
            return false;
        }
        if (this.requiresCanonicalReset != that.requiresCanonicalReset) {
            return false;
        }
        // pendingRotation is compared by reference, while the other object fields go through
        // areEqual.
        if (this.pendingRotation != that.pendingRotation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastCheckoutResolution, that.lastCheckoutResolution)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result;
        int credentialHash;
        int cartIdHash;
        int rotationHash;
        Integer ownerKioskId = this.ownerKioskId;
        int resolutionHash = 0;
        if (ownerKioskId == null) {
            result = 0;
        } else {
            result = ownerKioskId.hashCode();
        }
        // Fields are combined in declaration order: the running value is multiplied by 31 before
        // each field is added, and a null field adds 0. With ownerKioskId 2 and ownerCredentialId
        // null, result3 is (2 * 31 + 0) * 31 = 1922.
        int result2 = result * 31;
        String ownerCredentialId = this.ownerCredentialId;
        if (ownerCredentialId == null) {
            credentialHash = 0;
        } else {
            credentialHash = ownerCredentialId.hashCode();
        }
        int result3 = (result2 + credentialHash) * 31;
        String desiredCartId = this.desiredCartId;
        if (desiredCartId == null) {
            cartIdHash = 0;
        } else {
            cartIdHash = desiredCartId.hashCode();
        }
        // The boolean is mixed in by DataClassHelpers.hashBoolean, starting from the running value
        // already multiplied by 31.
        int withReset = DataClassHelpers.hashBoolean((result3 + cartIdHash) * 31, 31, this.requiresCanonicalReset);
        KioskRotation kioskRotation = this.pendingRotation;
        if (kioskRotation == null) {
            rotationHash = 0;
        } else {
            rotationHash = kioskRotation.hashCode();
        }
        int result4 = (withReset + rotationHash) * 31;
        CheckoutResolution checkoutResolution = this.lastCheckoutResolution;
        if (checkoutResolution != null) {
            resolutionHash = checkoutResolution.hashCode();
        }
        return result4 + resolutionHash;
    }

    public final String toString() {
        return "StoredKioskCartSync(ownerKioskId=" + this.ownerKioskId + ", ownerCredentialId=" + this.ownerCredentialId + ", desiredCartId=" + this.desiredCartId + ", requiresCanonicalReset=" + this.requiresCanonicalReset + ", pendingRotation=" + this.pendingRotation + ", lastCheckoutResolution=" + this.lastCheckoutResolution + ")";
    }

    /**
     * Stores every argument as given, nulls included; copy and the four-argument constructor both
     * build through it.
     */
    public StoredKioskCartSync(Integer ownerKioskId, String ownerCredentialId, String desiredCartId, boolean requiresCanonicalReset, KioskRotation pendingRotation, CheckoutResolution lastCheckoutResolution) {
        this.ownerKioskId = ownerKioskId;
        this.ownerCredentialId = ownerCredentialId;
        this.desiredCartId = desiredCartId;
        this.requiresCanonicalReset = requiresCanonicalReset;
        this.pendingRotation = pendingRotation;
        this.lastCheckoutResolution = lastCheckoutResolution;
    }

    /**
     * A set bit among 1, 2 and 4 replaces that argument with null. requiresCanonicalReset has no
     * parameter and is true unless bit 8 is set, and the last two fields are always null. Mask 0
     * keeps all three arguments with the flag true; mask 8 keeps them with the flag false.
     */
    public StoredKioskCartSync(Integer ownerKioskId, String ownerCredentialId, String desiredCartId, int mask) {
        this((mask & 1) != 0 ? null : ownerKioskId, (mask & 2) != 0 ? null : ownerCredentialId, (mask & 4) != 0 ? null : desiredCartId, (mask & 8) == 0, null, null);
    }
}
