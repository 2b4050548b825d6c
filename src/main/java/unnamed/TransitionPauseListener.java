/*
 * Keeps a view's transition alpha and layer type consistent across transition pauses and animator
 * events. onAnimationStart may switch the view to a hardware layer and records that in
 * layerChanged, so onAnimationEnd reverts only a layer it installed. Pause and resume save and
 * clear the alpha in a view tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bogoslavskiy.calrorel.kiosk.R;

public final class TransitionPauseListener extends AnimatorListenerAdapter implements TransitionListener {
   /**
    * True only after onAnimationStart changed the layer type. It is never reset here, so later
    * ends keep reverting the layer.
    */
   public boolean layerChanged;
   public final View view;

   public TransitionPauseListener(View view) {
      this.view = view;
      this.layerChanged = false;
   }

   @Override
   public void onTransitionCancel(Transition transition) {
   }

   @Override
   public void onTransitionEnd(Transition transition) {
   }

   @Override
   public void onTransitionPause() {
      View view = this.view;
      byte visible;
      // Visibility 0 is View.VISIBLE. Hidden views store 0 rather than their current transition
      // alpha.
      if (view.getVisibility() == 0) {
         visible = 1;
      } else {
         visible = 0;
      }

      Object alpha;
      if (visible != 0) {
         alpha = ViewUtils.INSTANCE.getTransitionAlpha(view);
      } else {
         alpha = 0.0F;
      }

      view.setTag(R.id.transition_pause_alpha, alpha);
   }

   @Override
   public void onTransitionResume() {
      // Resuming clears the saved alpha tag.
      this.view.setTag(R.id.transition_pause_alpha, null);
   }

   @Override
   public void onTransitionStart(Transition transition) {
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      // Cancelling restores full opacity.
      ViewUtils.INSTANCE.setTransitionAlpha(this.view, 1.0F);
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.onAnimationEnd(animator, false);
   }

   @Override
   public void onAnimationEnd(Animator animator, boolean isReverse) {
      if (this.layerChanged) {
         // Layer type 0 is LAYER_TYPE_NONE.
         this.view.setLayerType(0, null);
      }

      // A reversed end leaves the transition alpha unchanged.
      if (!isReverse) {
         BoundsUtils utils = ViewUtils.INSTANCE;
         View view = this.view;
         utils.setTransitionAlpha(view, 1.0F);
         utils.getClass();
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      View view = this.view;
      // switch to a hardware layer only when the view draws overlapping content and has no layer yet
      View target = view.hasOverlappingRendering() && view.getLayerType() == 0 ? view : null;
      if (target != null) {
         this.layerChanged = true;
         // Layer type 2 is LAYER_TYPE_HARDWARE.
         target.setLayerType(2, null);
      }

   }

   @Override
   public void onTransitionPauseEnd(Transition transition) {
   }
}
