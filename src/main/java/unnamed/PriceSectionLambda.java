/*
 * Function object that holds every argument of a price section render call and, when invoked with
 * a Composer, calls the renderer again with those same values. This lets the Compose runtime keep
 * it and invoke it to redraw just this section. The second argument of invoke is not read, and the
 * result is always Unit. The variant field picks a switch branch, but both branches make the same
 * call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PriceSectionLambda implements Function2 {
   /**
    * Chooses the switch branch in invoke; any value other than 0 lands in the default branch,
    * which does the same work.
    */
   public final int variant;
   public final PriceSection state;
   public final CatalogTileRenderEffect brightness;
   public final Function0 onPriceOptionSelected;
   public final Function1 onBrightnessChanged;
   public final Function1 onBrightnessChangeFinished;
   public final Function0 onChangePriceClick;
   public final float borderWidth;
   public final boolean hideTopDivider;
   public final Modifier edgeStart;

   public PriceSectionLambda(
     PriceSection state,
     CatalogTileRenderEffect brightness,
     Function0 onPriceOptionSelected,
     Function1 onBrightnessChanged,
     Function1 onBrightnessChangeFinished,
     Function0 onChangePriceClick,
     float borderWidth,
     boolean hideTopDivider,
     Modifier edgeStart,
     int changed,
     int variant
   ) {
      this.variant = variant;
      this.state = state;
      this.brightness = brightness;
      this.onPriceOptionSelected = onPriceOptionSelected;
      this.onBrightnessChanged = onBrightnessChanged;
      this.onBrightnessChangeFinished = onBrightnessChangeFinished;
      this.onChangePriceClick = onChangePriceClick;
      this.borderWidth = borderWidth;
      this.hideTopDivider = hideTopDivider;
      this.edgeStart = edgeStart;
   }

   /**
    * composerArg must be a Composer, or the cast throws ClassCastException.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // The flags passed to the renderer come from the constant 1 run through the runtime
            // helper, not from any value stored in this object.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            AppUiUtils.renderPriceSection(
                    this.state, this.brightness, this.onPriceOptionSelected, this.onBrightnessChanged, this.onBrightnessChangeFinished,
                    this.onChangePriceClick, this.borderWidth, this.hideTopDivider, this.edgeStart, composer, changedFlags);
            return unit;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            AppUiUtils.renderPriceSection(
                    this.state, this.brightness, this.onPriceOptionSelected, this.onBrightnessChanged, this.onBrightnessChangeFinished,
                    this.onChangePriceClick, this.borderWidth, this.hideTopDivider, this.edgeStart, composer, changedFlags);
            return unit;
         }
      }
   }
}
