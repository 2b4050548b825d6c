/*
 * Immutable value object bundling the inputs for one kiosk cart sync: owner identity and
 * generation, local mutation revision, target cart id, items, fulfillment mode, two flags and an
 * optional pending rotation. equals, hashCode and toString cover all nine fields in declaration
 * order, so any field added later must go into all three to keep equal objects hashing equally.
 * desiredCartId, owner and fulfillmentMode are dereferenced directly in equals or hashCode, while
 * pendingRotation is checked for null.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PreparedKioskCartSync {
    /**
     * Compared null-safely in equals, but hashCode calls its hashCode directly.
     */
    public final KioskIdentity owner;
    /**
     * Compared by numeric value; part of equality and the hash.
     */
    public final long ownerGeneration;
    /**
     * Compared by numeric value; two syncs differing only here are not equal.
     */
    public final long localMutationRevision;
    /**
     * Compared with String.equals and hashed directly, so it is expected to be non-null.
     */
    public final String desiredCartId;
    /**
     * Compared with Intrinsics.areEqual, so list contents decide equality.
     */
    public final List items;
    /**
     * Compared by reference in equals and hashed directly, so it is expected to be non-null.
     */
    public final FulfillmentMode fulfillmentMode;
    public final boolean hasLocalIntent;
    public final boolean requiresCanonicalReset;
    /**
     * May be null; equality compares it by reference and the hash counts null as 0.
     */
    public final KioskRotation pendingRotation;

    public PreparedKioskCartSync(
        KioskIdentity owner,
        long ownerGeneration,
        long localMutationRevision,
        String desiredCartId,
        List items,
        FulfillmentMode fulfillmentMode,
        boolean hasLocalIntent,
        boolean requiresCanonicalReset,
        KioskRotation pendingRotation
    ) {
        this.owner = owner;
        this.ownerGeneration = ownerGeneration;
        this.localMutationRevision = localMutationRevision;
        this.desiredCartId = desiredCartId;
        this.items = items;
        this.fulfillmentMode = fulfillmentMode;
        this.hasLocalIntent = hasLocalIntent;
        this.requiresCanonicalReset = requiresCanonicalReset;
        this.pendingRotation = pendingRotation;
    }

    public final FulfillmentMode getFulfillmentMode() {
        return this.fulfillmentMode;
    }

    public final List getItems() {
        return this.items;
    }

    public final KioskIdentity getOwner() {
        return this.owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PreparedKioskCartSync)) return false;
        PreparedKioskCartSync that = (PreparedKioskCartSync) obj;
        // Checks the same nine fields that hashCode combines, so equal objects get equal hashes.
        return Intrinsics.areEqual(this.owner, that.owner)
            && this.ownerGeneration == that.ownerGeneration
            && this.localMutationRevision == that.localMutationRevision
            && this.desiredCartId.equals(that.desiredCartId)
            && Intrinsics.areEqual(this.items, that.items)
            && this.fulfillmentMode == that.fulfillmentMode
            && this.hasLocalIntent == that.hasLocalIntent
            && this.requiresCanonicalReset == that.requiresCanonicalReset
            && this.pendingRotation == that.pendingRotation;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running hash with multiplier 31 in declaration order, using
        // DataClassHelpers for longs, strings, the list and booleans.
        int hash = this.owner.hashCode() * 31;
        hash = DataClassHelpers.combineLong(hash, this.ownerGeneration, 31);
        hash = DataClassHelpers.combineLong(hash, this.localMutationRevision, 31);
        hash = DataClassHelpers.combineString(this.desiredCartId, hash, 31);
        hash = DataClassHelpers.accumulate(hash, 31, this.items);
        // Adds the fulfillment mode's hash and multiplies by 31 before the booleans are folded in.
        hash = (this.fulfillmentMode.hashCode() + hash) * 31;
        hash = DataClassHelpers.combineBoolean(hash, 31, this.hasLocalIntent);
        hash = DataClassHelpers.combineBoolean(hash, 31, this.requiresCanonicalReset);
        // The last field is added without a further multiply; null contributes 0.
        KioskRotation pendingRotation = this.pendingRotation;
        hash += (pendingRotation != null ? pendingRotation.hashCode() : 0);
        return hash;
    }

    @Override
    public final String toString() {
        // Lists every field with its name, in declaration order.
        return "PreparedKioskCartSync(owner=" + this.owner + ", ownerGeneration=" + this.ownerGeneration + ", localMutationRevision=" + this.localMutationRevision + ", desiredCartId=" + this.desiredCartId + ", items=" + this.items + ", fulfillmentMode=" + this.fulfillmentMode + ", hasLocalIntent=" + this.hasLocalIntent + ", requiresCanonicalReset=" + this.requiresCanonicalReset + ", pendingRotation=" + this.pendingRotation + ")";
    }
}
