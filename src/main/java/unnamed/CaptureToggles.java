/*
 * The rest of CaptureAnimations that the capture screen does not draw and nothing in the tree calls: a
 * toggle row (a material3 row of another version), the camera-dot pulse (an endless transition on a
 * DotState that is in no file) and the press spec of a PressSpec in no file. Kept out of the build.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

public abstract class CaptureToggles {
   public static final void toggleRow(
      boolean checked, ContentBuilder content, ActionBuilder action, ChildRenderer renderer, Composer composer, int changed
   ) {
      composer.startRestartGroup(-868384614);
      // Each parameter gets its own bit slot, set to 4, 32 or 256 when the value differs from the
      // last call and to 2, 16 or 128 when it is the same. Any bits the caller passed in `changed`
      // are kept.
      int dirty = changed | (composer.changed(checked) ? 4 : 2) | (composer.changed(content) ? 32 : 16) | (composer.changed(action) ? 256 : 128);
      // 1171 masks bit 0 plus the "same" bit of four slots. The second argument is false only when
      // all four read "same" and bit 0 is clear. The fourth slot (1024) is never compared here, so
      // it must come from `changed`.
      if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         // This repacks the slots for the callee. For example, a content flag of 32 shifted left
         // by 3 becomes 256, and an action flag of 256 becomes 2048. The checked slot stays in
         // place (dirty & 14), and 48 << 12 adds a fixed 196608.
         CollectionOps.c(checked, null, content, action, null, renderer, composer, dirty & 14 | dirty << 3 & 896 | dirty << 3 & 7168 | 48 << 12, 18);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The block keeps the original `changed` rather than `dirty`, so a later run recomputes
         // the comparisons from scratch.
         scope.updateScope(new RecomposeBlock(checked, content, action, renderer, changed, 2));
      }
   }

   public static final void cameraDot(DotState state, Composer composer, int changed) {
      composer.startRestartGroup(2044277590);
      // The state is compared by its ordinal, so two values with the same ordinal count as
      // unchanged.
      int dirty = changed | (composer.changed(state.ordinal()) ? 4 : 2);
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         // The pulse runs from 0 to 1 and starts again at 0 on every cycle (m46.Restart) instead
         // of reversing.
         State pulse = Transitions.f(Transitions.M("camera-dot", composer, 0), 0.0F, 1.0F, ComposeUtils.B(ComposeUtils.X(1400, 2, EasingConstants.b), m46.Restart, 4), "camera-dot-pulse", composer, 29112, 0);
         Modifier fillSize = SizeModifiers.FILL_MAX_SIZE;
         boolean stateChanged;
         // A value of 4 in the first slot means `state` differs from the last call, which forces
         // the draw block below to be rebuilt.
         if ((dirty & 14) == 4) {
            stateChanged = true;
         } else {
            stateChanged = false;
         }

         boolean invalid = composer.changed(pulse) | stateChanged;
         Object remembered = composer.rememberedValue();
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new DispatchingAction(10, state, pulse);
            composer.updateRememberedValue(remembered);
         }

         AnimationUtil.a(fillSize, (Function1)remembered, composer, 6);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new PollStep(state, changed, 18));
      }
   }

   public static final PressSpec pressSpec(float size, Composer composer) {
      float sizePx = ((Density)composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity() * size;
      // The press color is the base color at alpha 0.6, and the last value is fixed at 0.
      return new PressSpec(sizePx, ColorUtilsKt.withAlpha(0.6F, ColorUtilsKt.b), 0L);
   }
}
