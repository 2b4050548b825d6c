/*
 * Value holder pairing a cart item id with a candidate list, with equality and hashing over both.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KioskCartAddResult {
    public final String cartItemId;
    public final List candidates;

    public KioskCartAddResult(String cartItemId, List candidates) {
        // A null id throws NullPointerException here; candidates is not checked, yet equals and
        // hashCode call methods on it.
        cartItemId.getClass();
        this.cartItemId = cartItemId;
        this.candidates = candidates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KioskCartAddResult) {
            KioskCartAddResult kioskCartAddResult = (KioskCartAddResult) obj;
            if (Intrinsics.areEqual(this.cartItemId, kioskCartAddResult.cartItemId) && this.candidates.equals(kioskCartAddResult.candidates)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Id hash × 31 plus the list's hash.
        return this.candidates.hashCode() + (this.cartItemId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "KioskCartAddResult(cartItemId=" + this.cartItemId + ", candidates=" + this.candidates + ")";
    }
}
