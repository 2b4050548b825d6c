/*
 * serializer() always returns the same lm7.a instance, typed as df3.
 */
package unnamed;

public final class SerializerHolder5 {
   public final df3 serializer() {
      return lm7.a;
   }
}
