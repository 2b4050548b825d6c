package unnamed;

import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.CatalogConfigurationMode. */
@Serializable
public enum CacheControlMode {
   NONE("none"),
   INHERIT("inherit"),
   CUSTOM("custom");

   public static final SerializerHolder7 Companion = new SerializerHolder7();
   public static final Lazy publicationSpec;
   public final String value;

   static {
      // The serializer SerializerFactory case 15 builds (that R8 bag is not in the build yet).
      Function0 factory = () -> EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogConfigurationMode", values(), new String[]{"none", "inherit", "custom"}, new Annotation[][]{null, null, null});
      publicationSpec = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
   }

   CacheControlMode(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
