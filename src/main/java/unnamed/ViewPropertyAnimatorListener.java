/*
 * Animation listener that finishes one item animation for a RecyclerView holder. The two
 * constructors differ only in argument order: view before animator gives mode 1, animator before
 * view gives mode 0. On end, both modes detach from the animator, call itemAnimator.c with the
 * holder, drop the holder from one of its lists, then call i(). Mode 0 also restores full alpha on
 * end; mode 1 restores it only on cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 removes the holder from q on end; 1 removes it from o and resets alpha on cancel.
     */
    public final int mode;
    public final View view;
    public final ViewPropertyAnimator animator;
    public final ip1 itemAnimator;
    public final androidx.recyclerview.widget.g holder;

    public ViewPropertyAnimatorListener(ip1 itemAnimator, androidx.recyclerview.widget.g holder, View view, ViewPropertyAnimator animator) {
        super();
        this.mode = 1;
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.view = view;
        this.animator = animator;
    }

    public ViewPropertyAnimatorListener(ip1 itemAnimator, androidx.recyclerview.widget.g holder, ViewPropertyAnimator animator, View view) {
        super();
        this.mode = 0;
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 1:
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        androidx.recyclerview.widget.g holder = this.holder;
        ip1 itemAnimator = this.itemAnimator;
        switch (this.mode) {
            case 0:
                // The animator belongs to the view and is reused, so clearing the listener first
                // keeps later animations on this view from calling back into this object.
                viewPropertyAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                // c runs before the holder leaves q, and i() runs last, after the list has shrunk.
                itemAnimator.c(holder);
                itemAnimator.q.remove(holder);
                itemAnimator.i();
                return;
            default:
                viewPropertyAnimator.setListener(null);
                itemAnimator.c(holder);
                itemAnimator.o.remove(holder);
                itemAnimator.i();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // Only a null check on itemAnimator; start does nothing else in either mode.
                this.itemAnimator.getClass();
                return;
            default:
                this.itemAnimator.getClass();
                return;
        }
    }
}
