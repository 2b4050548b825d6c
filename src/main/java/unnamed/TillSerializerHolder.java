/*
 * Supplies the TillEventSerializer singleton, and every call returns that same instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class TillSerializerHolder {
   public final KSerializer serializer() {
      return TillEventSerializer.INSTANCE;
   }
}
