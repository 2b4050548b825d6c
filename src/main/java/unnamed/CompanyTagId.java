/*
 * A company's venue tag (com.calrorel.client.api.models.CompanyTagId), the kind of a CompanyTag.
 * Written from its serializer, DefaultValueProvider2 case 1, whose serial names give the constants
 * in order; case 0 is its contextual serializer.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public enum CompanyTagId {
    COFFEE_SHOP, BREAKFAST, SPECIALTY, RESTOBAR, RESTAURANT, BAR, BAKERY, PASTRY_SHOP, BRUNCH, LUNCH,
    DINNER, WINE, COCKTAILS, TERRACE, DELIVERY, TAKEAWAY, FAMILY_CAFE, VEGETARIAN, DESSERTS, BURGERS,
    PIZZA, SUSHI, SLAVIC, RUSSIAN, EUROPEAN, ITALIAN, MEDITERRANEAN, GEORGIAN, UZBEK, MIDDLE_EASTERN,
    ASIAN, PAN_ASIAN, JAPANESE, AMERICAN;

    public static final CompanyTagIdCompanion Companion = new CompanyTagIdCompanion();
    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueProvider2(1));

    /** CompanyTagId's companion: its serializer. */
    public static final class CompanyTagIdCompanion {
        public final KSerializer serializer() {
            return (KSerializer) CompanyTagId.serializer.getValue();
        }
    }
}
