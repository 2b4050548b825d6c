/*
 * Runs a Runnable once, just before the view's next draw, then unregisters itself from both the
 * pre-draw and the attach-state callbacks. install builds the listener and registers it for both.
 * Detaching the view unregisters it without running the action. The observer is refreshed on each
 * attach, because a view can hand out a new ViewTreeObserver.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AudioEvent implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ViewTreeObserver treeObserver;
    public final Runnable action;
    public final View view;

    public AudioEvent(View view, Runnable runnable) {
        this.view = view;
        this.treeObserver = view.getViewTreeObserver();
        this.action = runnable;
    }

    public static void install(View view, Runnable runnable) {
        if (view == null) {
            b19.i("view == null");
            return;
        }
        AudioEvent listener = new AudioEvent(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    @Override
    public boolean onPreDraw() {
        // An observer that is no longer alive cannot remove listeners, so the view's current
        // observer is used instead.
        if (treeObserver.isAlive()) {
            treeObserver.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        treeObserver = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (treeObserver.isAlive()) {
            treeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
