/*
 * Returns the serializer SectionType holds lazily, created on first access.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LazySerializerHolder {
   public final KSerializer serializer() {
      return (KSerializer)SectionType.serializer.getValue();
   }
}
