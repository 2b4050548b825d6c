/*
 * Three product layouts, each printed by its lowercase label through toString. The serializer is
 * created lazily in PUBLICATION mode, so concurrent first calls may each build one, but all see
 * the first stored value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public enum ProductLayout {
   GRID("grid"),
   CAROUSEL("carousel"),
   LIST("list");

   public static final ProductLayoutCompanion Companion = new ProductLayoutCompanion();
   public static final Lazy serializer;
   public final String label;

   static {
      serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(13));
   }

   private ProductLayout(String label) {
      this.label = label;
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
