/*
 * Gives callers the one shared CatalogPriceSerializer instance whenever a serializer is requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogPrice's companion: its serializer. */
public final class BasketCompanion {
    public final KSerializer serializer() {
        return CatalogPriceSerializer.INSTANCE;
    }
}
