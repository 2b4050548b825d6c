/*
 * Listens to a view's move animation on behalf of the owner ka1 and one holder. Cancelling resets
 * the view's translation on each axis that moved. Ending detaches the listener, reports the holder
 * to the owner and drops it from the owner's p collection, then calls i() on the owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RecyclerAnimationListener extends AnimatorListenerAdapter {

    public final ka1 adapter;
    public final u26 holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator animator;

    public RecyclerAnimationListener(ka1 adapter, u26 holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animator) {
        this.adapter = adapter;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // An axis with a zero delta was never translated, so it is left alone.
        if (this.deltaX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detaching the listener first means the same ViewPropertyAnimator will not call this
        // listener again on a later animation.
        this.animator.setListener(null);

        ka1 owner = this.adapter;
        u26 viewHolder = this.holder;

        // The owner is notified before the holder leaves p, and i() runs only after both steps.
        owner.c(viewHolder);
        owner.p.remove(viewHolder);

        owner.i();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.adapter.getClass();
    }
}
