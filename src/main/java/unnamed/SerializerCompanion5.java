/*
 * Returns the shared CompanionTargetSerializer singleton on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion5 {
   public final KSerializer serializer() {
      return CompanionTargetSerializer.INSTANCE;
   }
}
