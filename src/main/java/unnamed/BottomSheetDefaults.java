/*
 * Emits a bottom sheet drag handle as a composable. Width, height, shape and color come either
 * from the caller or from defaults, and the modifier gets padding and an accessibility
 * description. It then draws a Surface whose content is a HandleLambda sized by the resolved width
 * and height. The resolved values are handed to a restart lambda so that a later recomposition can
 * call this method again with them.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import com.bogoslavskiy.calrorel.kiosk.R;
import kotlin.jvm.functions.Function1;

public final class BottomSheetDefaults {
  public static final BottomSheetDefaults INSTANCE;
  public static final float handleWidth;
  public static final float handleHeight;

  static {
    INSTANCE = new BottomSheetDefaults();
    handleWidth = 56.0F;
    handleHeight = 125.0F;
  }

  public final void bottomSheetDragHandle(Modifier modifier, float width, float height, ShapeBase shape, long color,
                                          Composer composer, int changed) {
    composer.startRestartGroup(-1364277227);
    // (changed | 0x25b6) & 0x2493 always equals 0x2492 plus bit 0 of changed. So the first
    // shouldExecute argument is true exactly when bit 0 of changed is set, and otherwise the
    // composer decides whether to skip.
    int dirty = changed | 0x25b6;
    float resolvedWidth;
    float resolvedHeight;
    ShapeBase resolvedShape;
    long resolvedColor;
    Modifier resolvedModifier;

    if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
      composer.startDefaults();
      // With bit 0 set and defaults still valid, the values passed in are kept. Otherwise all five
      // values come from the defaults, and the shape is read from the composition under
      // LocalDensityKey.key.
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        resolvedWidth = width;
        resolvedHeight = height;
        resolvedShape = shape;
        resolvedColor = color;
        resolvedModifier = modifier;
      } else {
        resolvedWidth = DragHandleTokens.defaultSpacingLarge;
        resolvedHeight = DragHandleTokens.defaultSpacingSmall;
        resolvedShape = ((DensityHolder) composer.consume(LocalDensityKey.key)).dpValue;
        resolvedColor = ColorResolver.resolveColor(DragHandleTokens.defaultContentColor, composer);
        resolvedModifier = Tags.EMPTY;
      }

      composer.endDefaults();
      String description = StringResources.getString(R.string.m3c_bottom_sheet_drag_handle_description, composer);
      ThemeShapes themeShapes = ThemeShapesHolder.shapes;
      Modifier padded = Paddings.padding(resolvedModifier, 0.0F, 22.0F, 1);
      // The semantics lambda is remembered and rebuilt only when the description string differs
      // from the one seen before.
      boolean descriptionChanged = composer.changed(description);
      Object semanticsBlock = composer.rememberedValue();
      if (descriptionChanged || semanticsBlock == Composer.Companion.getEmpty()) {
        semanticsBlock = new DragHandleLambda(description, 1);
        composer.updateRememberedValue(semanticsBlock);
      }

      Modifier handleModifier = SemanticsKt.semantics(padded, false, (Function1) semanticsBlock);
      SurfaceHelper.surface(handleModifier, resolvedShape, resolvedColor, 0L, 0.0F,
        ComposableLambdaKt.rememberComposableLambda(-1039573072, true, new HandleLambda(resolvedWidth, resolvedHeight), composer, 54),
        composer, 12582912, 120);
    } else {
      composer.skipToGroupEnd();
      resolvedWidth = width;
      resolvedHeight = height;
      resolvedShape = shape;
      resolvedColor = color;
      resolvedModifier = modifier;
    }

    // endRestartGroup may return null. When it does not, the scope stores a lambda that calls this
    // method again with the resolved values and the original changed flags.
    ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
    if (scopeUpdate != null) {
      scopeUpdate.updateScope(new HandleUpdateLambda(this, resolvedModifier, resolvedWidth, resolvedHeight, resolvedShape,
        resolvedColor, changed));
    }
  }
}
