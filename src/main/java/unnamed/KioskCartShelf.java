/*
 * Immutable snapshot of an upsale cart context, a cart version and its offer list, compared and
 * hashed field by field in that order.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KioskCartShelf {

    public final KioskUpsaleCartContext context;

    public final int cartVersion;

    public final List offers;


    public KioskCartShelf(
            KioskUpsaleCartContext context,
            int cartVersion,
            List offers
    ) {
        this.context = context;
        this.cartVersion = cartVersion;
        this.offers = offers;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KioskCartShelf)) return false;
        KioskCartShelf that = (KioskCartShelf) other;
        // context is compared with equals, so it must be non-null, while offers goes through
        // Intrinsics.areEqual.
        return this.context.equals(that.context) && this.cartVersion == that.cartVersion && Intrinsics.areEqual(this.offers, that.offers);
    }

    @Override
    public int hashCode() {
        // The hash is context's hash times 31, mixed with cartVersion, with the offers hash added
        // last, so offers must be non-null here.
        int result = context.hashCode() * 31;
        result = DataClassHelpers.mixInt(cartVersion, result, 31);
        result = offers.hashCode() + result;
        return result;
    }

    @Override
    public String toString() {
        // The offers list and the closing parenthesis are appended through
        // DataClassHelpers.appendAndBuild.
        return DataClassHelpers.appendAndBuild(new StringBuilder("KioskCartShelf(context=").append(context)
                .append(", cartVersion=").append(cartVersion)
                .append(", offers="), offers, ")");
    }
}
