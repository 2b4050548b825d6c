/*
 * Single shared accessor that reads and writes OffsetHolder.offsetHours as an Integer. set casts
 * its argument, so a value that is not an Integer throws ClassCastException. The constructor
 * passes owner class, name, getter signature and flags to the base class.
 */
package unnamed;

/**
 * Property accessor for offset hours.
 */
public final class OffsetHoursProperty extends MutablePropertyBase {
   public static final OffsetHoursProperty OFFSET_HOURS = new OffsetHoursProperty(OffsetHolder.class, "offsetHours", "getOffsetHours()Ljava/lang/Integer;", 0);

   @Override
   public final Object get(Object that) {
      return ((OffsetHolder) that).offsetHours;
   }

   @Override
   public final void set(Object that, Object offsetHours) {
      ((OffsetHolder) that).offsetHours = (Integer) offsetHours;
   }

   public OffsetHoursProperty(Class ownerClass, String name, String signature, int flags) {
      super(ownerClass, name, signature, flags);
   }

}
