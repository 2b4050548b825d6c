/*
 * Defines three modes, each holding a lowercase wire string that toString returns. The kotlinx
 * enum serializer is built lazily, so it is created only on first request.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum CacheControlMode {
   NONE("none"),
   INHERIT("inherit"),
   CUSTOM("custom");

   public static final CacheControlModeSerializerHolder Companion = new CacheControlModeSerializerHolder();
   public static final Lazy publicationSpec;
   public final String value;

   static {
      // PUBLICATION mode lets racing first callers each build a serializer but keeps only one. The
      // string array maps each constant, in declaration order, to its serial name.
      publicationSpec = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogConfigurationMode", values(), new String[]{"none", "inherit", "custom"}, new Annotation[][]{null, null, null}));
   }

   CacheControlMode(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
