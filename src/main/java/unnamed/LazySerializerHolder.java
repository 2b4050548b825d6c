/*
 * Returns the serializer SectionType holds lazily, created on first access.
 */
package unnamed;

public final class LazySerializerHolder {
   public final KSerializer serializer() {
      return (KSerializer)SectionType.serializer.getValue();
   }
}
