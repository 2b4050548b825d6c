package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.CompanyTagId (CompanyTag's kind): its constants in the order of their serial names. */
public enum CompanyTagId {
    COFFEE_SHOP,
    BREAKFAST,
    SPECIALTY,
    RESTOBAR,
    RESTAURANT,
    BAR,
    BAKERY,
    PASTRY_SHOP,
    BRUNCH,
    LUNCH,
    DINNER,
    WINE,
    COCKTAILS,
    TERRACE,
    DELIVERY,
    TAKEAWAY,
    FAMILY_CAFE,
    VEGETARIAN,
    DESSERTS,
    BURGERS,
    PIZZA,
    SUSHI,
    SLAVIC,
    RUSSIAN,
    EUROPEAN,
    ITALIAN,
    MEDITERRANEAN,
    GEORGIAN,
    UZBEK,
    MIDDLE_EASTERN,
    ASIAN,
    PAN_ASIAN,
    JAPANESE,
    AMERICAN;

    private static KSerializer cachedSerializer;

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CompanyTagId", values(), new String[]{"coffee_shop", "breakfast", "specialty", "restobar", "restaurant", "bar", "bakery", "pastry_shop", "brunch", "lunch", "dinner", "wine", "cocktails", "terrace", "delivery", "takeaway", "family_cafe", "vegetarian", "desserts", "burgers", "pizza", "sushi", "slavic", "russian", "european", "italian", "mediterranean", "georgian", "uzbek", "middle_eastern", "asian", "pan_asian", "japanese", "american"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null});
        }
        return cachedSerializer;
    }
}
