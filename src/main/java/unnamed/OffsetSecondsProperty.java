/*
 * Kotlin property reference that reads and writes OffsetHolder's offsetSeconds field as a nullable
 * Integer, under the name offsetSecondsOfMinute. One shared instance is kept in a static field.
 */
package unnamed;

public final class OffsetSecondsProperty extends MutablePropertyReference1Impl {
   public static final OffsetSecondsProperty offsetSecondsProperty = new OffsetSecondsProperty(OffsetHolder.class, "offsetSecondsOfMinute", "getOffsetSecondsOfMinute()Ljava/lang/Integer;", 0);

   @Override
   public final Object get(Object holder) {
      return ((OffsetHolder)holder).offsetSeconds;
   }

   @Override
   public final void set(Object holder, Object value) {
      ((OffsetHolder)holder).offsetSeconds = (Integer)value;
   }

   public OffsetSecondsProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
