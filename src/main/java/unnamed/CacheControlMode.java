package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public enum CacheControlMode {
   NONE("none"),
   INHERIT("inherit"),
   CUSTOM("custom");

   public static final SerializerHolder7 Companion = new SerializerHolder7();
   public static final Lazy publicationSpec;
   public final String value;

   static {
      SerializerFactory factory = new SerializerFactory(15);
      publicationSpec = JVMOptimization.createDecayState(LazyThreadSafetyMode.PUBLICATION, factory);
   }

   CacheControlMode(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
