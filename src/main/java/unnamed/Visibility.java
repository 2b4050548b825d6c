package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Serializable enum whose serializer is created lazily on first use:
 * com.calrorel.client.api.models.EffectiveVariantGroup.State, its constants in the order of their
 * serial names.
 */
public enum Visibility {
   VISIBLE,
   HIDDEN,
   MISSING;

   private static KSerializer cachedSerializer;

   public static synchronized KSerializer serializer() {
      if (cachedSerializer == null) {
         cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.EffectiveVariantGroup.State", values(), new String[]{"visible", "hidden", "missing"}, new Annotation[][]{null, null, null});
      }
      return cachedSerializer;
   }

   Visibility() {}
}
