/*
 * Keeps an overlay view on the scene root's overlay while a transition runs, and removes it when
 * the transition ends or is cancelled. removeOverlayView is the single teardown step: it clears
 * the save_overlay_view tag on taggedView, detaches the overlay and marks the listener inactive. A
 * reversed start re-adds and retags the overlay. Pausing detaches the overlay without touching the
 * tag or the active flag, and resuming attaches it again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bogoslavskiy.calrorel.kiosk.R;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionListener {

    /**
     * True while the overlay is shown; cancel tears down only when this is still true, so the
     * removal is not repeated.
     */
    public boolean active = true;

    public final View overlayView;

    public final ViewGroup sceneRoot;

    public final TransitionImpl transition;

    public final View taggedView;

    public OverlayTransitionListener(TransitionImpl transition, ViewGroup sceneRoot, View overlayView, View taggedView) {
        super();
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.taggedView = taggedView;
    }

    @Override
    public void onTransitionCancel(TransitionBase transition) {
        if (this.active) {
            removeOverlayView();
        }
    }

    @Override
    public void onTransitionEnd(TransitionBase transition) {
        // Once the transition ends the listener unregisters itself and leaves overlay removal to
        // the animation callbacks.
        transition.removeListener(this);
    }

    public final void removeOverlayView() {
        this.taggedView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.active = false;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // When a forward run ends the overlay is removed, while the end of a reversed run leaves
        // it in place.
        if (!isReverse) {
            removeOverlayView();
        }
    }

    @Override
    public void onAnimationPause(Animator animation) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        // If the overlay was given another parent while paused, it is not re-added and the
        // transition is ended instead.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            this.transition.end();
        }
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        if (isReverse) {
            this.taggedView.setTag(R.id.save_overlay_view, this.overlayView);
            this.sceneRoot.getOverlay().add(this.overlayView);
            this.active = true;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The single-argument form removes the overlay whichever direction ran.
        removeOverlayView();
    }

    @Override
    public void onTransitionPaused() {
    }

    @Override
    public void onTransitionResumed() {
    }

    @Override
    public void onTransitionStart(TransitionBase transition) {
    }
}
