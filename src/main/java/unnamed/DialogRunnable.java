/*
 * Runs one of two actions on a dialog fragment, reading the fragment's fields when run executes
 * and not when the runnable is created.
 */
package unnamed;

/** Action 0 notifies the dismiss listener; any other starts the postponed enter transition. */
public final class DialogRunnable implements Runnable {
    public final int action;
    public final HostDialogFragment fragment;

    public DialogRunnable(HostDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        HostDialogFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // The dismiss listener is called without a null check, so it must be set before
                // action 0 runs.
                fragment.mOnDismissListener.onDismiss(fragment.mDialog);
                return;
            default:
                fragment.startPostponedEnterTransition();
                return;
        }
    }
}
