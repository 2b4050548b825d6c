/*
 * A mutable property reference that reads and writes the offsetIsNegative field of a
 * UtcOffsetFields. The value is a nullable Boolean.
 */
package unnamed;

public final class OffsetIsNegativeProperty extends MutablePropertyRef {
   /**
    * The single shared instance. It is built with the owner class, the property name and its
    * getter signature.
    */
   public static final OffsetIsNegativeProperty offsetIsNegativeProperty = new OffsetIsNegativeProperty(UtcOffsetFields.class, "offsetIsNegative", "getOffsetIsNegative()Ljava/lang/Boolean;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((UtcOffsetFields)receiver).offsetIsNegative;
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((UtcOffsetFields)receiver).offsetIsNegative = (Boolean)value;
   }

   public OffsetIsNegativeProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
