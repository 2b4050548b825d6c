/*
 * serializer() always returns the same lm7.a instance, typed as df3.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder5 {
   public final KSerializer serializer() {
      return lm7.a;
   }
}
