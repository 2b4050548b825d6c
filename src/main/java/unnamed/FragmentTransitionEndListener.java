/*
 * Finishes an animator-driven view transition. When the animation ends, the container stops
 * tracking the view as transitioning, an adding transition copies view state from the fragment's
 * view onto the animated view, and the operation is completed. The end is also logged when
 * FragmentManager verbose logging is on.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean isAdding;
    public final Subscriber fragment;
    public final TransitionCompletion operation;

    public FragmentTransitionEndListener(ViewGroup container, View view,
                                         boolean isAdding, Subscriber fragment,
                                         TransitionCompletion operation) {
        super();
        this.container = container;
        this.view = view;
        this.isAdding = isAdding;
        this.fragment = fragment;
        this.operation = operation;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewGroup container = this.container;
        View view = this.view;
        // endViewTransition runs first, so the container no longer holds the view as transitioning
        // by the time the operation completes.
        container.endViewTransition(view);
        boolean isAdding = this.isAdding;
        Subscriber fragment = this.fragment;
        if (isAdding) {
            FormatUtils.applyViewState(view, fragment.view);
        }
        TransitionCompletion operation = this.operation;
        operation.complete();
        // Logging level 2 equals Log.VERBOSE, the level at which the message is written.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager",
                    "Animator from operation " +
                            fragment + " has ended.");
        }
    }
}
