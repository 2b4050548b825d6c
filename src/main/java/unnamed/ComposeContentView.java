/*
 * A Compose host view for the main activity that keeps its content lambda in snapshot state, so
 * replacing the lambda recomposes the view. setContent stores the lambda and builds the
 * composition at once when the view is attached or already has a compose context. Otherwise
 * shouldCreateComposition lets the base class create the composition on attach. content() runs the
 * stored lambda inside a restart group, or emits an empty group when none is set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import com.calrorel.kiosk.android.MainActivity;
import kotlin.jvm.functions.Function2;

public final class ComposeContentView extends ComposeViewBase {
   public boolean shouldCreateComposition;
   public final SnapshotState contentState;

   public ComposeContentView(MainActivity activity) {
      super(activity);
      this.contentState = ResultChecks.createState(null);
   }

   public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
   }

   @Override
   public final void content(int changed, Composer composer) {
      composer.startRestartGroup(420213850);
      // Value 4 means this view changed and 2 that it is unchanged; with the caller's flags OR-ed
      // in, shouldExecute can skip the body when nothing changed.
      int dirty = (composer.changed(this) ? 4 : 2) | changed;
      if(composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         Function2 content = (Function2)this.contentState.getValue();
         if(content == null) {
            // Separate group keys for the null and non-null branches keep the slot table
            // consistent when content appears later.
            composer.startReplaceGroup(-1238823553);
         } else {
            composer.startReplaceGroup(98585282);
            content.invoke(composer, 0);
         }

         composer.endReplaceGroup();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if(scope != null) {
         // Recompose with the original change flags
         scope.updateScope(new ComposeViewLambda(this, changed, 3));
      }

   }

   @Override
   public CharSequence getAccessibilityClassName() {
      return ComposeContentView.class.getName();
   }

   @Override
   public boolean getShouldCreateCompositionOnAttachedToWindow() {
      return this.shouldCreateComposition;
   }

   public final void setContent(Function2 content) {
      // Set first so that, if the view is not attached yet, the base class still creates the
      // composition once it is.
      this.shouldCreateComposition = true;
      this.contentState.setValue(content);
      if(this.isAttachedToWindow() || this.getComposeViewContext$ui() != null) {
         this.createComposition();
      }

   }
}
