/*
 * Stores every argument of one SurfaceContentKt.render call so that, when invoked with a Composer,
 * it can run render again with the same values. Both branches of invoke do the same work, so
 * classId does not change the outcome, and the result is always Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
   public final int classId;
   public final CatalogProduct $colorScheme;
   public final TableOrder $typography;
   public final Function1 $shapes;
   public final ContentStyle $textStyle;
   public final boolean $enabled;
   public final float $tonalElevation;
   public final Function0 $contentColor;
   public final Modifier $border;
   public final boolean $clip;
   /**
    * Passed to render unchanged on every invocation.
    */
   public final int $$default;
   public final int $$changed;

   public SurfaceContentLambda(CatalogProduct colorScheme, TableOrder typography, Function1 shapes, ContentStyle textStyle, boolean enabled, float tonalElevation, Function0 contentColor, Modifier border, boolean clip, int changed, int defaultMask, int classId) {
      this.classId = classId;
      this.$colorScheme = colorScheme;
      this.$typography = typography;
      this.$shapes = shapes;
      this.$textStyle = textStyle;
      this.$enabled = enabled;
      this.$tonalElevation = tonalElevation;
      this.$contentColor = contentColor;
      this.$border = border;
      this.$clip = clip;
      this.$$default = defaultMask;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.classId) {
         case 0:
            Composer $composer = (Composer)composerArg;
            // Bit 0 is forced on in the stored $$changed before ScopeUtils.updateChangedFlags, so
            // a stored 4 reaches that method as 5.
            int $changed = ScopeUtils.updateChangedFlags(this.$$changed | 1);
            SurfaceContentKt.render(this.$colorScheme, this.$typography, this.$shapes, this.$textStyle, this.$enabled, this.$tonalElevation, this.$contentColor, this.$border, this.$clip, $composer, $changed, this.$$default);
            return Unit.INSTANCE;
         default:
            // Same call as case 0, taken for any other classId.
            Composer composer = (Composer)composerArg;
            int changedFlags = ScopeUtils.updateChangedFlags(this.$$changed | 1);
            SurfaceContentKt.render(this.$colorScheme, this.$typography, this.$shapes, this.$textStyle, this.$enabled, this.$tonalElevation, this.$contentColor, this.$border, this.$clip, composer, changedFlags, this.$$default);
            return Unit.INSTANCE;
      }
   }
}
