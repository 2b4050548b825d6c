/*
 * Singleton serializer for il1 values that forwards descriptor lookup and per-value serializer
 * selection to one shared gu7 delegate built on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateUnitSerializer extends v1 {
   public static final DateUnitSerializer INSTANCE = new DateUnitSerializer();
   public static final Lazy serializer;

   static {
      mc1 factory = new mc1(6);
      serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return ((gu7)serializer.getValue()).e();
   }

   @Override
   public final KSerializer f(CompositeDecoder decoder, String klassName) {
      return ((gu7)serializer.getValue()).f(decoder, klassName);
   }

   @Override
   public final KClass h() {
      // Reports il1 as the base class this serializer handles.
      return Reflection.getOrCreateKotlinClass(il1.class);
   }

   @Override
   public final KSerializer g(Encoder encoder, Object value) {
      il1 unit = (il1)value;
      // A null value is rejected with NullPointerException before delegating.
      unit.getClass();
      return ((gu7)serializer.getValue()).g(encoder, unit);
   }
}
