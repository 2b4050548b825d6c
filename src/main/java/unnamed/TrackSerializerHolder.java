/*
 * Supplies the TrackSerializer singleton, and every call returns that same instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class TrackSerializerHolder {
   public final KSerializer serializer() {
      return TrackSerializer.INSTANCE;
   }
}
