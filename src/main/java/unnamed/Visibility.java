package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Serializable enum whose serializer is created lazily on first use.
 */
@Serializable
public enum Visibility {
   VISIBLE,
   HIDDEN,
   MISSING;

   public static final VisibilityCompanion Companion = new VisibilityCompanion();
   public static final Lazy serializerLazy;

   static {
      IndexedLambda factory = new IndexedLambda(26);
      serializerLazy = Lazies.create(LazyThreadSafetyMode.PUBLICATION, factory);
   }

   Visibility() {}
}
