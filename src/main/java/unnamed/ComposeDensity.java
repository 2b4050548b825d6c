/*
 * Density scope that reads density and font scale from a replaceable source, which starts as an
 * empty fallback. It also keeps the latest content holder built by setContent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposeDensity implements DensityScope {
   public DrawCacheParams densitySource;
   public ResultHolder content;

   public ComposeDensity() {
      this.densitySource = FallbackLookup.EMPTY;
   }

   @Override
   public float getDensity() {
      return this.densitySource.getDensity().getDensity();
   }

   @Override
   public float getFontScale() {
      return this.densitySource.getDensity().getFontScale();
   }

   public final ResultHolder setContent(Function1 block) {
      // Each call builds a fresh holder, which replaces the previous one.
      ResultHolder holder = new ResultHolder(26, false);
      holder.block = block;
      this.content = holder;
      return holder;
   }
}
