/*
 * Singleton serializer for il1 values that forwards descriptor lookup and per-value serializer
 * selection to one shared gu7 delegate built on first use.
 */
package unnamed;

public final class DateUnitSerializer extends v1 {
   public static final DateUnitSerializer INSTANCE = new DateUnitSerializer();
   public static final Lazy serializer;

   static {
      mc1 factory = new mc1(6);
      serializer = AppUtils.w(LazyMode.PUBLICATION, factory);
   }

   @Override
   public final SerialDescriptor e() {
      return ((gu7)serializer.getValue()).e();
   }

   @Override
   public final KSerializer f(StructureDecoder decoder, String klassName) {
      return ((gu7)serializer.getValue()).f(decoder, klassName);
   }

   @Override
   public final Scope h() {
      // Reports il1 as the base class this serializer handles.
      return Reflection.a(il1.class);
   }

   @Override
   public final KSerializer g(Encoder encoder, Object value) {
      il1 unit = (il1)value;
      // A null value is rejected with NullPointerException before delegating.
      unit.getClass();
      return ((gu7)serializer.getValue()).g(encoder, unit);
   }
}
