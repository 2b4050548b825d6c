/*
 * Returns the shared CatalogProductSerializer instance as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ProductSerializerAccessor {
   public final KSerializer serializer() {
      return CatalogProductSerializer.INSTANCE;
   }
}
