/*
 * Reacts to a view being attached or detached, in one of two modes chosen by the constructor. Kind
 * 0 is built from an AttachOwner and an AttachTarget; on attach it prepares the target and runs a
 * transition on the parent of the target's view, and it ignores detach. Kind 1 is built from a
 * View and a Releasable; it ignores attach, and on detach it unregisters itself from that view
 * before releasing the owner.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public AttachStateListener(AttachOwner attachOwner, AttachTarget attachTarget) {
        this.kind = 0;
        this.owner = attachOwner;
        this.target = attachTarget;
    }

    private final void handleAttached(View view) {
    }

    private final void handleDetached(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                AttachTarget rm = (AttachTarget) this.target;
                ViewState viewState = rm.viewState;
                rm.prepare();
                // prepare runs before the transition starts. The parent is cast to ViewGroup, so a
                // parent of any other type throws ClassCastException.
                TransitionHelper.start((ViewGroup) viewState.mView.getParent(), ((AttachOwner) this.owner).host.createSpec()).run();
                break;
            default:
                break;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                break;
            default:
                ((View) this.target).removeOnAttachStateChangeListener(this);
                ((Releasable) this.owner).release();
                break;
        }
    }

    public AttachStateListener(View view, Releasable releasable) {
        this.kind = 1;
        this.target = view;
        this.owner = releasable;
    }
}
